/*
 * Holds typed views for the item_pdf_list layout: a cover View, the images ivImg and ivTick, a
 * RelativeLayout rlRoot and the text view tvNum, plus the RelativeLayout root. inflate builds the
 * tree and calls bind, which looks up all five children by id in field order and stops at the
 * first null with a NullPointerException naming that id. A returned binding therefore holds five
 * non-null views along with the root.
 */
package com.zaldaria.scanner.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldaria.scanner.ocr.R;

public final class ItemPdfListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View cover;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvNum;

  private ItemPdfListBinding(@NonNull RelativeLayout rootView, @NonNull View cover,
      @NonNull ImageView ivImg, @NonNull ImageView ivTick, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.cover = cover;
    this.ivImg = ivImg;
    this.ivTick = ivTick;
    this.rlRoot = rlRoot;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's type shapes the root's layout params here; the view joins the parent just
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pdf_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cover;
      View cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivTick;
      ImageView ivTick = rootView.findViewById(id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.rlRoot;
      // Unlike ItemPdfGridBinding, rlRoot is found by id here, and since findViewById also tests
      // the root view, the result may be the root or a descendant carrying this id.
      RelativeLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      return new ItemPdfListBinding((RelativeLayout) rootView, cover, ivImg, ivTick, rlRoot, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
