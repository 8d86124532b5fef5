/*
 * Inflates or binds the dialog_scanner_count_tip layout and exposes four child views: two
 * ImageViews, a LinearLayout and a TextView. Every inflate path routes through bind. bind looks
 * the views up in the order ivClose, ivTick, llTick, tvConfirm, throws naming the first one
 * absent, and casts the root to RelativeLayout.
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

public final class DialogScannerCountTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final LinearLayout llTick;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private and called only from bind once all four lookups succeed, so the public fields are
   * never null.
   */
  private DialogScannerCountTipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivTick, @NonNull LinearLayout llTick, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTick = ivTick;
    this.llTick = llTick;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScannerCountTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScannerCountTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards means parent only contributes layout
    // parameters. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_scanner_count_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScannerCountTipBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    // The return is inside this block, so falling out of it by break leads straight to the
    // exception below.
    missingId: {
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

      id = R.id.llTick;
      LinearLayout llTick = rootView.findViewById(id);
      if (llTick == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogScannerCountTipBinding((RelativeLayout) rootView, ivClose, ivTick, llTick,
          tvConfirm);
    }
    // If both ivTick and tvConfirm are missing, ivTick is reported, because lookups stop at the
    // first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
