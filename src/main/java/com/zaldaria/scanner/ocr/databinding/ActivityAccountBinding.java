/*
 * Holds typed references to twelve views of the account page plus its LinearLayout root, so page
 * code reads fields instead of calling findViewById. Both inflate overloads end in bind, which
 * looks the ids up in declaration order and either builds the binding or throws
 * NullPointerException naming the first id not found. Fields are final and set once in the private
 * constructor, so a binding never points at views of another inflation.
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

/**
 * Binding for R.layout.activity_account: the account page (name, VIP state and date, phone binding, device model, logout, account deletion).
 */
public final class ActivityAccountBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, whose covariant LinearLayout return type spares callers a
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final RelativeLayout rlDestroyAccount;

  @NonNull
  public final RelativeLayout rlPhoneBind;

  @NonNull
  public final RelativeLayout rlVipDate;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountState;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvPhoneBind;

  @NonNull
  public final TextView tvVipDate;

  private ActivityAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow, @NonNull ImageView ivClose, @NonNull LinearLayout llInfo, @NonNull RelativeLayout rlDestroyAccount, @NonNull RelativeLayout rlPhoneBind, @NonNull RelativeLayout rlVipDate, @NonNull TextView tvAccountName, @NonNull TextView tvAccountState, @NonNull TextView tvLogout, @NonNull TextView tvModel, @NonNull TextView tvPhoneBind, @NonNull TextView tvVipDate) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivClose = ivClose;
    this.llInfo = llInfo;
    this.rlDestroyAccount = rlDestroyAccount;
    this.rlPhoneBind = rlPhoneBind;
    this.rlVipDate = rlVipDate;
    this.tvAccountName = tvAccountName;
    this.tvAccountState = tvAccountState;
    this.tvLogout = tvLogout;
    this.tvModel = tvModel;
    this.tvPhoneBind = tvPhoneBind;
    this.tvVipDate = tvVipDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes from the XML have nothing to build
    // layout params against, so they are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view itself below, so root is always the
    // inflated view; with true, inflate would return the parent and bind would search the wrong
    // tree.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // id is set before every lookup so that after a break it still holds the id that failed.
      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.rlDestroyAccount;
      RelativeLayout rlDestroyAccount = rootView.findViewById(id);
      if (rlDestroyAccount == null) {
        break missingId;
      }

      id = R.id.rlPhoneBind;
      RelativeLayout rlPhoneBind = rootView.findViewById(id);
      if (rlPhoneBind == null) {
        break missingId;
      }

      id = R.id.rlVipDate;
      RelativeLayout rlVipDate = rootView.findViewById(id);
      if (rlVipDate == null) {
        break missingId;
      }

      id = R.id.tvAccountName;
      TextView tvAccountName = rootView.findViewById(id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tvAccountState;
      TextView tvAccountState = rootView.findViewById(id);
      if (tvAccountState == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvModel;
      TextView tvModel = rootView.findViewById(id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tvPhoneBind;
      TextView tvPhoneBind = rootView.findViewById(id);
      if (tvPhoneBind == null) {
        break missingId;
      }

      id = R.id.tvVipDate;
      TextView tvVipDate = rootView.findViewById(id);
      if (tvVipDate == null) {
        break missingId;
      }

      // The cast is checked only at run time: a layout whose root is not a LinearLayout throws
      // ClassCastException here, after all twelve lookups succeeded.
      return new ActivityAccountBinding((LinearLayout) rootView, ivArrow, ivClose, llInfo, rlDestroyAccount, rlPhoneBind, rlVipDate, tvAccountName, tvAccountState, tvLogout, tvModel, tvPhoneBind, tvVipDate);
    }
    // getResourceName gives package:type/entry, for example com.zaldaria.scanner.ocr:id/tvVipDate
    // when the last lookup failed, and throws Resources.NotFoundException for an id these
    // resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; a missing view fails at bind time
    // rather than at first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
