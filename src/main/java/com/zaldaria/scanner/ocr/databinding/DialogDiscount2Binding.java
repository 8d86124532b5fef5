/*
 * Holds seventeen child views of the dialog_discount2 layout, of ImageView, LinearLayout,
 * RelativeLayout and TextView types, beside its RelativeLayout root. inflate reads the layout and
 * passes the root to bind, which looks up every child by id in field order and constructs the
 * holder only once all are found. Any absent view aborts with a NullPointerException naming it, so
 * a returned holder never carries a null field.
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

public final class DialogDiscount2Binding implements ViewBinding {
  /**
   * The same object getRoot returns; bind stores the view it was given after casting it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAli;

  @NonNull
  public final ImageView ivBuy;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDiscount;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final LinearLayout llAli;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTimeContain;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final RelativeLayout rlContain;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvMs;

  @NonNull
  public final TextView tvNowPrice;

  @NonNull
  public final TextView tvOriginPrice1;

  @NonNull
  public final TextView tvOriginPrice2;

  @NonNull
  public final TextView tvSecond;

  /**
   * Parameters follow field order and several share a type, five ImageViews and seven TextViews,
   * so swapping two same-typed arguments raises no type error yet stores views in the wrong
   * fields; keep this order aligned with the call in bind.
   */
  private DialogDiscount2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAli,
      @NonNull ImageView ivBuy, @NonNull ImageView ivClose, @NonNull ImageView ivDiscount,
      @NonNull ImageView ivWx, @NonNull LinearLayout llAli, @NonNull LinearLayout llTime,
      @NonNull LinearLayout llTimeContain, @NonNull LinearLayout llWx,
      @NonNull RelativeLayout rlContain, @NonNull TextView tvDiscountPrice,
      @NonNull TextView tvMinute, @NonNull TextView tvMs, @NonNull TextView tvNowPrice,
      @NonNull TextView tvOriginPrice1, @NonNull TextView tvOriginPrice2,
      @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.ivAli = ivAli;
    this.ivBuy = ivBuy;
    this.ivClose = ivClose;
    this.ivDiscount = ivDiscount;
    this.ivWx = ivWx;
    this.llAli = llAli;
    this.llTime = llTime;
    this.llTimeContain = llTimeContain;
    this.llWx = llWx;
    this.rlContain = rlContain;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvMinute = tvMinute;
    this.tvMs = tvMs;
    this.tvNowPrice = tvNowPrice;
    this.tvOriginPrice1 = tvOriginPrice1;
    this.tvOriginPrice2 = tvOriginPrice2;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscount2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscount2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root, not parent, which bind needs;
    // addView then attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_discount2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscount2Binding bind(@NonNull View rootView) {
    int id;
    // Each break exits this block with id naming the lookup that failed; e.g. if llTime is absent,
    // six earlier lookups have succeeded, the ten after it are skipped and the message names
    // llTime.
    missingId: {
      id = R.id.ivAli;
      ImageView ivAli = rootView.findViewById(id);
      if (ivAli == null) {
        break missingId;
      }

      id = R.id.ivBuy;
      ImageView ivBuy = rootView.findViewById(id);
      if (ivBuy == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDiscount;
      ImageView ivDiscount = rootView.findViewById(id);
      if (ivDiscount == null) {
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

      id = R.id.llWx;
      LinearLayout llWx = rootView.findViewById(id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.rlContain;
      // rlContain is a RelativeLayout like the root but a separate child found by id; the
      // assignment type drives findViewById's generic cast, so a mismatched view class here throws
      // ClassCastException instead of taking the break.
      RelativeLayout rlContain = rootView.findViewById(id);
      if (rlContain == null) {
        break missingId;
      }

      id = R.id.tvDiscountPrice;
      TextView tvDiscountPrice = rootView.findViewById(id);
      if (tvDiscountPrice == null) {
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

      id = R.id.tvNowPrice;
      TextView tvNowPrice = rootView.findViewById(id);
      if (tvNowPrice == null) {
        break missingId;
      }

      id = R.id.tvOriginPrice1;
      TextView tvOriginPrice1 = rootView.findViewById(id);
      if (tvOriginPrice1 == null) {
        break missingId;
      }

      id = R.id.tvOriginPrice2;
      TextView tvOriginPrice2 = rootView.findViewById(id);
      if (tvOriginPrice2 == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast needs the root passed in to be
      // a RelativeLayout.
      return new DialogDiscount2Binding((RelativeLayout) rootView, ivAli, ivBuy, ivClose,
          ivDiscount, ivWx, llAli, llTime, llTimeContain, llWx, rlContain, tvDiscountPrice,
          tvMinute, tvMs, tvNowPrice, tvOriginPrice1, tvOriginPrice2, tvSecond);
    }
    // getResourceName converts the int id of the failed lookup into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
