/*
 * Inflates the custom fast login layout and wraps its RelativeLayout root, with no child view
 * fields. inflate passes the new view to bind, which checks it for null and casts it.
 */
package com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.R;

public final class FastLoginDiyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FastLoginDiyBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastLoginDiyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastLoginDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; the view is added to it below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fast_login_diy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastLoginDiyBinding bind(@NonNull View rootView) {
    // Rejects null with a NullPointerException whose message is rootView, before the
    // RelativeLayout cast can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FastLoginDiyBinding((RelativeLayout) rootView);
  }
}
