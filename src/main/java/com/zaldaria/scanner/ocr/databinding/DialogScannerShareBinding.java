/*
 * Inflates or binds the dialog_scanner_share layout and exposes its four RelativeLayout children
 * rlAlbum, rlMore, rlQQ and rlWx. Both inflate overloads call bind. bind resolves each child by ID
 * in that order and only then wraps them together with the root. Any absent ID ends binding with a
 * NullPointerException naming that ID.
 */
package com.zaldaria.scanner.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldaria.scanner.ocr.R;

public final class DialogScannerShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlAlbum;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final RelativeLayout rlQQ;

  @NonNull
  public final RelativeLayout rlWx;

  private DialogScannerShareBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlAlbum, @NonNull RelativeLayout rlMore,
      @NonNull RelativeLayout rlQQ, @NonNull RelativeLayout rlWx) {
    this.rootView = rootView;
    this.rlAlbum = rlAlbum;
    this.rlMore = rlMore;
    this.rlQQ = rlQQ;
    this.rlWx = rlWx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScannerShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScannerShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout parameters, with attaching left to the
    // addView below. That addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_scanner_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScannerShareBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    // A break out of this labelled block bypasses the return, so only a failed lookup reaches the
    // exception code after it.
    missingId: {
      id = R.id.rlAlbum;
      RelativeLayout rlAlbum = rootView.findViewById(id);
      if (rlAlbum == null) {
        break missingId;
      }

      id = R.id.rlMore;
      RelativeLayout rlMore = rootView.findViewById(id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.rlQQ;
      RelativeLayout rlQQ = rootView.findViewById(id);
      if (rlQQ == null) {
        break missingId;
      }

      id = R.id.rlWx;
      RelativeLayout rlWx = rootView.findViewById(id);
      if (rlWx == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new DialogScannerShareBinding((RelativeLayout) rootView, rlAlbum, rlMore, rlQQ, rlWx);
    }
    // id keeps the value of the failing lookup. For example, with rlQQ and rlWx both absent, rlQQ
    // is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
