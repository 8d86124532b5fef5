/*
 * Binds the layout_crop layout, whose root is a FrameLayout holding a CoverView, a MyImageView and
 * four ImageViews named for the middle of each edge. inflate creates that tree and passes it to
 * bind, which resolves each id in turn and builds the holder only when all six are found. getRoot
 * returns a FrameLayout, and bind casts the root to that class.
 */
package com.zaldaria.scanner.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldaria.scanner.ocr.R;
import com.zaldaria.scanner.ocr.ui.view.crop.CoverView;
import com.zaldaria.scanner.ocr.ui.view.crop.MyImageView;

public final class LayoutCropBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Assigned from findViewById, so a view with this id that is not a CoverView fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final CoverView cover;

  @NonNull
  public final ImageView ivBottomMiddle;

  /**
   * Likewise must be a MyImageView. A plain ImageView under this id would fail the implicit cast.
   */
  @NonNull
  public final MyImageView ivImg;

  @NonNull
  public final ImageView ivLeftMiddle;

  @NonNull
  public final ImageView ivRightMiddle;

  @NonNull
  public final ImageView ivTopMiddle;

  private LayoutCropBinding(@NonNull FrameLayout rootView, @NonNull CoverView cover,
      @NonNull ImageView ivBottomMiddle, @NonNull MyImageView ivImg,
      @NonNull ImageView ivLeftMiddle, @NonNull ImageView ivRightMiddle,
      @NonNull ImageView ivTopMiddle) {
    this.rootView = rootView;
    this.cover = cover;
    this.ivBottomMiddle = ivBottomMiddle;
    this.ivImg = ivImg;
    this.ivLeftMiddle = ivLeftMiddle;
    this.ivRightMiddle = ivRightMiddle;
    this.ivTopMiddle = ivTopMiddle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach. parent gets the root through addView only when
   * attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static LayoutCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCropBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order, starting with cover. The first absent id stops the rest and is
    // the one named in the exception.
    missingId: {
      id = R.id.cover;
      CoverView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.ivBottomMiddle;
      ImageView ivBottomMiddle = rootView.findViewById(id);
      if (ivBottomMiddle == null) {
        break missingId;
      }

      id = R.id.ivImg;
      MyImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivLeftMiddle;
      ImageView ivLeftMiddle = rootView.findViewById(id);
      if (ivLeftMiddle == null) {
        break missingId;
      }

      id = R.id.ivRightMiddle;
      ImageView ivRightMiddle = rootView.findViewById(id);
      if (ivRightMiddle == null) {
        break missingId;
      }

      id = R.id.ivTopMiddle;
      ImageView ivTopMiddle = rootView.findViewById(id);
      if (ivTopMiddle == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, so a root of another class throws
      // ClassCastException.
      return new LayoutCropBinding((FrameLayout) rootView, cover, ivBottomMiddle, ivImg,
          ivLeftMiddle, ivRightMiddle, ivTopMiddle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
