/*
 * Binds the fragment_pic layout, resolving its child views by id in bind and exposing them as
 * final non-null fields. The inflate overloads build the hierarchy and end in bind. The first id
 * with no view stops binding with an exception that names it.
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
import com.common.view.PinchImageView;

public final class FragmentPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAnim;

  /**
   * ivImg and ivImgOrigin share the PinchImageView type, so bind checks both are that class.
   * Swapping their constructor arguments would still compile.
   */
  @NonNull
  public final PinchImageView ivImg;

  @NonNull
  public final PinchImageView ivImgOrigin;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final RelativeLayout rlScan;

  private FragmentPicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAnim,
      @NonNull PinchImageView ivImg, @NonNull PinchImageView ivImgOrigin, @NonNull ImageView ivScan,
      @NonNull RelativeLayout rlScan) {
    this.rootView = rootView;
    this.ivAnim = ivAnim;
    this.ivImg = ivImg;
    this.ivImgOrigin = ivImgOrigin;
    this.ivScan = ivScan;
    this.rlScan = rlScan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root. A given parent only supplies
    // its layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A null lookup breaks here straight to the throw, skipping the return.
    missingId: {
      id = R.id.ivAnim;
      ImageView ivAnim = rootView.findViewById(id);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.ivImg;
      PinchImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivImgOrigin;
      PinchImageView ivImgOrigin = rootView.findViewById(id);
      if (ivImgOrigin == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.rlScan;
      RelativeLayout rlScan = rootView.findViewById(id);
      if (rlScan == null) {
        break missingId;
      }

      return new FragmentPicBinding((RelativeLayout) rootView, ivAnim, ivImg, ivImgOrigin, ivScan,
          rlScan);
    }
    // For example, if ivAnim is found but ivImg is not, id is R.id.ivImg when the break runs, and
    // that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
