/*
 * Inflates or binds the dialog_share_file layout and exposes three LinearLayout children, a
 * TextView and the root itself. bind resolves llQQ, llSystem, llWx and tvCancel by ID and throws
 * naming the first missing one. rlRoot is not looked up; it is taken from the root view.
 */
package com.zaldaria.scanner.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldaria.scanner.ocr.R;

/**
 * 分享文件
 */
public final class DialogShareFileBinding implements ViewBinding {
  /**
   * After bind, this and rlRoot refer to the same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llQQ;

  @NonNull
  public final LinearLayout llSystem;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvCancel;

  private DialogShareFileBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llQQ,
      @NonNull LinearLayout llSystem, @NonNull LinearLayout llWx, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llQQ = llQQ;
    this.llSystem = llSystem;
    this.llWx = llWx;
    this.rlRoot = rlRoot;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView, so parent here only supplies layout parameters.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareFileBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.llQQ;
      LinearLayout llQQ = rootView.findViewById(id);
      if (llQQ == null) {
        break missingId;
      }

      id = R.id.llSystem;
      LinearLayout llSystem = rootView.findViewById(id);
      if (llSystem == null) {
        break missingId;
      }

      id = R.id.llWx;
      LinearLayout llWx = rootView.findViewById(id);
      if (llWx == null) {
        break missingId;
      }

      // rlRoot is the root cast to RelativeLayout, not a lookup, so it can never be reported
      // missing. A root of another type throws ClassCastException here, before tvCancel is
      // checked.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogShareFileBinding((RelativeLayout) rootView, llQQ, llSystem, llWx, rlRoot,
          tvCancel);
    }
    // Only a break reaches this line, leaving id at the failed lookup. For example, if llSystem
    // and tvCancel are both absent, the message names llSystem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
