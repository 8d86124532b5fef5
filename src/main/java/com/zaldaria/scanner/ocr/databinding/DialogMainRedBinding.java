/*
 * Binds dialog_main_red, exposing two image views, three linear layouts, a nested RelativeLayout
 * and four text views as public final fields next to a private root. The static inflate methods
 * build the tree and delegate to bind. bind resolves ten child ids one after another and either
 * wraps them all or throws for the first that is absent. Because every field is checked non-null
 * before construction, callers can use any of them without null checks.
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

public final class DialogMainRedBinding implements ViewBinding {
  /**
   * Returned by getRoot; rlContain below is looked up separately by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivUse;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTimeContain;

  @NonNull
  public final RelativeLayout rlContain;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvMs;

  @NonNull
  public final TextView tvSecond;

  /**
   * The argument order follows bind's lookup order, and each argument is stored as passed.
   */
  private DialogMainRedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivUse, @NonNull LinearLayout llCoupon, @NonNull LinearLayout llTime,
      @NonNull LinearLayout llTimeContain, @NonNull RelativeLayout rlContain,
      @NonNull TextView tvDesc, @NonNull TextView tvMinute, @NonNull TextView tvMs,
      @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivUse = ivUse;
    this.llCoupon = llCoupon;
    this.llTime = llTime;
    this.llTimeContain = llTimeContain;
    this.rlContain = rlContain;
    this.tvDesc = tvDesc;
    this.tvMinute = tvMinute;
    this.tvMs = tvMs;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainRedBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no parent. It cannot attach, so the caller must place the
    // result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here. It is used only to shape the root's layout parameters, since
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_main_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainRedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported. A layout missing both ivUse and tvSecond
      // reports ivUse, because the block breaks on the first failure.
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivUse;
      ImageView ivUse = rootView.findViewById(id);
      if (ivUse == null) {
        break missingId;
      }

      id = R.id.llCoupon;
      LinearLayout llCoupon = rootView.findViewById(id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.llTimeContain;
      LinearLayout llTimeContain = rootView.findViewById(id);
      if (llTimeContain == null) {
        break missingId;
      }

      id = R.id.rlContain;
      RelativeLayout rlContain = rootView.findViewById(id);
      if (rlContain == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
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

      id = R.id.tvSecond;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The cast throws ClassCastException if
      // the root view is not a RelativeLayout.
      return new DialogMainRedBinding((RelativeLayout) rootView, ivClose, ivUse, llCoupon, llTime,
          llTimeContain, rlContain, tvDesc, tvMinute, tvMs, tvSecond);
    }
    // id holds the last value assigned before the break, which is always the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
