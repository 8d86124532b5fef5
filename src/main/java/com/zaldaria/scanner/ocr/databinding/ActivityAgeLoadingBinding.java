/*
 * Holds typed references to the seventeen views that the activity_age_loading layout must contain.
 * Callers either inflate the layout through one of the inflate overloads or hand an existing root
 * to bind. Both paths end in bind, which looks up each id under the root in declaration order. If
 * every view is found, bind builds an instance; on the first missing id it throws with that
 * resource's name. No state is shared between instances, and every instance wraps exactly one
 * root.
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

/**
 * The constructor is private, so within this class bind is the only way to obtain an instance, and
 * every field is assigned once there.
 */
public final class ActivityAgeLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llAgeContain;

  @NonNull
  public final LinearLayout llPercentContain;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rlAge;

  @NonNull
  public final RelativeLayout rlCircle;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  /**
   * This is a plain assignment of each argument. The nulls were already filtered out by bind,
   * which is why every parameter can be marked non-null.
   */
  private ActivityAgeLoadingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull ImageView ivClose, @NonNull ImageView ivImg, @NonNull ImageView ivScan,
      @NonNull LinearLayout llAgeContain, @NonNull LinearLayout llPercentContain,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rlAge, @NonNull RelativeLayout rlCircle,
      @NonNull RelativeLayout rlTop, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivClose = ivClose;
    this.ivImg = ivImg;
    this.ivScan = ivScan;
    this.llAgeContain = llAgeContain;
    this.llPercentContain = llPercentContain;
    this.rl1 = rl1;
    this.rlAge = rlAge;
    this.rlCircle = rlCircle;
    this.rlTop = rlTop;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller receives a detached root and must add
    // it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater only takes layout parameters from a non-null
    // parent; the actual attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.activity_age_loading, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this line throws a NullPointerException before
      // bind is ever reached.
      parent.addView(root);
    }
    // Binding happens after attaching, so when a view is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAgeLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each assignment to id comes before its lookup. For example, if iv1 through iv3 are found and
    // iv4 is absent, the block is left with id equal to R.id.iv4, and lookups from ivClose onward
    // never run.
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.llAgeContain;
      LinearLayout llAgeContain = rootView.findViewById(id);
      if (llAgeContain == null) {
        break missingId;
      }

      id = R.id.llPercentContain;
      LinearLayout llPercentContain = rootView.findViewById(id);
      if (llPercentContain == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rlAge;
      RelativeLayout rlAge = rootView.findViewById(id);
      if (rlAge == null) {
        break missingId;
      }

      id = R.id.rlCircle;
      RelativeLayout rlCircle = rootView.findViewById(id);
      if (rlCircle == null) {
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

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      // This point is reached only after all seventeen lookups succeeded. If the view given to
      // bind is not itself a RelativeLayout, the cast throws ClassCastException here, even though
      // all the children were present.
      return new ActivityAgeLoadingBinding((RelativeLayout) rootView, iv1, iv2, iv3, iv4, ivClose,
          ivImg, ivScan, llAgeContain, llPercentContain, rl1, rlAge, rlCircle, rlTop, tv1, tv2, tv3,
          tv4);
    }
    // The numeric id is resolved to its full resource name so that the failure message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first missing view in lookup order only; any other missing ids go
    // unreported until that one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
