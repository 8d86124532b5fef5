/*
 * Binds the activity_ar_area layout to typed fields: inflate builds the view tree and hands its
 * root to bind, which looks up each required child by id and passes them, with the root, to the
 * private constructor. A binding object comes into being only after every lookup has found a view,
 * so its fields hold views from that one tree. When a view is absent, bind throws instead, naming
 * the resource of the first id that failed.
 */
package com.garvemex.arruler.databinding;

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
import com.garvemex.arruler.ArAreaSurface;
import com.garvemex.arruler.ArRulerRes;

/**
 * All fields are final and set once in the constructor, so a binding cannot be repointed to
 * another tree.
 */
public final class ActivityArAreaBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to RelativeLayout, so a layout
   * with another root type throws ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the project's ArAreaSurface, so the view under gl_ruler_show must be that class or a
   * subclass of it.
   */
  @NonNull
  public final ArAreaSurface glRulerShow;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDeleteAll;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final ImageView ivQuestion;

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

  /**
   * Typed as the Lottie library's animation view, so the layout must declare that view class under
   * the lott id.
   */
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
   * Private, so instances come only from bind after every lookup has returned a view; it stores
   * the references and checks nothing itself.
   */
  private ActivityArAreaBinding(@NonNull RelativeLayout rootView,
      @NonNull ArAreaSurface glRulerShow, @NonNull ImageView ivAdd, @NonNull ImageView ivClose,
      @NonNull ImageView ivDeleteAll, @NonNull ImageView ivPre, @NonNull ImageView ivQuestion,
      @NonNull ImageView ivTip, @NonNull LinearLayout llDeleteAll, @NonNull LinearLayout llFunc,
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
    this.ivQuestion = ivQuestion;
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

  /**
   * Returns the same root view that bind received, not a copy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater builds no LayoutParams for the root until a caller
   * adds it to a container.
   */
  @NonNull
  public static ActivityArAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent, even when not attached to, lets the inflater build the root's LayoutParams from the
   * layout's layout_ attributes.
   */
  @NonNull
  public static ActivityArAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching: with true, inflate would return the parent,
    // and bind would then search and cast the parent instead of the layout root.
    View root = inflater.inflate(ArRulerRes.LayoutIds.activity_ar_area, parent, false);
    if (attachToParent) {
      // Adds the root with the LayoutParams derived from parent; attachToParent true with a null
      // parent throws NullPointerException here.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is absent the exception comes with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Checks the 19 required ids in the order of the field names, writing each id into id before its
   * lookup, so a failed lookup leaves id naming the first missing view.
   */
  @NonNull
  public static ActivityArAreaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: break jumps past the return to the exception code, with id still set to the
    // lookup that failed.
    missingId: {
      id = ArRulerRes.ViewIds.gl_ruler_show;
      // findViewById searches rootView and its descendants; assigning the result to ArAreaSurface
      // casts it, so a different view class under this id throws ClassCastException rather than
      // being reported as missing.
      ArAreaSurface glRulerShow = rootView.findViewById(id);
      if (glRulerShow == null) {
        break missingId;
      }

      id = ArRulerRes.ViewIds.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = ArRulerRes.ViewIds.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = ArRulerRes.ViewIds.iv_delete_all;
      ImageView ivDeleteAll = rootView.findViewById(id);
      if (ivDeleteAll == null) {
        break missingId;
      }

      id = ArRulerRes.ViewIds.iv_pre;
      ImageView ivPre = rootView.findViewById(id);
      if (ivPre == null) {
        break missingId;
      }

      id = ArRulerRes.ViewIds.iv_question;
      ImageView ivQuestion = rootView.findViewById(id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = ArRulerRes.ViewIds.iv_tip;
      ImageView ivTip = rootView.findViewById(id);
      if (ivTip == null) {
        break missingId;
      }

      // Views found by earlier lookups are only local variables; on a failed lookup they are
      // dropped and nothing is stored.
      id = ArRulerRes.ViewIds.ll_delete_all;
      LinearLayout llDeleteAll = rootView.findViewById(id);
      if (llDeleteAll == null) {
        break missingId;
      }

      id = ArRulerRes.ViewIds.ll_func;
      LinearLayout llFunc = rootView.findViewById(id);
      if (llFunc == null) {
        break missingId;
      }

      id = ArRulerRes.ViewIds.ll_no_plane;
      LinearLayout llNoPlane = rootView.findViewById(id);
      if (llNoPlane == null) {
        break missingId;
      }

      id = ArRulerRes.ViewIds.ll_pre;
      LinearLayout llPre = rootView.findViewById(id);
      if (llPre == null) {
        break missingId;
      }

      id = ArRulerRes.ViewIds.lott;
      LottieAnimationView lott = rootView.findViewById(id);
      if (lott == null) {
        break missingId;
      }

      id = ArRulerRes.ViewIds.rl1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = ArRulerRes.ViewIds.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      // This layout's result panel and result text are looked up here; the room layout binding has
      // cut and auto-close controls in their place.
      id = ArRulerRes.ViewIds.rl_result;
      RelativeLayout rlResult = rootView.findViewById(id);
      if (rlResult == null) {
        break missingId;
      }

      id = ArRulerRes.ViewIds.tv_delete_all;
      TextView tvDeleteAll = rootView.findViewById(id);
      if (tvDeleteAll == null) {
        break missingId;
      }

      id = ArRulerRes.ViewIds.tv_pre;
      TextView tvPre = rootView.findViewById(id);
      if (tvPre == null) {
        break missingId;
      }

      id = ArRulerRes.ViewIds.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = ArRulerRes.ViewIds.tv_tip_bottom;
      // Last check; getting past it means all 19 ids resolved to views.
      TextView tvTipBottom = rootView.findViewById(id);
      if (tvTipBottom == null) {
        break missingId;
      }

      // The root passed in becomes the stored root, so it must be a RelativeLayout even though
      // bind accepts any View.
      return new ActivityArAreaBinding((RelativeLayout) rootView, glRulerShow, ivAdd, ivClose,
          ivDeleteAll, ivPre, ivQuestion, ivTip, llDeleteAll, llFunc, llNoPlane, llPre, lott, rl1,
          rlBottom, rlResult, tvDeleteAll, tvPre, tvResult, tvTipBottom);
    }
    // Example: if gl_ruler_show and iv_add resolve but iv_close does not, id still holds iv_close
    // here and getResourceName returns its full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an exception, never a null return, so any binding bind returns has every field
    // filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
