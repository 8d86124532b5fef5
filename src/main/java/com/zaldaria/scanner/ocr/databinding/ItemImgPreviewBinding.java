/*
 * Holds the views of the item_img_preview layout: its RelativeLayout root, a PinchImageView ivImg
 * and a RelativeLayout rlSignatureOut. Inflation and binding follow one path: inflate builds the
 * tree, bind resolves ivImg and then rlSignatureOut, and the constructor stores all three, so an
 * instance holds only non-null views.
 */
package com.zaldaria.scanner.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldaria.scanner.ocr.R;
import com.zaldaria.scanner.ocr.ui.view.PinchImageView;

public final class ItemImgPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PinchImageView ivImg;

  @NonNull
  public final RelativeLayout rlSignatureOut;

  private ItemImgPreviewBinding(@NonNull RelativeLayout rootView, @NonNull PinchImageView ivImg,
      @NonNull RelativeLayout rlSignatureOut) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.rlSignatureOut = rlSignatureOut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here; whether the item joins the parent is
    // decided by attachToParent just below.
    View root = inflater.inflate(R.layout.item_img_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null; if rlSignatureOut cannot be found,
    // the ivImg result already fetched is discarded when the exception is thrown.
    missingId: {
      id = R.id.ivImg;
      PinchImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rlSignatureOut;
      RelativeLayout rlSignatureOut = rootView.findViewById(id);
      if (rlSignatureOut == null) {
        break missingId;
      }

      return new ItemImgPreviewBinding((RelativeLayout) rootView, ivImg, rlSignatureOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
