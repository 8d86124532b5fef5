/*
 * Inflates or binds the dialog_save_paper layout and hands back its nine child views as public
 * final fields. The two inflate overloads lead to bind, which checks the views in declaration
 * order. It then either builds the binding through the private constructor or throws, naming the
 * first ID not found. Instances are not changed after construction.
 */
package com.zaldaria.scanner.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldaria.scanner.ocr.R;

public final class DialogSavePaperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final RelativeLayout rlSelect2;

  @NonNull
  public final RelativeLayout rlSelectContain;

  @NonNull
  public final FrameLayout selectContain;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSelect2;

  /**
   * Private, so bind is the only way an instance is made, and every field is non-null when it is.
   */
  private DialogSavePaperBinding(@NonNull RelativeLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView ivClose, @NonNull RelativeLayout rlSelect,
      @NonNull RelativeLayout rlSelect2, @NonNull RelativeLayout rlSelectContain,
      @NonNull FrameLayout selectContain, @NonNull TextView tvConfirm, @NonNull TextView tvSelect,
      @NonNull TextView tvSelect2) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivClose = ivClose;
    this.rlSelect = rlSelect;
    this.rlSelect2 = rlSelect2;
    this.rlSelectContain = rlSelectContain;
    this.selectContain = selectContain;
    this.tvConfirm = tvConfirm;
    this.tvSelect = tvSelect;
    this.tvSelect2 = tvSelect2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSavePaperBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, and the
    // result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSavePaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout parameters from it without
    // attaching. The addView below does the attaching, which requires parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_save_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSavePaperBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    // Leaving this block by break skips the return, so the code after it runs only when a lookup
    // came back null.
    missingId: {
      id = R.id.etInput;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlSelect;
      RelativeLayout rlSelect = rootView.findViewById(id);
      if (rlSelect == null) {
        break missingId;
      }

      id = R.id.rlSelect2;
      RelativeLayout rlSelect2 = rootView.findViewById(id);
      if (rlSelect2 == null) {
        break missingId;
      }

      id = R.id.rlSelectContain;
      RelativeLayout rlSelectContain = rootView.findViewById(id);
      if (rlSelectContain == null) {
        break missingId;
      }

      id = R.id.selectContain;
      FrameLayout selectContain = rootView.findViewById(id);
      if (selectContain == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvSelect2;
      TextView tvSelect2 = rootView.findViewById(id);
      if (tvSelect2 == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Any other root type throws
      // ClassCastException, and only after all nine lookups have succeeded.
      return new DialogSavePaperBinding((RelativeLayout) rootView, etInput, ivClose, rlSelect,
          rlSelect2, rlSelectContain, selectContain, tvConfirm, tvSelect, tvSelect2);
    }
    // id is left at the failing lookup. For example, if tvConfirm and tvSelect2 are both missing,
    // the message names tvConfirm, since it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
