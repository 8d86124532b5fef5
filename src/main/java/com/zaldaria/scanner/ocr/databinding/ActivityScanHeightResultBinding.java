/*
 * Gives typed access to the views of the activity_scan_height_result layout, either by inflating
 * it or by binding an existing tree. It has the same root type and the same views as the
 * area-result binding, except that there is no tvUnit, so thirteen child views are looked up. Both
 * inflate overloads call bind. bind checks each id in order and throws naming the first missing
 * one; otherwise it builds the instance through the private constructor, with the root cast to
 * LinearLayout.
 */
package com.zaldaria.scanner.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldaria.scanner.ocr.R;
import com.zaldaria.scanner.ocr.ui.view.PinchImageView;

/**
 * Each public field is final and non-null once built, since only bind can call the constructor and
 * bind rejects any null lookup.
 */
public final class ActivityScanHeightResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final PinchImageView ivImg;

  @NonNull
  public final LinearLayout llBottomFunc;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final RelativeLayout rlBottomInfo;

  @NonNull
  public final RelativeLayout rlImgContain;

  @NonNull
  public final RelativeLayout rlRetake;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlTopNum;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments follow the lookup order in bind; changing a field means updating the lookup, this
   * signature and the constructor call together.
   */
  private ActivityScanHeightResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull PinchImageView ivImg,
      @NonNull LinearLayout llBottomFunc, @NonNull LinearLayout llCount,
      @NonNull RelativeLayout rlBottomInfo, @NonNull RelativeLayout rlImgContain,
      @NonNull RelativeLayout rlRetake, @NonNull RelativeLayout rlShare,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlTopNum, @NonNull TextView tvDate,
      @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImg = ivImg;
    this.llBottomFunc = llBottomFunc;
    this.llCount = llCount;
    this.rlBottomInfo = rlBottomInfo;
    this.rlImgContain = rlImgContain;
    this.rlRetake = rlRetake;
    this.rlShare = rlShare;
    this.rlTop = rlTop;
    this.rlTopNum = rlTopNum;
    this.tvDate = tvDate;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root as LinearLayout, a narrower type than the View that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving placement of getRoot() to the caller.
   */
  @NonNull
  public static ActivityScanHeightResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanHeightResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout parameters
    // suited to that parent without adding it; adding is done explicitly next.
    View root = inflater.inflate(R.layout.activity_scan_height_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanHeightResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this block by break means one lookup failed; id still holds that lookup's id for the
    // message below.
    missingId: {
      // Lookups run in field order, so if both tvSave and tvTitle are missing, only tvSave is
      // reported.
      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivImg;
      PinchImageView ivImg = (PinchImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.llBottomFunc;
      LinearLayout llBottomFunc = (LinearLayout) rootView.findViewById(id);
      if (llBottomFunc == null) {
        break missingId;
      }

      id = R.id.llCount;
      LinearLayout llCount = (LinearLayout) rootView.findViewById(id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.rlBottomInfo;
      RelativeLayout rlBottomInfo = (RelativeLayout) rootView.findViewById(id);
      if (rlBottomInfo == null) {
        break missingId;
      }

      id = R.id.rlImgContain;
      RelativeLayout rlImgContain = (RelativeLayout) rootView.findViewById(id);
      if (rlImgContain == null) {
        break missingId;
      }

      id = R.id.rlRetake;
      RelativeLayout rlRetake = (RelativeLayout) rootView.findViewById(id);
      if (rlRetake == null) {
        break missingId;
      }

      id = R.id.rlShare;
      RelativeLayout rlShare = (RelativeLayout) rootView.findViewById(id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlTopNum;
      RelativeLayout rlTopNum = (RelativeLayout) rootView.findViewById(id);
      if (rlTopNum == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = (TextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is unchecked, so a top view other than a LinearLayout gives
      // ClassCastException here, not the missing-view message.
      return new ActivityScanHeightResultBinding((LinearLayout) rootView, ivClose, ivImg,
          llBottomFunc, llCount, rlBottomInfo, rlImgContain, rlRetake, rlShare, rlTop, rlTopNum,
          tvDate, tvSave, tvTitle);
    }
    // Converts the failing numeric id to its resource name, so the exception names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
