/*
 * Gives typed, non-null access to the views of the fragment_home_2 layout. Both inflate overloads
 * end in bind, and callers can also pass an already inflated root straight to bind. bind looks up
 * each child by id in a fixed order. Only when every lookup succeeds does it build an instance
 * whose public final fields point at those views. The first id that finds nothing aborts the
 * binding with an exception naming that id.
 */
package com.zaldaria.scanner.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldaria.scanner.ocr.R;
import com.youth.banner.Banner;

/**
 * Each instance comes from bind, the only caller of the private constructor, so every field below
 * is non-null. The fields are final, so a binding stays tied to the one hierarchy it was made from
 * and must be rebuilt if the layout is inflated again.
 */
public final class FragmentHome2Binding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the view bind was given, cast to RelativeLayout, not a
   * child found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adContain;

  /**
   * Typed as the imported Banner class, so bind accepts the view under R.id.banner only if it is
   * that class or a subclass.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivAdClose;

  @NonNull
  public final ImageView ivLoginTip;

  @NonNull
  public final ImageView ivNum1;

  @NonNull
  public final ImageView ivNum2;

  @NonNull
  public final ImageView ivNum3;

  @NonNull
  public final ImageView ivNum4;

  @NonNull
  public final ImageView ivNum5;

  @NonNull
  public final ImageView ivNum6;

  @NonNull
  public final ImageView ivNumLeft;

  @NonNull
  public final ImageView ivRightBottom;

  @NonNull
  public final ImageView ivRightTop;

  @NonNull
  public final ImageView ivVip;

  /**
   * Filled from R.id.layout_ad. Unlike the other fields here, its name does not spell its id the
   * same way, so search the layout for layout_ad.
   */
  @NonNull
  public final LinearLayout layoutAd;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llFunc;

  @NonNull
  public final LinearLayout llReduce;

  @NonNull
  public final LinearLayout llReduceNum;

  @NonNull
  public final RelativeLayout rlReduce;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView tvMoreFunc;

  @NonNull
  public final TextView tvMoreNum;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvNum3;

  @NonNull
  public final TextView tvNum4;

  @NonNull
  public final TextView tvNum5;

  @NonNull
  public final TextView tvNum6;

  @NonNull
  public final TextView tvUserID;

  /**
   * Only stores its arguments, since the null checks already ran in bind. Many arguments share a
   * type, so bind must pass them in field order; swapping two ImageViews would still compile but
   * bind the wrong views.
   */
  private FragmentHome2Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adContain,
      @NonNull Banner banner, @NonNull ImageView ivAdClose, @NonNull ImageView ivLoginTip,
      @NonNull ImageView ivNum1, @NonNull ImageView ivNum2, @NonNull ImageView ivNum3,
      @NonNull ImageView ivNum4, @NonNull ImageView ivNum5, @NonNull ImageView ivNum6,
      @NonNull ImageView ivNumLeft, @NonNull ImageView ivRightBottom, @NonNull ImageView ivRightTop,
      @NonNull ImageView ivVip, @NonNull LinearLayout layoutAd, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout llFunc, @NonNull LinearLayout llReduce,
      @NonNull LinearLayout llReduceNum, @NonNull RelativeLayout rlReduce,
      @NonNull ScrollView scroll, @NonNull TextView tvMoreFunc, @NonNull TextView tvMoreNum,
      @NonNull TextView tvNum1, @NonNull TextView tvNum2, @NonNull TextView tvNum3,
      @NonNull TextView tvNum4, @NonNull TextView tvNum5, @NonNull TextView tvNum6,
      @NonNull TextView tvUserID) {
    this.rootView = rootView;
    this.adContain = adContain;
    this.banner = banner;
    this.ivAdClose = ivAdClose;
    this.ivLoginTip = ivLoginTip;
    this.ivNum1 = ivNum1;
    this.ivNum2 = ivNum2;
    this.ivNum3 = ivNum3;
    this.ivNum4 = ivNum4;
    this.ivNum5 = ivNum5;
    this.ivNum6 = ivNum6;
    this.ivNumLeft = ivNumLeft;
    this.ivRightBottom = ivRightBottom;
    this.ivRightTop = ivRightTop;
    this.ivVip = ivVip;
    this.layoutAd = layoutAd;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llFunc = llFunc;
    this.llReduce = llReduce;
    this.llReduceNum = llReduceNum;
    this.rlReduce = rlReduce;
    this.scroll = scroll;
    this.tvMoreFunc = tvMoreFunc;
    this.tvMoreNum = tvMoreNum;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvNum4 = tvNum4;
    this.tvNum5 = tvNum5;
    this.tvNum6 = tvNum6;
    this.tvUserID = tvUserID;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from any container and is not attached,
    // so the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout params for
    // the new root, and inflate then returns the layout's own root rather than the parent, which
    // is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_home_2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws even though the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the ids below, not only one made by inflate.
   * findViewById searches the root and all its descendants, so the views need not be direct
   * children.
   */
  @NonNull
  public static FragmentHome2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.adContain;
      // findViewById takes its return type from the variable, so a view under this id that is not
      // a RelativeLayout fails with ClassCastException instead of reaching the null check.
      RelativeLayout adContain = rootView.findViewById(id);
      if (adContain == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ivAdClose;
      ImageView ivAdClose = rootView.findViewById(id);
      if (ivAdClose == null) {
        break missingId;
      }

      id = R.id.ivLoginTip;
      ImageView ivLoginTip = rootView.findViewById(id);
      if (ivLoginTip == null) {
        break missingId;
      }

      id = R.id.ivNum1;
      ImageView ivNum1 = rootView.findViewById(id);
      if (ivNum1 == null) {
        break missingId;
      }

      id = R.id.ivNum2;
      ImageView ivNum2 = rootView.findViewById(id);
      if (ivNum2 == null) {
        break missingId;
      }

      id = R.id.ivNum3;
      ImageView ivNum3 = rootView.findViewById(id);
      if (ivNum3 == null) {
        break missingId;
      }

      id = R.id.ivNum4;
      ImageView ivNum4 = rootView.findViewById(id);
      if (ivNum4 == null) {
        break missingId;
      }

      id = R.id.ivNum5;
      ImageView ivNum5 = rootView.findViewById(id);
      if (ivNum5 == null) {
        break missingId;
      }

      id = R.id.ivNum6;
      ImageView ivNum6 = rootView.findViewById(id);
      if (ivNum6 == null) {
        break missingId;
      }

      id = R.id.ivNumLeft;
      ImageView ivNumLeft = rootView.findViewById(id);
      if (ivNumLeft == null) {
        break missingId;
      }

      id = R.id.ivRightBottom;
      ImageView ivRightBottom = rootView.findViewById(id);
      if (ivRightBottom == null) {
        break missingId;
      }

      id = R.id.ivRightTop;
      ImageView ivRightTop = rootView.findViewById(id);
      if (ivRightTop == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      LinearLayout layoutAd = rootView.findViewById(id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.llFunc;
      LinearLayout llFunc = rootView.findViewById(id);
      if (llFunc == null) {
        break missingId;
      }

      id = R.id.llReduce;
      LinearLayout llReduce = rootView.findViewById(id);
      if (llReduce == null) {
        break missingId;
      }

      id = R.id.llReduceNum;
      LinearLayout llReduceNum = rootView.findViewById(id);
      if (llReduceNum == null) {
        break missingId;
      }

      id = R.id.rlReduce;
      RelativeLayout rlReduce = rootView.findViewById(id);
      if (rlReduce == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tvMoreFunc;
      TextView tvMoreFunc = rootView.findViewById(id);
      if (tvMoreFunc == null) {
        break missingId;
      }

      id = R.id.tvMoreNum;
      TextView tvMoreNum = rootView.findViewById(id);
      if (tvMoreNum == null) {
        break missingId;
      }

      id = R.id.tvNum1;
      TextView tvNum1 = rootView.findViewById(id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tvNum2;
      TextView tvNum2 = rootView.findViewById(id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tvNum3;
      TextView tvNum3 = rootView.findViewById(id);
      if (tvNum3 == null) {
        break missingId;
      }

      id = R.id.tvNum4;
      TextView tvNum4 = rootView.findViewById(id);
      if (tvNum4 == null) {
        break missingId;
      }

      id = R.id.tvNum5;
      TextView tvNum5 = rootView.findViewById(id);
      if (tvNum5 == null) {
        break missingId;
      }

      id = R.id.tvNum6;
      TextView tvNum6 = rootView.findViewById(id);
      if (tvNum6 == null) {
        break missingId;
      }

      id = R.id.tvUserID;
      TextView tvUserID = rootView.findViewById(id);
      if (tvUserID == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root is cast last, so a root that is
      // not a RelativeLayout fails only after all children are found.
      return new FragmentHome2Binding((RelativeLayout) rootView, adContain, banner, ivAdClose,
          ivLoginTip, ivNum1, ivNum2, ivNum3, ivNum4, ivNum5, ivNum6, ivNumLeft, ivRightBottom,
          ivRightTop, ivVip, layoutAd, ll1, ll2, llFunc, llReduce, llReduceNum, rlReduce, scroll,
          tvMoreFunc, tvMoreNum, tvNum1, tvNum2, tvNum3, tvNum4, tvNum5, tvNum6, tvUserID);
    }
    // Worked case: if adContain and banner are found but ivAdClose is not, id equals
    // R.id.ivAdClose when the break runs. Only that name is reported, even if later views are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
