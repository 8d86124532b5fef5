/*
 * Wraps the root of the activity_age_result layout together with the ten child views this class
 * requires. Callers either inflate the layout, which routes the new root into bind, or call bind
 * on a root they already have. bind looks up each id in order and returns an instance only if all
 * ten are present; otherwise it throws with the name of the first one it could not find. The root
 * stays private and is reached through getRoot.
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

/**
 * Because the constructor is private, every instance in this class comes from bind, and none of
 * the final fields can change after that.
 */
public final class ActivityAgeResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBlurClose;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImgH;

  @NonNull
  public final ImageView ivImgV;

  @NonNull
  public final ImageView ivUnlock;

  @NonNull
  public final RelativeLayout rlBlur;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  /**
   * Only copies references into the fields; bind has already ensured none is null.
   */
  private ActivityAgeResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBlurClose, @NonNull ImageView ivClose, @NonNull ImageView ivImgH,
      @NonNull ImageView ivImgV, @NonNull ImageView ivUnlock, @NonNull RelativeLayout rlBlur,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlTop, @NonNull TextView tvSave,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ivBlurClose = ivBlurClose;
    this.ivClose = ivClose;
    this.ivImgH = ivImgH;
    this.ivImgV = ivImgV;
    this.ivUnlock = ivUnlock;
    this.rlBlur = rlBlur;
    this.rlBottom = rlBottom;
    this.rlTop = rlTop;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent, leaving the caller to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a non-null parent only shapes the layout parameters,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_age_result, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this call throw a NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup leaves the root already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAgeResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before every lookup, so it always names the view being searched for. For example,
    // if ivBlurClose through ivUnlock are found and rlBlur is absent, the block exits with id
    // equal to R.id.rlBlur.
    missingId: {
      id = R.id.ivBlurClose;
      ImageView ivBlurClose = rootView.findViewById(id);
      if (ivBlurClose == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivImgH;
      ImageView ivImgH = rootView.findViewById(id);
      if (ivImgH == null) {
        break missingId;
      }

      id = R.id.ivImgV;
      ImageView ivImgV = rootView.findViewById(id);
      if (ivImgV == null) {
        break missingId;
      }

      id = R.id.ivUnlock;
      ImageView ivUnlock = rootView.findViewById(id);
      if (ivUnlock == null) {
        break missingId;
      }

      id = R.id.rlBlur;
      RelativeLayout rlBlur = rootView.findViewById(id);
      if (rlBlur == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // This point is reached only when all ten lookups succeeded. The cast fails with
      // ClassCastException if the root is some other view type.
      return new ActivityAgeResultBinding((RelativeLayout) rootView, ivBlurClose, ivClose, ivImgH,
          ivImgV, ivUnlock, rlBlur, rlBottom, rlTop, tvSave, tvShare);
    }
    // Converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, following the order of the lookups above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
