/*
 * Holds direct references to the views of the activity_ar_ruler_gp layout, so callers can use its
 * children without looking each one up. Callers either let inflate build the tree from that layout
 * and pass it on to bind, or hand an existing tree straight to bind. bind checks eighteen child
 * ids in a fixed order. It calls the private constructor only when all of them are found, so a
 * returned binding never holds a null view. An absent id fails at once as a NullPointerException
 * that names it, instead of leaving a null field to break later.
 */
package com.google.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.google.R;
import com.gp.arruler.ArRulerSurface;

public final class ActivityArRulerGpBinding implements ViewBinding {
  /**
   * The top of the view tree, cast to RelativeLayout in bind; unlike the child views it is not a
   * public field and is reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to gl_ruler_show and typed as ArRulerSurface; bind's typed lookup is what gives this
   * field that type.
   */
  @NonNull
  public final ArRulerSurface glRulerShow;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDeleteAll;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout llDeleteAll;

  @NonNull
  public final LinearLayout llFunc;

  @NonNull
  public final LinearLayout llNoPlane;

  @NonNull
  public final LinearLayout llPre;

  @NonNull
  public final LottieAnimationView lott;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlResult;

  @NonNull
  public final TextView tvDeleteAll;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTipBottom;

  /**
   * Private, so bind is the only way to create an instance; it just stores references that bind
   * has already checked for null and does no validation of its own.
   */
  private ActivityArRulerGpBinding(@NonNull RelativeLayout rootView,
      @NonNull ArRulerSurface glRulerShow, @NonNull ImageView ivAdd, @NonNull ImageView ivClose,
      @NonNull ImageView ivDeleteAll, @NonNull ImageView ivPre, @NonNull ImageView ivTip,
      @NonNull LinearLayout llDeleteAll, @NonNull LinearLayout llFunc,
      @NonNull LinearLayout llNoPlane, @NonNull LinearLayout llPre,
      @NonNull LottieAnimationView lott, @NonNull RelativeLayout rl1,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlResult,
      @NonNull TextView tvDeleteAll, @NonNull TextView tvPre, @NonNull TextView tvResult,
      @NonNull TextView tvTipBottom) {
    this.rootView = rootView;
    this.glRulerShow = glRulerShow;
    this.ivAdd = ivAdd;
    this.ivClose = ivClose;
    this.ivDeleteAll = ivDeleteAll;
    this.ivPre = ivPre;
    this.ivTip = ivTip;
    this.llDeleteAll = llDeleteAll;
    this.llFunc = llFunc;
    this.llNoPlane = llNoPlane;
    this.llPre = llPre;
    this.lott = lott;
    this.rl1 = rl1;
    this.rlBottom = rlBottom;
    this.rlResult = rlResult;
    this.tvDeleteAll = tvDeleteAll;
    this.tvPre = tvPre;
    this.tvResult = tvResult;
    this.tvTipBottom = tvTipBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view that bind received, so the binding and the inflated tree refer to the
    // same object.
    return rootView;
  }

  @NonNull
  public static ActivityArRulerGpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left unattached and its own XML layout parameters get no
    // parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArRulerGpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build layout params for the root without
    // attaching it, so the result is always the inflated root and never the parent.
    View root = inflater.inflate(R.layout.activity_ar_ruler_gp, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; a null parent makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArRulerGpBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts binding.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor and landing on
    // the error path with id still set to the view that was not found.
    missingId: {
      id = R.id.gl_ruler_show;
      // findViewById searches rootView itself and all its descendants; assigning the result to the
      // declared type avoids a separate cast.
      ArRulerSurface glRulerShow = rootView.findViewById(id);
      if (glRulerShow == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_delete_all;
      ImageView ivDeleteAll = rootView.findViewById(id);
      if (ivDeleteAll == null) {
        break missingId;
      }

      id = R.id.iv_pre;
      ImageView ivPre = rootView.findViewById(id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = rootView.findViewById(id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.ll_delete_all;
      LinearLayout llDeleteAll = rootView.findViewById(id);
      if (llDeleteAll == null) {
        break missingId;
      }

      id = R.id.ll_func;
      LinearLayout llFunc = rootView.findViewById(id);
      if (llFunc == null) {
        break missingId;
      }

      id = R.id.ll_no_plane;
      LinearLayout llNoPlane = rootView.findViewById(id);
      if (llNoPlane == null) {
        break missingId;
      }

      id = R.id.ll_pre;
      LinearLayout llPre = rootView.findViewById(id);
      if (llPre == null) {
        break missingId;
      }

      id = R.id.lott;
      LottieAnimationView lott = rootView.findViewById(id);
      if (lott == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_result;
      RelativeLayout rlResult = rootView.findViewById(id);
      if (rlResult == null) {
        break missingId;
      }

      id = R.id.tv_delete_all;
      TextView tvDeleteAll = rootView.findViewById(id);
      if (tvDeleteAll == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      TextView tvPre = rootView.findViewById(id);
      if (tvPre == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_tip_bottom;
      TextView tvTipBottom = rootView.findViewById(id);
      if (tvTipBottom == null) {
        break missingId;
      }

      // Even if every child was found, this cast throws ClassCastException when the layout's top
      // view is not a RelativeLayout.
      return new ActivityArRulerGpBinding((RelativeLayout) rootView, glRulerShow, ivAdd, ivClose,
          ivDeleteAll, ivPre, ivTip, llDeleteAll, llFunc, llNoPlane, llPre, lott, rl1, rlBottom,
          rlResult, tvDeleteAll, tvPre, tvResult, tvTipBottom);
    }
    // Reached only through a break; for example, if gl_ruler_show is found but iv_add is not, id
    // holds R.id.iv_add and getResourceName turns it into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise of bind and both inflate methods instead of
    // returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
