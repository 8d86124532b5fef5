/*
 * Binds the tree inflated from R.layout.activity_pdf, which has a RelativeLayout root, and holds
 * thirteen descendant views, including a RecyclerView, as public final fields. Whichever inflate
 * overload a caller uses, the result comes from bind. bind resolves the views one id at a time and
 * either returns a fully populated binding or throws an exception that names the first missing id.
 * No field is ever reassigned after construction.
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

public final class ActivityPdfBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the field type fixes the root as a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPrint;

  @NonNull
  public final ImageView ivShowType;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RelativeLayout rlPrint;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTitle;

  private ActivityPdfBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivPrint, @NonNull ImageView ivShowType, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlAdd,
      @NonNull RelativeLayout rlDelete, @NonNull RelativeLayout rlEdit,
      @NonNull RelativeLayout rlPrint, @NonNull RelativeLayout rlShare,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvSelectAll, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPrint = ivPrint;
    this.ivShowType = ivShowType;
    this.llBottom = llBottom;
    this.recyclerView = recyclerView;
    this.rlAdd = rlAdd;
    this.rlDelete = rlDelete;
    this.rlEdit = rlEdit;
    this.rlPrint = rlPrint;
    this.rlShare = rlShare;
    this.rlTop = rlTop;
    this.tvSelectAll = tvSelectAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no container: no layout params come from a parent and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false at this call, so the inflater returns the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_pdf, parent, false);
    // Attaching is done by hand after inflation, only when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives every lookup one shared failure exit. Because id is written before
    // each search, a break leaves id set to the view that was not found. Example: if everything
    // through llBottom is found but recyclerView is absent, id equals R.id.recyclerView when
    // control reaches the throw.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPrint;
      ImageView ivPrint = rootView.findViewById(id);
      if (ivPrint == null) {
        break missingId;
      }

      id = R.id.ivShowType;
      ImageView ivShowType = rootView.findViewById(id);
      if (ivShowType == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The generic lookup casts to RecyclerView on assignment, so a view of a different class
      // under this id raises ClassCastException rather than taking the break.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlAdd;
      RelativeLayout rlAdd = rootView.findViewById(id);
      if (rlAdd == null) {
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

      id = R.id.rlPrint;
      RelativeLayout rlPrint = rootView.findViewById(id);
      if (rlPrint == null) {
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

      id = R.id.tvSelectAll;
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top element must be of that type or
      // this line throws.
      return new ActivityPdfBinding((RelativeLayout) rootView, ivClose, ivPrint, ivShowType,
          llBottom, recyclerView, rlAdd, rlDelete, rlEdit, rlPrint, rlShare, rlTop, tvSelectAll,
          tvTitle);
    }
    // Only a break reaches here. The resource name of the failing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
