/*
 * Looks up each required child of the activity_heart_rate layout, including a CameraView, a
 * CircleView and a LottieAnimationView, and keeps them as public final fields for the screen that
 * uses them. Both inflate overloads end in bind, which resolves every id in a fixed order and then
 * calls the private constructor. If any one view is absent, bind throws before an instance exists,
 * so a binding that has been returned has every field set.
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
import com.zaldaria.scanner.ocr.ui.view.CircleView;
import com.airbnb.lottie.LottieAnimationView;
import com.camera.CameraView;

public final class ActivityHeartRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final CircleView circleView;

  /**
   * Bound as a TextView despite the iv prefix, so text methods work on it directly and ImageView
   * methods do not; iv2 is the same.
   */
  @NonNull
  public final TextView iv1;

  @NonNull
  public final TextView iv2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Held as a plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View loadingProgress;

  /**
   * Typed as the Lottie library's LottieAnimationView; bind throws a ClassCastException if the
   * layout puts a different class under this id.
   */
  @NonNull
  public final LottieAnimationView lottHeart;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rlGuide;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores references only; every argument has already passed the null checks in bind.
   */
  private ActivityHeartRateBinding(@NonNull LinearLayout rootView, @NonNull CameraView cameraView,
      @NonNull CircleView circleView, @NonNull TextView iv1, @NonNull TextView iv2,
      @NonNull ImageView ivClose, @NonNull ImageView ivHeart, @NonNull ImageView ivTip,
      @NonNull LinearLayout llLoading, @NonNull LinearLayout llResult, @NonNull LinearLayout llTitle,
      @NonNull View loadingProgress, @NonNull LottieAnimationView lottHeart,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull RelativeLayout rlGuide,
      @NonNull RelativeLayout rlTop, @NonNull TextView tv1, @NonNull TextView tvDesc,
      @NonNull TextView tvProgress, @NonNull TextView tvResult, @NonNull TextView tvStep,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.circleView = circleView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivClose = ivClose;
    this.ivHeart = ivHeart;
    this.ivTip = ivTip;
    this.llLoading = llLoading;
    this.llResult = llResult;
    this.llTitle = llTitle;
    this.loadingProgress = loadingProgress;
    this.lottHeart = lottHeart;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rlGuide = rlGuide;
    this.rlTop = rlTop;
    this.tv1 = tv1;
    this.tvDesc = tvDesc;
    this.tvProgress = tvProgress;
    this.tvResult = tvResult;
    this.tvStep = tvStep;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a supplied parent only serves to generate layout params, and
    // the addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_heart_rate, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartRateBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first one missing is reported below.
    int id;
    // Because id is updated before every findViewById, a break leaves it holding the id of the
    // failed lookup. For example, if cameraView and circleView are found but iv1 is not, id equals
    // R.id.iv1 when control falls through to the error path.
    missingId: {
      id = R.id.cameraView;
      // Assigning the generic findViewById result to CameraView casts it, so a view of another
      // class under this id throws a ClassCastException instead of breaking out.
      CameraView cameraView = rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.circleView;
      CircleView circleView = rootView.findViewById(id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.iv1;
      TextView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      TextView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivHeart;
      ImageView ivHeart = rootView.findViewById(id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = rootView.findViewById(id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayout llLoading = rootView.findViewById(id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.llResult;
      LinearLayout llResult = rootView.findViewById(id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      View loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.lottHeart;
      LottieAnimationView lottHeart = rootView.findViewById(id);
      if (lottHeart == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = rootView.findViewById(id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rlGuide;
      RelativeLayout rlGuide = rootView.findViewById(id);
      if (rlGuide == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvStep;
      TextView tvStep = rootView.findViewById(id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed; the child checks above do
      // not test the root's type.
      return new ActivityHeartRateBinding((LinearLayout) rootView, cameraView, circleView, iv1, iv2,
          ivClose, ivHeart, ivTip, llLoading, llResult, llTitle, loadingProgress, lottHeart, rl1,
          rl2, rlGuide, rlTop, tv1, tvDesc, tvProgress, tvResult, tvStep, tvTip, tvTitle);
    }
    // getResourceName maps the id left by the break to its package:id/entry form, so in the iv1
    // example the message ends with id/iv1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
