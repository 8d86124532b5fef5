/*
 * Binds the card-copy result screen's layout, R.layout.activity_card_copy_result, to eight typed
 * view references, one of them a RecyclerView. Views are obtained through the same
 * inflate-then-bind path as the preview binding. bind checks each view in order and throws naming
 * the first missing ID; otherwise it builds an object of final references that never change.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldaria.scanner.ocr.R;

public final class ActivityCardCopyResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ActivityCardCopyResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlDelete,
      @NonNull RelativeLayout rlEdit, @NonNull RelativeLayout rlShare, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llBottom = llBottom;
    this.recyclerView = recyclerView;
    this.rlDelete = rlDelete;
    this.rlEdit = rlEdit;
    this.rlShare = rlShare;
    this.rlTop = rlTop;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardCopyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardCopyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root, not the parent. Passing true
    // for attachToParent with a null parent fails on addView below.
    View root = inflater.inflate(R.layout.activity_card_copy_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardCopyResultBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still set to that view's ID. The return inside the block
    // skips the error path.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The binding only finds this RecyclerView and sets no adapter or layout manager on it; that
      // is left to the code using the binding.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlDelete;
      RelativeLayout rlDelete = rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rlEdit;
      RelativeLayout rlEdit = rootView.findViewById(id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.rlShare;
      RelativeLayout rlShare = rootView.findViewById(id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a RelativeLayout. Any other root type throws
      // ClassCastException here, even though all eight lookups succeeded.
      return new ActivityCardCopyResultBinding((RelativeLayout) rootView, ivClose, llBottom,
          recyclerView, rlDelete, rlEdit, rlShare, rlTop, tvTitle);
    }
    // For example, if rlEdit is absent, id is R.id.rlEdit here and the message ends with the
    // package name followed by ":id/rlEdit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
