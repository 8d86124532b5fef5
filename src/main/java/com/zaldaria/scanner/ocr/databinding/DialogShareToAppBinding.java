/*
 * Inflates or binds the dialog_share_to_app layout and exposes an ImageView, ivClose, and four
 * TextViews: tvDingDing, tvMore, tvQQ and tvWechat. Both inflate overloads funnel into bind, which
 * looks the five IDs up in that order under a RelativeLayout root. bind returns a binding only if
 * all of them are found; otherwise it throws a NullPointerException naming the first ID that is
 * absent.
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

public final class DialogShareToAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDingDing;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvQQ;

  @NonNull
  public final TextView tvWechat;

  private DialogShareToAppBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvDingDing, @NonNull TextView tvMore, @NonNull TextView tvQQ,
      @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvDingDing = tvDingDing;
    this.tvMore = tvMore;
    this.tvQQ = tvQQ;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareToAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareToAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent just lets it build layout parameters.
    // The addView below therefore needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_share_to_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareToAppBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    // Each lookup sets id before searching, so whichever check breaks out leaves id naming its own
    // view.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvDingDing;
      TextView tvDingDing = rootView.findViewById(id);
      if (tvDingDing == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvQQ;
      TextView tvQQ = rootView.findViewById(id);
      if (tvQQ == null) {
        break missingId;
      }

      id = R.id.tvWechat;
      TextView tvWechat = rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise, after all
      // five views have been found.
      return new DialogShareToAppBinding((RelativeLayout) rootView, ivClose, tvDingDing, tvMore,
          tvQQ, tvWechat);
    }
    // For example, if tvMore and tvWechat are missing, lookups stop at tvMore and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
