/*
 * Binds the activity_me layout, whose one required child is the FrameLayout with id contain, to a
 * holder that also keeps the RelativeLayout root; inflate creates the tree and bind checks and
 * wraps it.
 */
package com.zaldaria.scanner.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldaria.scanner.ocr.R;

public final class ActivityMeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contain;

  private ActivityMeBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout contain) {
    this.rootView = rootView;
    this.contain = contain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than the parent; attaching follows by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.contain;
      FrameLayout contain = rootView.findViewById(id);
      if (contain == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a root of another type throws ClassCastException only
      // once contain has been found.
      return new ActivityMeBinding((RelativeLayout) rootView, contain);
    }
    // Only the contain lookup can break, so id is R.id.contain here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
