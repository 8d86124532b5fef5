/*
 * Holds typed references to the six child views of the dialog_first_discount layout, whose root
 * must be a RelativeLayout. inflate creates the layout and bind resolves ivGet, rl1,
 * tvDiscountPrice, tvMinute, tvMs and tvSecond in that order. bind throws on the first view that
 * is absent; otherwise the private constructor stores all six.
 */
package com.zaldaria.scanner.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldaria.scanner.ocr.R;

public final class DialogFirstDiscountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGet;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvMs;

  @NonNull
  public final TextView tvSecond;

  /**
   * Called only from bind, with every reference already checked for null.
   */
  private DialogFirstDiscountBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGet,
      @NonNull RelativeLayout rl1, @NonNull TextView tvDiscountPrice, @NonNull TextView tvMinute,
      @NonNull TextView tvMs, @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.ivGet = ivGet;
    this.rl1 = rl1;
    this.tvDiscountPrice = tvDiscountPrice;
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
  public static DialogFirstDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so that the inflater returns the layout's own root, not
    // the parent, which is what bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_first_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstDiscountBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups stop at the first absent id. If tvMinute is missing, ivGet, rl1 and tvDiscountPrice
    // have already been found, id equals R.id.tvMinute, and the block exits to the throw.
    missingId: {
      id = R.id.ivGet;
      ImageView ivGet = rootView.findViewById(id);
      if (ivGet == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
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

      id = R.id.tvSecond;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new DialogFirstDiscountBinding((RelativeLayout) rootView, ivGet, rl1, tvDiscountPrice,
          tvMinute, tvMs, tvSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps the constructor's non-null contract for all six fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
