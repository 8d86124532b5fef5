/*
 * Inflates or binds the dialog_save_2_album layout and exposes its rlSave and tvCancel views as
 * typed, non-null fields. Both inflate overloads end in bind. bind builds an instance only when
 * both IDs resolve under a RelativeLayout root, and otherwise throws a NullPointerException
 * carrying the missing resource name.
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

public final class DialogSave2AlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlSave;

  @NonNull
  public final TextView tvCancel;

  private DialogSave2AlbumBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlSave,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.rlSave = rlSave;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSave2AlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSave2AlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is passed as false here and done by hand below, so parent only supplies layout
    // parameters. As a result, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_save_2_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSave2AlbumBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.rlSave;
      RelativeLayout rlSave = rootView.findViewById(id);
      if (rlSave == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogSave2AlbumBinding((RelativeLayout) rootView, rlSave, tvCancel);
    }
    // This line is reached only through a break, so id still holds the lookup that failed. With
    // both views absent, rlSave is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
