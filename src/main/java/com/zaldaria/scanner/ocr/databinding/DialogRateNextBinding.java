/*
 * Exposes the four required views of the dialog_rate_next layout as public final fields. inflate
 * builds the tree and hands its root to bind, which looks up each child by id and throws on the
 * first one missing. Only a full set reaches the private constructor.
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

public final class DialogRateNextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvRate;

  /**
   * Called only from bind, once all four views were found.
   */
  private DialogRateNextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv1,
      @NonNull TextView tvClose, @NonNull TextView tvFeedback, @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.tvClose = tvClose;
    this.tvFeedback = tvFeedback;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateNextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to attach to or to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; adding the
    // root to the parent is done separately below.
    View root = inflater.inflate(R.layout.dialog_rate_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateNextBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by resource name.
    int id;
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      // If tvFeedback were missing, iv1 and tvClose would be found first and id would end as
      // R.id.tvFeedback.
      id = R.id.tvFeedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new DialogRateNextBinding((RelativeLayout) rootView, iv1, tvClose, tvFeedback, tvRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
