/*
 * Gives the result page typed access to its close icon, ad container, back-home text, path text
 * and title under a RelativeLayout root. The inflate overloads create the layout unattached and
 * pass it to bind, which checks the five ids in declaration order and stops at the first absent
 * one.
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
 * Binds the views of R.layout.activity_ad_result; bind() either returns with every field non-null or
 * throws.
 */
public final class ActivityAdResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAd;

  @NonNull
  public final TextView tvBackHome;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvTitle;

  private ActivityAdResultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llAd, @NonNull TextView tvBackHome, @NonNull TextView tvPath,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llAd = llAd;
    this.tvBackHome = tvBackHome;
    this.tvPath = tvPath;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout itself; the optional attach
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ad_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdResultBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the single error path after this labeled block; the return at
    // its end is the only exit that skips that path.
    missingId: {
      // Each id is stored before its lookup, so after a break id names the view that was missing.
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llAd;
      LinearLayout llAd = rootView.findViewById(id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.tvBackHome;
      TextView tvBackHome = rootView.findViewById(id);
      if (tvBackHome == null) {
        break missingId;
      }

      id = R.id.tvPath;
      TextView tvPath = rootView.findViewById(id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here even though all five
      // views were found.
      return new ActivityAdResultBinding((RelativeLayout) rootView, ivClose, llAd, tvBackHome,
          tvPath, tvTitle);
    }
    // For a missing tvPath, the message ends in com.zaldaria.scanner.ocr:id/tvPath, the
    // package:type/entry form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
