/*
 * Binds the item_sort layout, whose RelativeLayout root holds a plain View, an ImageView and a
 * TextView. bind finds those three by id and exposes the root twice, as rootView and as rlRoot, so
 * both refer to the same object. inflate builds the tree and hands it to bind.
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

public final class ItemSortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View cover;

  @NonNull
  public final ImageView ivImg;

  /**
   * Same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvNum;

  private ItemSortBinding(@NonNull RelativeLayout rootView, @NonNull View cover,
      @NonNull ImageView ivImg, @NonNull RelativeLayout rlRoot, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.cover = cover;
    this.ivImg = ivImg;
    this.rlRoot = rlRoot;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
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

      // No lookup is done for rlRoot; the root itself is cast. A root of another class therefore
      // throws ClassCastException here, before tvNum is checked.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      return new ItemSortBinding((RelativeLayout) rootView, cover, ivImg, rlRoot, tvNum);
    }
    // Only the three looked-up ids can be named here, since rlRoot never breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
