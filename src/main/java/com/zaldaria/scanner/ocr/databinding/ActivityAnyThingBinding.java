/*
 * Holds typed references to the eight views that the activity_any_thing layout must contain, among
 * them a ScrollView and the save and share text views. The inflate overloads create the tree and
 * pass its root to bind; bind can also be called directly on an existing root. bind searches for
 * each id under the root in a fixed sequence and builds an instance only once all of them are
 * found. Any missing id ends the search and raises an exception naming that resource.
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

/**
 * The constructor is private, so within this class only bind creates instances, and the final
 * fields stay as bind set them.
 */
public final class ActivityAnyThingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlContain;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  /**
   * Assigns the references as given, relying on bind to have rejected any null.
   */
  private ActivityAnyThingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivImg, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlContain, @NonNull RelativeLayout rlTop, @NonNull ScrollView scroll,
      @NonNull TextView tvSave, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImg = ivImg;
    this.llContent = llContent;
    this.rlContain = rlContain;
    this.rlTop = rlTop;
    this.scroll = scroll;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnyThingBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the caller a root with no parent to attach wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnyThingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; a non-null parent only provides layout
    // parameters, and attaching happens just below when asked.
    View root = inflater.inflate(R.layout.activity_any_thing, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent has to be non-null, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnyThingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Because id is written before each lookup, it holds the missing view's id when the block is
    // left. For example, with ivClose found but ivImg absent, id is R.id.ivImg.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rlContain;
      RelativeLayout rlContain = rootView.findViewById(id);
      if (rlContain == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // This point is reached only when all eight lookups succeeded; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ActivityAnyThingBinding((RelativeLayout) rootView, ivClose, ivImg, llContent,
          rlContain, rlTop, scroll, tvSave, tvShare);
    }
    // Turns the numeric id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first id found missing, following the order of the lookups.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
