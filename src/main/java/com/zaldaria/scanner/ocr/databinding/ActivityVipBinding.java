/*
 * Holds typed references to the root RelativeLayout of the activity_vip layout and to twenty-four
 * views inside it, so callers do not have to look views up again. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up every child by id and stops at the first one that
 * is absent, reporting its name. When every lookup succeeds, bind creates the instance through the
 * private constructor, so every public field holds a real view. The object keeps no other state.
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

/**
 * Implements ViewBinding so code that handles any binding can reach the root through getRoot
 * without knowing this layout's children.
 */
public final class ActivityVipBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the root to RelativeLayout before storing
   * it, so a layout whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAli;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final LinearLayout llAli;

  @NonNull
  public final LinearLayout llPeriodTip;

  @NonNull
  public final LinearLayout llPriceContain;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final RelativeLayout rlBuy;

  @NonNull
  public final RelativeLayout rlBuyBottom;

  @NonNull
  public final RelativeLayout rlBuyBottomContain;

  @NonNull
  public final RelativeLayout rlReduce;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvBottomInfo;

  @NonNull
  public final TextView tvBuyTxt;

  @NonNull
  public final TextView tvBuyVipUrl;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvMs;

  @NonNull
  public final TextView tvReduce;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvTop1;

  @NonNull
  public final TextView tvTopPrice;

  /**
   * Private so that bind is the only way to create an instance; adding a view means changing the
   * field, this parameter list, the assignments and the call in bind together, keeping the
   * argument order aligned.
   */
  private ActivityVipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAli,
      @NonNull ImageView ivClose, @NonNull ImageView ivTick, @NonNull ImageView ivWx,
      @NonNull LinearLayout llAli, @NonNull LinearLayout llPeriodTip,
      @NonNull LinearLayout llPriceContain, @NonNull LinearLayout llTime,
      @NonNull LinearLayout llWx, @NonNull RelativeLayout rlBuy,
      @NonNull RelativeLayout rlBuyBottom, @NonNull RelativeLayout rlBuyBottomContain,
      @NonNull RelativeLayout rlReduce, @NonNull RelativeLayout rlTop, @NonNull ScrollView scrollView,
      @NonNull TextView tvBottomInfo, @NonNull TextView tvBuyTxt, @NonNull TextView tvBuyVipUrl,
      @NonNull TextView tvMinute, @NonNull TextView tvMs, @NonNull TextView tvReduce,
      @NonNull TextView tvSecond, @NonNull TextView tvTop1, @NonNull TextView tvTopPrice) {
    this.rootView = rootView;
    this.ivAli = ivAli;
    this.ivClose = ivClose;
    this.ivTick = ivTick;
    this.ivWx = ivWx;
    this.llAli = llAli;
    this.llPeriodTip = llPeriodTip;
    this.llPriceContain = llPriceContain;
    this.llTime = llTime;
    this.llWx = llWx;
    this.rlBuy = rlBuy;
    this.rlBuyBottom = rlBuyBottom;
    this.rlBuyBottomContain = rlBuyBottomContain;
    this.rlReduce = rlReduce;
    this.rlTop = rlTop;
    this.scrollView = scrollView;
    this.tvBottomInfo = tvBottomInfo;
    this.tvBuyTxt = tvBuyTxt;
    this.tvBuyVipUrl = tvBuyVipUrl;
    this.tvMinute = tvMinute;
    this.tvMs = tvMs;
    this.tvReduce = tvReduce;
    this.tvSecond = tvSecond;
    this.tvTop1 = tvTop1;
    this.tvTopPrice = tvTopPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the tree stays detached and its root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root layout parameters that suit it, but
    // attaching is forced off here; LayoutInflater returns the parent when it attaches, and doing
    // addView by hand keeps root as the layout's own top view.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a binding with all views filled in or throws; a partly filled binding is never
   * returned.
   */
  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // The labeled block is the single failure exit: any null lookup breaks past the return below
    // to the throw, instead of repeating the error code for each view.
    missingId: {
      // id is assigned before each search, so the reported id is the first missing one in this
      // order; for example, if ivAli is found but ivClose is not, the break leaves id equal to
      // R.id.ivClose and the later views are never searched.
      id = R.id.ivAli;
      ImageView ivAli = rootView.findViewById(id);
      if (ivAli == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTick;
      ImageView ivTick = rootView.findViewById(id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.ivWx;
      ImageView ivWx = rootView.findViewById(id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.llAli;
      LinearLayout llAli = rootView.findViewById(id);
      if (llAli == null) {
        break missingId;
      }

      id = R.id.llPeriodTip;
      LinearLayout llPeriodTip = rootView.findViewById(id);
      if (llPeriodTip == null) {
        break missingId;
      }

      id = R.id.llPriceContain;
      LinearLayout llPriceContain = rootView.findViewById(id);
      if (llPriceContain == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.llWx;
      LinearLayout llWx = rootView.findViewById(id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.rlBuy;
      RelativeLayout rlBuy = rootView.findViewById(id);
      if (rlBuy == null) {
        break missingId;
      }

      id = R.id.rlBuyBottom;
      RelativeLayout rlBuyBottom = rootView.findViewById(id);
      if (rlBuyBottom == null) {
        break missingId;
      }

      id = R.id.rlBuyBottomContain;
      RelativeLayout rlBuyBottomContain = rootView.findViewById(id);
      if (rlBuyBottomContain == null) {
        break missingId;
      }

      id = R.id.rlReduce;
      RelativeLayout rlReduce = rootView.findViewById(id);
      if (rlReduce == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvBottomInfo;
      TextView tvBottomInfo = rootView.findViewById(id);
      if (tvBottomInfo == null) {
        break missingId;
      }

      id = R.id.tvBuyTxt;
      TextView tvBuyTxt = rootView.findViewById(id);
      if (tvBuyTxt == null) {
        break missingId;
      }

      id = R.id.tvBuyVipUrl;
      TextView tvBuyVipUrl = rootView.findViewById(id);
      if (tvBuyVipUrl == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      TextView tvMinute = rootView.findViewById(id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvMs;
      TextView tvMs = rootView.findViewById(id);
      if (tvMs == null) {
        break missingId;
      }

      id = R.id.tvReduce;
      TextView tvReduce = rootView.findViewById(id);
      if (tvReduce == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvTop1;
      TextView tvTop1 = rootView.findViewById(id);
      if (tvTop1 == null) {
        break missingId;
      }

      id = R.id.tvTopPrice;
      TextView tvTopPrice = rootView.findViewById(id);
      if (tvTopPrice == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed; the cast then requires the layout's
      // top element to be a RelativeLayout.
      return new ActivityVipBinding((RelativeLayout) rootView, ivAli, ivClose, ivTick, ivWx, llAli,
          llPeriodTip, llPriceContain, llTime, llWx, rlBuy, rlBuyBottom, rlBuyBottomContain,
          rlReduce, rlTop, scrollView, tvBottomInfo, tvBuyTxt, tvBuyVipUrl, tvMinute, tvMs,
          tvReduce, tvSecond, tvTop1, tvTopPrice);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a failure at the
    // ivClose step gives a message ending in id/ivClose instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without a required view fails here at bind time, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
