/*
 * Exposes the dialog_convert_free_use view tree through a RelativeLayout root, three ImageViews
 * and a nested RelativeLayout. inflate produces the tree and passes its root to bind, which finds
 * the four children by id in declaration order and builds the holder only when all are present,
 * otherwise throwing with the first missing id.
 */
package com.zaldaria.scanner.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldaria.scanner.ocr.R;

public final class DialogConvertFreeUseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBuyVip;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFreeUse;

  @NonNull
  public final RelativeLayout rl1;

  /**
   * Private, and its only caller is bind, so each stored reference has been checked for null
   * first.
   */
  private DialogConvertFreeUseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBuyVip,
      @NonNull ImageView ivClose, @NonNull ImageView ivFreeUse, @NonNull RelativeLayout rl1) {
    this.rootView = rootView;
    this.ivBuyVip = ivBuyVip;
    this.ivClose = ivClose;
    this.ivFreeUse = ivFreeUse;
    this.rl1 = rl1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConvertFreeUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConvertFreeUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params but attachToRoot is false, so the inflated root is returned and
    // addView attaches it only if asked.
    View root = inflater.inflate(R.layout.dialog_convert_free_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConvertFreeUseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBuyVip;
      ImageView ivBuyVip = rootView.findViewById(id);
      if (ivBuyVip == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFreeUse;
      ImageView ivFreeUse = rootView.findViewById(id);
      if (ivFreeUse == null) {
        break missingId;
      }

      // rl1 is typed as RelativeLayout; findViewById infers its type from this assignment, so a
      // view of another class under that id throws ClassCastException rather than taking the
      // break.
      id = R.id.rl1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      return new DialogConvertFreeUseBinding((RelativeLayout) rootView, ivBuyVip, ivClose,
          ivFreeUse, rl1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
