/*
 * Holds typed references to the views of the dialog_input_line_length layout, so callers can reach
 * them without doing their own lookups. Either inflate overload builds the view tree and hands it
 * to bind. bind finds every required child by id and either returns a binding over them or throws,
 * naming the first one it could not find. Fields are set once in the private constructor, so an
 * instance refers to the same views for its whole lifetime.
 */
package com.zaldaria.scanner.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldaria.scanner.ocr.R;

public final class DialogInputLineLengthBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot, the one accessor the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llUnit;

  @NonNull
  public final RelativeLayout rlUnit;

  @NonNull
  public final TextView tvCM;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvKM;

  @NonNull
  public final TextView tvM;

  @NonNull
  public final TextView tvMM;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so the only ways to get an instance are bind and the inflate methods, and both check
   * every argument first.
   */
  private DialogInputLineLengthBinding(@NonNull RelativeLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llUnit, @NonNull RelativeLayout rlUnit,
      @NonNull TextView tvCM, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvKM, @NonNull TextView tvM, @NonNull TextView tvMM,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivArrow = ivArrow;
    this.llUnit = llUnit;
    this.rlUnit = rlUnit;
    this.tvCM = tvCM;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvKM = tvKM;
    this.tvM = tvM;
    this.tvMM = tvMM;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputLineLengthBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is left detached and the caller
    // must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputLineLengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attaching off and attaches afterwards. This way bind receives the
    // layout's own root rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.dialog_input_line_length, parent, false);
    // Passing true with a null parent fails at addView, so attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputLineLengthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order. If etInput and ivArrow are found but llUnit is not, id
      // still holds R.id.llUnit when the block is left, so the exception names that view.
      id = R.id.etInput;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llUnit;
      LinearLayout llUnit = rootView.findViewById(id);
      if (llUnit == null) {
        break missingId;
      }

      id = R.id.rlUnit;
      RelativeLayout rlUnit = rootView.findViewById(id);
      if (rlUnit == null) {
        break missingId;
      }

      id = R.id.tvCM;
      TextView tvCM = rootView.findViewById(id);
      if (tvCM == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvKM;
      TextView tvKM = rootView.findViewById(id);
      if (tvKM == null) {
        break missingId;
      }

      id = R.id.tvM;
      TextView tvM = rootView.findViewById(id);
      if (tvM == null) {
        break missingId;
      }

      id = R.id.tvMM;
      TextView tvMM = rootView.findViewById(id);
      if (tvMM == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // a ClassCastException instead of the missing-view message.
      return new DialogInputLineLengthBinding((RelativeLayout) rootView, etInput, ivArrow, llUnit,
          rlUnit, tvCM, tvCancel, tvConfirm, tvKM, tvM, tvMM, tvUnit);
    }
    // Reached only through a break. At that point id holds the first missing view's id, which is
    // turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
