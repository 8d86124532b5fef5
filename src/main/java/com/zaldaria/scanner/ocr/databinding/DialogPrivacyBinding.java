/*
 * Wraps the view tree of the dialog_privacy layout and exposes its nine required child views as
 * public final fields. Both inflate overloads build the tree and pass its root to bind, and bind
 * can also take a tree built elsewhere. bind looks up each child by id in a fixed order and throws
 * on the first one absent, so the private constructor runs only when every view was found.
 */
package com.zaldaria.scanner.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldaria.scanner.ocr.R;

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final LinearLayout llTick;

  @NonNull
  public final RelativeLayout rlAgree;

  @NonNull
  public final RelativeLayout rlDisagree;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserPrivacy;

  @NonNull
  public final TextView tvUserProtocol;

  private DialogPrivacyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTick,
      @NonNull LinearLayout llTick, @NonNull RelativeLayout rlAgree,
      @NonNull RelativeLayout rlDisagree, @NonNull ScrollView scroll, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull TextView tvUserPrivacy, @NonNull TextView tvUserProtocol) {
    // Stores the views as given without checks: the constructor is private, and bind, its only
    // caller, has already rejected nulls.
    this.rootView = rootView;
    this.ivTick = ivTick;
    this.llTick = llTick;
    this.rlAgree = rlAgree;
    this.rlDisagree = rlDisagree;
    this.scroll = scroll;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvUserPrivacy = tvUserPrivacy;
    this.tvUserProtocol = tvUserProtocol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build fitting layout params for the root. attachToRoot
    // stays false so the call returns the layout root itself rather than the parent, and attaching
    // happens below.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by resource name.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the view that was missing.
      // For example, if tvTitle is absent, the six lookups from ivTick through tvContent succeed
      // and id is left as R.id.tvTitle.
      id = R.id.ivTick;
      ImageView ivTick = rootView.findViewById(id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.llTick;
      LinearLayout llTick = rootView.findViewById(id);
      if (llTick == null) {
        break missingId;
      }

      id = R.id.rlAgree;
      RelativeLayout rlAgree = rootView.findViewById(id);
      if (rlAgree == null) {
        break missingId;
      }

      id = R.id.rlDisagree;
      RelativeLayout rlDisagree = rootView.findViewById(id);
      if (rlDisagree == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserPrivacy;
      TextView tvUserPrivacy = rootView.findViewById(id);
      if (tvUserPrivacy == null) {
        break missingId;
      }

      id = R.id.tvUserProtocol;
      TextView tvUserProtocol = rootView.findViewById(id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new DialogPrivacyBinding((RelativeLayout) rootView, ivTick, llTick, rlAgree,
          rlDisagree, scroll, tvContent, tvTitle, tvUserPrivacy, tvUserProtocol);
    }
    // getResourceName returns the full package:type/entry name, so the tvTitle case above produces
    // a message ending in :id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
