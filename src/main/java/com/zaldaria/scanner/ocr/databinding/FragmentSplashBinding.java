/*
 * Binds one splash page's image, three text lines and skip text under a LinearLayout root. inflate
 * builds the layout without attaching, attaches it on request, and hands it to bind, which checks
 * the five ids in order and throws NullPointerException naming the first one absent.
 */
package com.zaldaria.scanner.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldaria.scanner.ocr.R;

/**
 * Binding for R.layout.fragment_splash: one guide page; ivImg sits directly in the LinearLayout root.
 */
public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvSkip;

  private FragmentSplashBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached inflation; the root's layout_ attributes are not applied because
    // no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Assigning id before each lookup leaves the failed id in place when the block is left by
      // break.
      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // Checked only at run time: a root of another type throws ClassCastException here after all
      // five views were found.
      return new FragmentSplashBinding((LinearLayout) rootView, ivImg, tv1, tv2, tv3, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout without tvSkip gives a message ending in
    // com.zaldaria.scanner.ocr:id/tvSkip.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
