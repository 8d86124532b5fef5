/*
 * Binds the activity_ar_area_room_hw layout to typed fields the same way: inflate creates the
 * tree, bind resolves 24 required children by id, and the private constructor stores them with the
 * root. This variant types glRulerShow as ArAreaRoomSurface and adds auto-close and cut controls
 * plus a cut tip image, while it has no result panel or result text. A binding exists only when
 * every lookup succeeds; otherwise bind throws, naming the first id that was missing.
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
import com.garvemex.arruler.ArAreaRoomSurface;
import com.garvemex.arruler.ArRulerRes;

/**
 * Every field is final and assigned once, so each binding stays tied to the single tree it was
 * built from.
 */
public final class ActivityArAreaRoomHwBinding implements ViewBinding {
  /**
   * Root handed to bind, cast to RelativeLayout there; a layout whose root is another type throws
   * ClassCastException at that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Shares the gl_ruler_show id constant with the area binding but is typed ArAreaRoomSurface, so
   * this layout must put that class under the id.
   */
  @NonNull
  public final ArAreaRoomSurface glRulerShow;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAutoClose;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCut;

  /**
   * The cut tip image is required too; a layout without it cannot be bound, even though it is only
   * a hint image.
   */
  @NonNull
  public final ImageView ivCutTip;

  @NonNull
  public final ImageView ivDeleteAll;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout llAutoClose;

  @NonNull
  public final LinearLayout llCut;

  @NonNull
  public final LinearLayout llDeleteAll;

  @NonNull
  public final LinearLayout llFunc;

  @NonNull
  public final LinearLayout llNoPlane;

  @NonNull
  public final LinearLayout llPre;

  /**
   * Needs the Lottie library's animation view class under the lott id, as the lookup casts to that
   * type.
   */
  @NonNull
  public final LottieAnimationView lott;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvAutoClose;

  @NonNull
  public final TextView tvCut;

  @NonNull
  public final TextView tvDeleteAll;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvTipBottom;

  /**
   * Private, so only bind creates instances, after all 24 lookups returned views; it stores the
   * root and the 24 views unchecked.
   */
  private ActivityArAreaRoomHwBinding(@NonNull RelativeLayout rootView,
      @NonNull ArAreaRoomSurface glRulerShow, @NonNull ImageView ivAdd,
      @NonNull ImageView ivAutoClose, @NonNull ImageView ivClose, @NonNull ImageView ivCut,
      @NonNull ImageView ivCutTip, @NonNull ImageView ivDeleteAll, @NonNull ImageView ivPre,
      @NonNull ImageView ivQuestion, @NonNull ImageView ivTip, @NonNull LinearLayout llAutoClose,
      @NonNull LinearLayout llCut, @NonNull LinearLayout llDeleteAll,
      @NonNull LinearLayout llFunc, @NonNull LinearLayout llNoPlane, @NonNull LinearLayout llPre,
      @NonNull LottieAnimationView lott, @NonNull RelativeLayout rl1,
      @NonNull RelativeLayout rlBottom, @NonNull TextView tvAutoClose, @NonNull TextView tvCut,
      @NonNull TextView tvDeleteAll, @NonNull TextView tvPre, @NonNull TextView tvTipBottom) {
    this.rootView = rootView;
    this.glRulerShow = glRulerShow;
    this.ivAdd = ivAdd;
    this.ivAutoClose = ivAutoClose;
    this.ivClose = ivClose;
    this.ivCut = ivCut;
    this.ivCutTip = ivCutTip;
    this.ivDeleteAll = ivDeleteAll;
    this.ivPre = ivPre;
    this.ivQuestion = ivQuestion;
    this.ivTip = ivTip;
    this.llAutoClose = llAutoClose;
    this.llCut = llCut;
    this.llDeleteAll = llDeleteAll;
    this.llFunc = llFunc;
    this.llNoPlane = llNoPlane;
    this.llPre = llPre;
    this.lott = lott;
    this.rl1 = rl1;
    this.rlBottom = rlBottom;
    this.tvAutoClose = tvAutoClose;
    this.tvCut = tvCut;
    this.tvDeleteAll = tvDeleteAll;
    this.tvPre = tvPre;
    this.tvTipBottom = tvTipBottom;
  }

  /**
   * Returns the view bind received, so getRoot and the tree searched by bind are the same object.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes yield no LayoutParams until a caller adds
   * it somewhere.
   */
  @NonNull
  public static ActivityArAreaRoomHwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToParent false still lets the inflater derive LayoutParams from it
   * without adding the view.
   */
  @NonNull
  public static ActivityArAreaRoomHwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because with true, inflate would return parent and bind would search
    // and cast the wrong view.
    View root = inflater.inflate(ArRulerRes.LayoutIds.activity_ar_area_room_hw, parent, false);
    if (attachToParent) {
      // Adding happens here with the derived LayoutParams; attachToParent true with a null parent
      // throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after the add, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  /**
   * Resolves the 24 ids in the order of the field names, storing each id in id before looking it
   * up; the first lookup that returns null ends the search.
   */
  @NonNull
  public static ActivityArAreaRoomHwBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves this block with id set to the failed lookup, skipping the remaining checks
    // and the return.
    missingId: {
      id = ArRulerRes.ViewIds.gl_ruler_show;
      // The assignment casts the found view to ArAreaRoomSurface; a view of another class under
      // this id throws ClassCastException instead of being reported missing.
      ArAreaRoomSurface glRulerShow = rootView.findViewById(id);
      if (glRulerShow == null) {
        break missingId;
      }

      id = ArRulerRes.ViewIds.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = ArRulerRes.ViewIds.iv_auto_close;
      ImageView ivAutoClose = rootView.findViewById(id);
      if (ivAutoClose == null) {
        break missingId;
      }

      id = ArRulerRes.ViewIds.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = ArRulerRes.ViewIds.iv_cut;
      ImageView ivCut = rootView.findViewById(id);
      if (ivCut == null) {
        break missingId;
      }

      // A failure at any step discards the views found so far, since they are only local
      // variables.
      id = ArRulerRes.ViewIds.iv_cut_tip;
      ImageView ivCutTip = rootView.findViewById(id);
      if (ivCutTip == null) {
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

      // Auto-close and cut lookups exist only in this binding; the area binding checks result
      // views instead.
      id = ArRulerRes.ViewIds.ll_auto_close;
      LinearLayout llAutoClose = rootView.findViewById(id);
      if (llAutoClose == null) {
        break missingId;
      }

      id = ArRulerRes.ViewIds.ll_cut;
      LinearLayout llCut = rootView.findViewById(id);
      if (llCut == null) {
        break missingId;
      }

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

      // Example: if both ll_cut and tv_auto_close were absent, the ll_cut check comes first, so
      // its id is the one reported.
      id = ArRulerRes.ViewIds.tv_auto_close;
      TextView tvAutoClose = rootView.findViewById(id);
      if (tvAutoClose == null) {
        break missingId;
      }

      id = ArRulerRes.ViewIds.tv_cut;
      TextView tvCut = rootView.findViewById(id);
      if (tvCut == null) {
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

      id = ArRulerRes.ViewIds.tv_tip_bottom;
      // Last of the 24 lookups; passing it means every required view was found.
      TextView tvTipBottom = rootView.findViewById(id);
      if (tvTipBottom == null) {
        break missingId;
      }

      // The root is cast here, so bind accepts any View but succeeds only with a RelativeLayout
      // root.
      return new ActivityArAreaRoomHwBinding((RelativeLayout) rootView, glRulerShow, ivAdd,
          ivAutoClose, ivClose, ivCut, ivCutTip, ivDeleteAll, ivPre, ivQuestion, ivTip,
          llAutoClose, llCut, llDeleteAll, llFunc, llNoPlane, llPre, lott, rl1, rlBottom,
          tvAutoClose, tvCut, tvDeleteAll, tvPre, tvTipBottom);
    }
    // id still names the lookup that broke out, such as iv_cut when only that view is absent, and
    // getResourceName gives it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException with that resource name, so bind never
    // returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
