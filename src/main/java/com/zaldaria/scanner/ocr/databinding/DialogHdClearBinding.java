/*
 * Binds the single tvPercent view of the dialog_hd_clear layout, alongside its RelativeLayout
 * root, either by inflating the layout or by wrapping an existing view tree through bind.
 */
package com.zaldaria.scanner.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldaria.scanner.ocr.R;

public final class DialogHdClearBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPercent;

  private DialogHdClearBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHdClearBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached binding; the caller must attach getRoot wherever it is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHdClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_hd_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHdClearBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // With one required view, the block either returns the binding or exits with id equal to
    // R.id.tvPercent.
    missingId: {
      id = R.id.tvPercent;
      TextView tvPercent = rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new DialogHdClearBinding((RelativeLayout) rootView, tvPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, so a layout without tvPercent is reported by name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
