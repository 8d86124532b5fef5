/*
 * Gives typed access to the views of the activity_scan_area_result layout, either by inflating
 * that layout or by binding a tree that is already inflated. Both inflate overloads end in bind.
 * bind looks up fourteen child views by id in a fixed order and passes them to the private
 * constructor, with the root cast to LinearLayout. If any lookup returns null, bind stops at that
 * id and throws rather than returning a partial object, so every public field of a returned
 * instance refers to a real view.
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

public final class ActivityScanAreaResultBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are final and set once by the constructor; they reference views inside the
   * root's hierarchy, so changes made through them act on that hierarchy.
   */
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

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private ActivityScanAreaResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull PinchImageView ivImg, @NonNull LinearLayout llBottomFunc,
      @NonNull LinearLayout llCount, @NonNull RelativeLayout rlBottomInfo,
      @NonNull RelativeLayout rlImgContain, @NonNull RelativeLayout rlRetake,
      @NonNull RelativeLayout rlShare, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlTopNum, @NonNull TextView tvDate, @NonNull TextView tvSave,
      @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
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
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller decides where the returned root goes.
   */
  @NonNull
  public static ActivityScanAreaResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanAreaResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout parameters
    // suited to it, while attaching is left to the explicit addView step below.
    View root = inflater.inflate(R.layout.activity_scan_area_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks a required id fails here with that id named, rather than later when the
    // field is used.
    return bind(root);
  }

  @NonNull
  public static ActivityScanAreaResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the return and reaches the throw, with id still
    // holding the lookup that failed.
    missingId: {
      // The lookups run in field order and only the first missing one is reported: if both tvDate
      // and tvSave were absent, the message would name tvDate.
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

      id = R.id.tvUnit;
      TextView tvUnit = (TextView) rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so a layout whose top view is not a LinearLayout
      // fails with ClassCastException here instead of the missing-view message.
      return new ActivityScanAreaResultBinding((LinearLayout) rootView, ivClose, ivImg,
          llBottomFunc, llCount, rlBottomInfo, rlImgContain, rlRetake, rlShare, rlTop, rlTopNum,
          tvDate, tvSave, tvTitle, tvUnit);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:type/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
