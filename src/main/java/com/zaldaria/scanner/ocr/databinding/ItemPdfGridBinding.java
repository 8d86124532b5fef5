/*
 * Gives typed access to the item_pdf_grid layout: a cover view, two images ivImg and ivTick, a
 * text view tvNum, and the RelativeLayout root. inflate creates the tree and passes it to bind,
 * which looks up four children by id in order and throws at the first one not found. The rlRoot
 * field is not looked up; bind fills it with the root itself, so rlRoot and getRoot() return the
 * same object.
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

public final class ItemPdfGridBinding implements ViewBinding {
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

  private ItemPdfGridBinding(@NonNull RelativeLayout rootView, @NonNull View cover,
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
  public static ItemPdfGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pdf_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cover;
      // cover is typed as a plain View, so only View methods are available through this field.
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

      // A cast of the root rather than a lookup, so there is no null check and id keeps
      // R.id.ivTick until the tvNum lookup sets it.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // rootView and rlRoot go in as the same instance.
      return new ItemPdfGridBinding((RelativeLayout) rootView, cover, ivImg, ivTick, rlRoot, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
