/*
 * Holds typed references to the root RelativeLayout of the activity_vip_first layout and to
 * twenty-four views inside it, including a Banner from the com.youth.banner library. inflate
 * creates the tree, attaches it to a parent by hand if asked, and hands it to bind. bind checks
 * the children one by one, in a fixed order. A missing view ends the lookup and raises an
 * exception naming its resource id; otherwise the private constructor copies the views into final
 * fields. getRoot gives back the top view.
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
import com.youth.banner.Banner;

/**
 * As a ViewBinding, the top view is available through getRoot to code that does not know this
 * layout's contents.
 */
public final class ActivityVipFirstBinding implements ViewBinding {
  /**
   * Only getRoot exposes this view; bind's cast means the layout's top element has to be a
   * RelativeLayout or binding throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * findViewById is generic, so the Banner lookup in bind casts whatever view carries this id; a
   * view of another class under that id causes a ClassCastException rather than a null.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView iv01Tip;

  @NonNull
  public final ImageView ivAli;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final LinearLayout llAli;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llPeriodTip;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llPriceContain;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final RelativeLayout rlBuy;

  @NonNull
  public final TextView tvBuyTxt;

  @NonNull
  public final TextView tvBuyVipUrl;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvMs;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSecond;

  /**
   * Only bind calls this, and only with views it has already checked for null; the parameter order
   * must match the argument list at the end of bind.
   */
  private ActivityVipFirstBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull ImageView iv01Tip, @NonNull ImageView ivAli, @NonNull ImageView ivClose,
      @NonNull ImageView ivComment, @NonNull ImageView ivTick, @NonNull ImageView ivWx,
      @NonNull LinearLayout llAli, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llDiscount, @NonNull LinearLayout llPeriodTip,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llPriceContain,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llWx, @NonNull RelativeLayout rlBuy,
      @NonNull TextView tvBuyTxt, @NonNull TextView tvBuyVipUrl, @NonNull TextView tvDiscountPrice,
      @NonNull TextView tvHour, @NonNull TextView tvMinute, @NonNull TextView tvMs,
      @NonNull TextView tvPrice, @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.banner = banner;
    this.iv01Tip = iv01Tip;
    this.ivAli = ivAli;
    this.ivClose = ivClose;
    this.ivComment = ivComment;
    this.ivTick = ivTick;
    this.ivWx = ivWx;
    this.llAli = llAli;
    this.llBottom = llBottom;
    this.llDiscount = llDiscount;
    this.llPeriodTip = llPeriodTip;
    this.llPrice = llPrice;
    this.llPriceContain = llPriceContain;
    this.llTime = llTime;
    this.llWx = llWx;
    this.rlBuy = rlBuy;
    this.tvBuyTxt = tvBuyTxt;
    this.tvBuyVipUrl = tvBuyVipUrl;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvMs = tvMs;
    this.tvPrice = tvPrice;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that creates a detached tree whose root receives no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater, so the returned root is the layout's own
    // top view even when attaching, not the parent the inflater would otherwise return; the parent
    // still provides layout parameters.
    View root = inflater.inflate(R.layout.activity_vip_first, parent, false);
    // A true flag with a null parent reaches addView on null, so callers that attach must supply
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups top to bottom and returns only a fully filled binding; otherwise it throws.
   */
  @NonNull
  public static ActivityVipFirstBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value names the failed lookup after a break.
    int id;
    // Each failed check breaks out of this block, skipping the return and reaching the shared
    // throw at the end.
    missingId: {
      // Assigning id before each search determines what is reported when several views are
      // missing: if both ivComment and tvHour are absent, the loop stops at ivComment, since it
      // comes first, and tvHour is never searched.
      id = R.id.banner;
      // The search covers rootView and its descendants and takes the first match it finds, so a
      // duplicated id binds whichever copy the traversal reaches first.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv01Tip;
      ImageView iv01Tip = rootView.findViewById(id);
      if (iv01Tip == null) {
        break missingId;
      }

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

      id = R.id.ivComment;
      ImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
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

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llDiscount;
      LinearLayout llDiscount = rootView.findViewById(id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.llPeriodTip;
      LinearLayout llPeriodTip = rootView.findViewById(id);
      if (llPeriodTip == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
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

      id = R.id.tvDiscountPrice;
      TextView tvDiscountPrice = rootView.findViewById(id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = rootView.findViewById(id);
      if (tvHour == null) {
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

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the cast checks the top element's type last.
      return new ActivityVipFirstBinding((RelativeLayout) rootView, banner, iv01Tip, ivAli, ivClose,
          ivComment, ivTick, ivWx, llAli, llBottom, llDiscount, llPeriodTip, llPrice, llPriceContain,
          llTime, llWx, rlBuy, tvBuyTxt, tvBuyVipUrl, tvDiscountPrice, tvHour, tvMinute, tvMs,
          tvPrice, tvSecond);
    }
    // Converts the failed numeric id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, so a layout that lacks a required view is caught before any field is
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
