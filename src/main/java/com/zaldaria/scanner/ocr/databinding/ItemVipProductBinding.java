/*
 * Holds the eight child views of the item_vip_product layout under a RelativeLayout root: one
 * ImageView, one nested RelativeLayout and six TextViews. inflate creates the tree and passes it
 * to bind, which resolves each id in turn and builds the holder only when all eight are found.
 * Every field is final and non-null once construction succeeds, so callers can set text and images
 * without further checks.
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

public final class ItemVipProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLabel;

  /**
   * A RelativeLayout child found by id, distinct from rootView.
   */
  @NonNull
  public final RelativeLayout rlPriceBg;

  @NonNull
  public final TextView tvMidTip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceEnd;

  @NonNull
  public final TextView tvPricePre;

  /**
   * Arguments follow the lookup order in bind. Swapping two TextView parameters would still
   * compile, so positions must match the assignments.
   */
  private ItemVipProductBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLabel,
      @NonNull RelativeLayout rlPriceBg, @NonNull TextView tvMidTip, @NonNull TextView tvName,
      @NonNull TextView tvOriginPrice, @NonNull TextView tvPrice, @NonNull TextView tvPriceEnd,
      @NonNull TextView tvPricePre) {
    this.rootView = rootView;
    this.ivLabel = ivLabel;
    this.rlPriceBg = rlPriceBg;
    this.tvMidTip = tvMidTip;
    this.tvName = tvName;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvPriceEnd = tvPriceEnd;
    this.tvPricePre = tvPricePre;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params. It is written to only when attachToParent is true, and must
   * then be non-null.
   */
  @NonNull
  public static ItemVipProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight lookups run in the order of the fields, and the first null stops the rest. A layout
    // missing both tvPrice and tvPricePre therefore reports tvPrice.
    missingId: {
      id = R.id.ivLabel;
      ImageView ivLabel = rootView.findViewById(id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.rlPriceBg;
      RelativeLayout rlPriceBg = rootView.findViewById(id);
      if (rlPriceBg == null) {
        break missingId;
      }

      id = R.id.tvMidTip;
      TextView tvMidTip = rootView.findViewById(id);
      if (tvMidTip == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOriginPrice;
      TextView tvOriginPrice = rootView.findViewById(id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceEnd;
      TextView tvPriceEnd = rootView.findViewById(id);
      if (tvPriceEnd == null) {
        break missingId;
      }

      id = R.id.tvPricePre;
      TextView tvPricePre = rootView.findViewById(id);
      if (tvPricePre == null) {
        break missingId;
      }

      // The root cast is unchecked and throws ClassCastException for a root of another class.
      return new ItemVipProductBinding((RelativeLayout) rootView, ivLabel, rlPriceBg, tvMidTip,
          tvName, tvOriginPrice, tvPrice, tvPriceEnd, tvPricePre);
    }
    // id still holds the failed lookup, which is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
