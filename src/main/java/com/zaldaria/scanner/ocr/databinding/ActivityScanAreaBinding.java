/*
 * Binds the activity_scan_area layout, rooted at a RelativeLayout, to twenty-six typed final
 * fields, one of them a CameraView. The inflate methods build the view tree and pass its root to
 * bind, which can also take a tree inflated elsewhere. bind fetches each view by id in the same
 * order as the fields are declared and stops at the first absent one with a NullPointerException
 * naming it. Otherwise it hands every view, with the cast root, to the private constructor, and
 * nothing changes after construction.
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
import com.camera.CameraView;

/**
 * All fields are public, final and non-null, because bind builds an instance only once each of the
 * twenty-six lookups has returned a view.
 */
public final class ActivityScanAreaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLine4;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivStep1;

  @NonNull
  public final ImageView ivStep2;

  @NonNull
  public final ImageView ivStep3;

  @NonNull
  public final ImageView ivTakePic;

  @NonNull
  public final ImageView ivTip12;

  @NonNull
  public final ImageView ivTip34;

  /**
   * Declared as RelativeLayout, so the view with this id in the layout must be a RelativeLayout or
   * a subclass for the cast in bind to pass.
   */
  @NonNull
  public final RelativeLayout ivTipContain;

  @NonNull
  public final LinearLayout llCameraBottom;

  @NonNull
  public final LinearLayout llInputHeight;

  @NonNull
  public final LinearLayout llPre;

  @NonNull
  public final RelativeLayout rlStep;

  @NonNull
  public final RelativeLayout rlStep4;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvFloor;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvJustScannerCount;

  @NonNull
  public final TextView tvNotFloor;

  /**
   * Typed ImageView, as are the other three step-arrow fields; bind casts the view with each of
   * these ids to that type, so the layout must declare an ImageView or a subclass.
   */
  @NonNull
  public final ImageView tvStep1Arrow;

  @NonNull
  public final ImageView tvStep2Arrow;

  @NonNull
  public final ImageView tvStep3Arrow;

  @NonNull
  public final ImageView tvStep4Arrow;

  /**
   * Only bind calls this constructor, after every argument has passed its null check; it stores
   * the references without checks of its own.
   */
  private ActivityScanAreaBinding(@NonNull RelativeLayout rootView,
      @NonNull CameraView cameraView, @NonNull ImageView ivCenter, @NonNull ImageView ivClose,
      @NonNull ImageView ivLine4, @NonNull ImageView ivQuestion, @NonNull ImageView ivStep1,
      @NonNull ImageView ivStep2, @NonNull ImageView ivStep3, @NonNull ImageView ivTakePic,
      @NonNull ImageView ivTip12, @NonNull ImageView ivTip34, @NonNull RelativeLayout ivTipContain,
      @NonNull LinearLayout llCameraBottom, @NonNull LinearLayout llInputHeight,
      @NonNull LinearLayout llPre, @NonNull RelativeLayout rlStep, @NonNull RelativeLayout rlStep4,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvFloor, @NonNull TextView tvHeight,
      @NonNull TextView tvJustScannerCount, @NonNull TextView tvNotFloor,
      @NonNull ImageView tvStep1Arrow, @NonNull ImageView tvStep2Arrow,
      @NonNull ImageView tvStep3Arrow, @NonNull ImageView tvStep4Arrow) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.ivCenter = ivCenter;
    this.ivClose = ivClose;
    this.ivLine4 = ivLine4;
    this.ivQuestion = ivQuestion;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.ivStep3 = ivStep3;
    this.ivTakePic = ivTakePic;
    this.ivTip12 = ivTip12;
    this.ivTip34 = ivTip34;
    this.ivTipContain = ivTipContain;
    this.llCameraBottom = llCameraBottom;
    this.llInputHeight = llInputHeight;
    this.llPre = llPre;
    this.rlStep = rlStep;
    this.rlStep4 = rlStep4;
    this.rlTop = rlTop;
    this.tvFloor = tvFloor;
    this.tvHeight = tvHeight;
    this.tvJustScannerCount = tvJustScannerCount;
    this.tvNotFloor = tvNotFloor;
    this.tvStep1Arrow = tvStep1Arrow;
    this.tvStep2Arrow = tvStep2Arrow;
    this.tvStep3Arrow = tvStep3Arrow;
    this.tvStep4Arrow = tvStep4Arrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until the
    // caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply the root's layout params, while
    // inflate still returns the layout's own root for bind.
    View root = inflater.inflate(R.layout.activity_scan_area, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because addView is called
    // on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanAreaBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // cameraView is looked up first, so if it and any later view are both absent, the exception
      // names cameraView.
      id = R.id.cameraView;
      CameraView cameraView = rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.ivCenter;
      ImageView ivCenter = rootView.findViewById(id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLine4;
      ImageView ivLine4 = rootView.findViewById(id);
      if (ivLine4 == null) {
        break missingId;
      }

      id = R.id.ivQuestion;
      ImageView ivQuestion = rootView.findViewById(id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.ivStep1;
      ImageView ivStep1 = rootView.findViewById(id);
      if (ivStep1 == null) {
        break missingId;
      }

      id = R.id.ivStep2;
      ImageView ivStep2 = rootView.findViewById(id);
      if (ivStep2 == null) {
        break missingId;
      }

      id = R.id.ivStep3;
      ImageView ivStep3 = rootView.findViewById(id);
      if (ivStep3 == null) {
        break missingId;
      }

      id = R.id.ivTakePic;
      ImageView ivTakePic = rootView.findViewById(id);
      if (ivTakePic == null) {
        break missingId;
      }

      id = R.id.ivTip12;
      ImageView ivTip12 = rootView.findViewById(id);
      if (ivTip12 == null) {
        break missingId;
      }

      id = R.id.ivTip34;
      ImageView ivTip34 = rootView.findViewById(id);
      if (ivTip34 == null) {
        break missingId;
      }

      id = R.id.ivTipContain;
      // The generic result is cast to RelativeLayout on assignment, so a view with this id of an
      // unrelated class throws ClassCastException here instead of reaching the null check.
      RelativeLayout ivTipContain = rootView.findViewById(id);
      if (ivTipContain == null) {
        break missingId;
      }

      id = R.id.llCameraBottom;
      LinearLayout llCameraBottom = rootView.findViewById(id);
      if (llCameraBottom == null) {
        break missingId;
      }

      id = R.id.llInputHeight;
      LinearLayout llInputHeight = rootView.findViewById(id);
      if (llInputHeight == null) {
        break missingId;
      }

      id = R.id.llPre;
      LinearLayout llPre = rootView.findViewById(id);
      if (llPre == null) {
        break missingId;
      }

      id = R.id.rlStep;
      RelativeLayout rlStep = rootView.findViewById(id);
      if (rlStep == null) {
        break missingId;
      }

      id = R.id.rlStep4;
      RelativeLayout rlStep4 = rootView.findViewById(id);
      if (rlStep4 == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvFloor;
      TextView tvFloor = rootView.findViewById(id);
      if (tvFloor == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      TextView tvHeight = rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvJustScannerCount;
      TextView tvJustScannerCount = rootView.findViewById(id);
      if (tvJustScannerCount == null) {
        break missingId;
      }

      id = R.id.tvNotFloor;
      TextView tvNotFloor = rootView.findViewById(id);
      if (tvNotFloor == null) {
        break missingId;
      }

      id = R.id.tvStep1Arrow;
      ImageView tvStep1Arrow = rootView.findViewById(id);
      if (tvStep1Arrow == null) {
        break missingId;
      }

      id = R.id.tvStep2Arrow;
      ImageView tvStep2Arrow = rootView.findViewById(id);
      if (tvStep2Arrow == null) {
        break missingId;
      }

      id = R.id.tvStep3Arrow;
      ImageView tvStep3Arrow = rootView.findViewById(id);
      if (tvStep3Arrow == null) {
        break missingId;
      }

      id = R.id.tvStep4Arrow;
      ImageView tvStep4Arrow = rootView.findViewById(id);
      if (tvStep4Arrow == null) {
        break missingId;
      }

      // The root cast to RelativeLayout happens only after all twenty-six lookups succeed; a tree
      // with another root type fails here with ClassCastException.
      return new ActivityScanAreaBinding((RelativeLayout) rootView, cameraView, ivCenter, ivClose,
          ivLine4, ivQuestion, ivStep1, ivStep2, ivStep3, ivTakePic, ivTip12, ivTip34, ivTipContain,
          llCameraBottom, llInputHeight, llPre, rlStep, rlStep4, rlTop, tvFloor, tvHeight,
          tvJustScannerCount, tvNotFloor, tvStep1Arrow, tvStep2Arrow, tvStep3Arrow, tvStep4Arrow);
    }
    // Reached only through a break, so id holds the first missing view's id. getResourceName
    // yields its full name, for example com.zaldaria.scanner.ocr:id/tvHeight, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding, which keeps the @NonNull
    // annotations on the fields true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
