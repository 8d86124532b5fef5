/*
 * Binds the seven required views of the dialog_remark layout, three EditText and four TextView, to
 * public final fields. The inflate overloads create the tree and pass its root to bind. bind finds
 * each child by id in turn and aborts with an exception naming the first absent one; otherwise the
 * private constructor stores the complete set.
 */
package com.zaldaria.scanner.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldaria.scanner.ocr.R;

public final class DialogRemarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etCompany;

  @NonNull
  public final EditText etLength;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTotalLength;

  /**
   * Receives only views that bind has already checked for null.
   */
  private DialogRemarkBinding(@NonNull RelativeLayout rootView, @NonNull EditText etCompany,
      @NonNull EditText etLength, @NonNull EditText etRemark, @NonNull TextView tvClear,
      @NonNull TextView tvConfirm, @NonNull TextView tvCount, @NonNull TextView tvTotalLength) {
    this.rootView = rootView;
    this.etCompany = etCompany;
    this.etLength = etLength;
    this.etRemark = etRemark;
    this.tvClear = tvClear;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
    this.tvTotalLength = tvTotalLength;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout's own root for bind. The parent,
    // if any, only shapes the root's layout params until addView below.
    View root = inflater.inflate(R.layout.dialog_remark, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemarkBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by resource name.
    int id;
    missingId: {
      id = R.id.etCompany;
      // The generic findViewById result is cast to EditText on assignment, so a view of another
      // type under this id throws ClassCastException instead of taking the missing-view path.
      EditText etCompany = rootView.findViewById(id);
      if (etCompany == null) {
        break missingId;
      }

      id = R.id.etLength;
      EditText etLength = rootView.findViewById(id);
      if (etLength == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // If tvTotalLength, the last lookup, were absent, all six earlier lookups would succeed and
      // id would hold R.id.tvTotalLength at the break.
      id = R.id.tvTotalLength;
      TextView tvTotalLength = rootView.findViewById(id);
      if (tvTotalLength == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout.
      return new DialogRemarkBinding((RelativeLayout) rootView, etCompany, etLength, etRemark,
          tvClear, tvConfirm, tvCount, tvTotalLength);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
