/*
 * Gives typed, non-null access to the views of the fragment_me layout. Inflating through either
 * overload ends in bind, which can also be called on a root inflated elsewhere. bind resolves each
 * child by id in declaration order and stops at the first id with no view, turning it into an
 * exception that names the id. On success it passes every view to the private constructor, so an
 * instance exists only when the whole set was found.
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
 * Holds no state beyond final references to views, so one instance belongs to exactly one inflated
 * hierarchy. Every field is assigned only from a successful lookup in bind, so none can be null.
 */
public final class FragmentMeBinding implements ViewBinding {
  /**
   * Returned by getRoot and never looked up by id. bind receives it as a plain View and casts it
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFunc;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llAd;

  @NonNull
  public final LinearLayout llUpgradeVip;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlEmail;

  @NonNull
  public final RelativeLayout rlFeedBack;

  @NonNull
  public final RelativeLayout rlLifeTimeVip;

  @NonNull
  public final RelativeLayout rlLogin;

  @NonNull
  public final RelativeLayout rlModelApply;

  @NonNull
  public final RelativeLayout rlNoAd;

  @NonNull
  public final RelativeLayout rlNormalVip;

  @NonNull
  public final RelativeLayout rlNotVip;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final RelativeLayout rlVipContent;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCurrNormalVipName;

  @NonNull
  public final TextView tvCurrVipName;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvNormalVipDate;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvUpgradePrice;

  @NonNull
  public final TextView tvVipDate;

  /**
   * The only code that fills the fields, and bind is its only caller. Several arguments share the
   * RelativeLayout and TextView types, so a reordered argument list would compile but wire views
   * to the wrong fields.
   */
  private FragmentMeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFunc,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llAd, @NonNull LinearLayout llUpgradeVip,
      @NonNull LinearLayout llVip, @NonNull RelativeLayout rlAccount, @NonNull RelativeLayout rlEmail,
      @NonNull RelativeLayout rlFeedBack, @NonNull RelativeLayout rlLifeTimeVip,
      @NonNull RelativeLayout rlLogin, @NonNull RelativeLayout rlModelApply,
      @NonNull RelativeLayout rlNoAd, @NonNull RelativeLayout rlNormalVip,
      @NonNull RelativeLayout rlNotVip, @NonNull RelativeLayout rlPrivacy,
      @NonNull RelativeLayout rlUser, @NonNull RelativeLayout rlVipContent,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvCurrNormalVipName,
      @NonNull TextView tvCurrVipName, @NonNull TextView tvHour, @NonNull TextView tvMinute,
      @NonNull TextView tvNormalVipDate, @NonNull TextView tvSecond,
      @NonNull TextView tvUpgradePrice, @NonNull TextView tvVipDate) {
    this.rootView = rootView;
    this.ivFunc = ivFunc;
    this.ivIcon = ivIcon;
    this.llAd = llAd;
    this.llUpgradeVip = llUpgradeVip;
    this.llVip = llVip;
    this.rlAccount = rlAccount;
    this.rlEmail = rlEmail;
    this.rlFeedBack = rlFeedBack;
    this.rlLifeTimeVip = rlLifeTimeVip;
    this.rlLogin = rlLogin;
    this.rlModelApply = rlModelApply;
    this.rlNoAd = rlNoAd;
    this.rlNormalVip = rlNormalVip;
    this.rlNotVip = rlNotVip;
    this.rlPrivacy = rlPrivacy;
    this.rlUser = rlUser;
    this.rlVipContent = rlVipContent;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCurrNormalVipName = tvCurrNormalVipName;
    this.tvCurrVipName = tvCurrVipName;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvNormalVipDate = tvNormalVipDate;
    this.tvSecond = tvSecond;
    this.tvUpgradePrice = tvUpgradePrice;
    this.tvVipDate = tvVipDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Hands back the same object bind was given. Whether it sits in a parent depends only on which
    // inflate path created the binding.
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. The root is neither measured against a container's
    // layout params nor added to one, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching. This way inflate returns the layout
    // root, the view bind expects, and a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every field name here matches its id name, so renaming an id in the layout breaks the matching
   * R.id reference below at compile time. Lookups search the whole subtree of rootView, not just
   * its direct children.
   */
  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Leaving this block by break means a lookup returned null. The code after the block then
    // reports whichever id was assigned last.
    missingId: {
      id = R.id.ivFunc;
      // The variable's type fixes findViewById's return type. A view under R.id.ivFunc of another
      // class throws ClassCastException here rather than being treated as missing.
      ImageView ivFunc = rootView.findViewById(id);
      if (ivFunc == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llAd;
      LinearLayout llAd = rootView.findViewById(id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.llUpgradeVip;
      LinearLayout llUpgradeVip = rootView.findViewById(id);
      if (llUpgradeVip == null) {
        break missingId;
      }

      id = R.id.llVip;
      LinearLayout llVip = rootView.findViewById(id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.rlAccount;
      RelativeLayout rlAccount = rootView.findViewById(id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.rlEmail;
      RelativeLayout rlEmail = rootView.findViewById(id);
      if (rlEmail == null) {
        break missingId;
      }

      id = R.id.rlFeedBack;
      RelativeLayout rlFeedBack = rootView.findViewById(id);
      if (rlFeedBack == null) {
        break missingId;
      }

      id = R.id.rlLifeTimeVip;
      RelativeLayout rlLifeTimeVip = rootView.findViewById(id);
      if (rlLifeTimeVip == null) {
        break missingId;
      }

      id = R.id.rlLogin;
      RelativeLayout rlLogin = rootView.findViewById(id);
      if (rlLogin == null) {
        break missingId;
      }

      id = R.id.rlModelApply;
      RelativeLayout rlModelApply = rootView.findViewById(id);
      if (rlModelApply == null) {
        break missingId;
      }

      id = R.id.rlNoAd;
      RelativeLayout rlNoAd = rootView.findViewById(id);
      if (rlNoAd == null) {
        break missingId;
      }

      id = R.id.rlNormalVip;
      RelativeLayout rlNormalVip = rootView.findViewById(id);
      if (rlNormalVip == null) {
        break missingId;
      }

      id = R.id.rlNotVip;
      RelativeLayout rlNotVip = rootView.findViewById(id);
      if (rlNotVip == null) {
        break missingId;
      }

      id = R.id.rlPrivacy;
      RelativeLayout rlPrivacy = rootView.findViewById(id);
      if (rlPrivacy == null) {
        break missingId;
      }

      id = R.id.rlUser;
      RelativeLayout rlUser = rootView.findViewById(id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.rlVipContent;
      RelativeLayout rlVipContent = rootView.findViewById(id);
      if (rlVipContent == null) {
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

      id = R.id.tvCurrNormalVipName;
      TextView tvCurrNormalVipName = rootView.findViewById(id);
      if (tvCurrNormalVipName == null) {
        break missingId;
      }

      id = R.id.tvCurrVipName;
      TextView tvCurrVipName = rootView.findViewById(id);
      if (tvCurrVipName == null) {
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

      id = R.id.tvNormalVipDate;
      TextView tvNormalVipDate = rootView.findViewById(id);
      if (tvNormalVipDate == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvUpgradePrice;
      TextView tvUpgradePrice = rootView.findViewById(id);
      if (tvUpgradePrice == null) {
        break missingId;
      }

      id = R.id.tvVipDate;
      TextView tvVipDate = rootView.findViewById(id);
      if (tvVipDate == null) {
        break missingId;
      }

      // Only reached after all lookups above succeed. The root cast comes last, so a missing child
      // is reported before a wrong root type.
      return new FragmentMeBinding((RelativeLayout) rootView, ivFunc, ivIcon, llAd, llUpgradeVip,
          llVip, rlAccount, rlEmail, rlFeedBack, rlLifeTimeVip, rlLogin, rlModelApply, rlNoAd,
          rlNormalVip, rlNotVip, rlPrivacy, rlUser, rlVipContent, tv1, tv2, tvCurrNormalVipName,
          tvCurrVipName, tvHour, tvMinute, tvNormalVipDate, tvSecond, tvUpgradePrice, tvVipDate);
    }
    // Worked case: if every view up to rlModelApply is found but rlNoAd is not, id holds
    // R.id.rlNoAd. The resource name of that id goes into the message, and the lookups after it
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
