/*
 * Binds the card-copy preview screen's layout to typed view references, so callers need not look
 * views up by ID themselves. Callers either call inflate, which inflates
 * R.layout.activity_card_copy_preview and hands the result to bind, or call bind directly on a
 * view that is already inflated. bind looks up each of the thirty-three child views in a fixed
 * order. It stops and throws at the first one that is absent; otherwise it passes every reference
 * to the private constructor. The resulting object holds only final references, so its fields
 * never change after construction and it keeps no other state.
 */
package com.zaldaria.scanner.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldaria.scanner.ocr.R;

public final class ActivityCardCopyPreviewBinding implements ViewBinding {
  /**
   * Root view handed to bind. It must be a RelativeLayout because bind casts it, and getRoot
   * returns it as the binding's root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalScrollView filterScroll;

  @NonNull
  public final ImageView ivApplyAll;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final ImageView ivDragClose;

  @NonNull
  public final ImageView ivFilterIcon;

  @NonNull
  public final ImageView ivFilterType;

  @NonNull
  public final ImageView ivReplace;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivWater;

  @NonNull
  public final LinearLayout llContain;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llFuncBottom;

  @NonNull
  public final RelativeLayout rlBottomContain;

  @NonNull
  public final RelativeLayout rlCrop;

  @NonNull
  public final RelativeLayout rlDrag;

  @NonNull
  public final RelativeLayout rlDragContain;

  @NonNull
  public final RelativeLayout rlExport;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RelativeLayout rlFilterContain;

  @NonNull
  public final RelativeLayout rlFunc;

  @NonNull
  public final RelativeLayout rlReplace;

  @NonNull
  public final RelativeLayout rlSave;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlWater;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvApplyComplete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvReplace;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWater;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   * The constructor only stores the references and does no checks of its own.
   */
  private ActivityCardCopyPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalScrollView filterScroll, @NonNull ImageView ivApplyAll,
      @NonNull ImageView ivClose, @NonNull ImageView ivDrag, @NonNull ImageView ivDragClose,
      @NonNull ImageView ivFilterIcon, @NonNull ImageView ivFilterType,
      @NonNull ImageView ivReplace, @NonNull ImageView ivShare, @NonNull ImageView ivWater,
      @NonNull LinearLayout llContain, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llFuncBottom, @NonNull RelativeLayout rlBottomContain,
      @NonNull RelativeLayout rlCrop, @NonNull RelativeLayout rlDrag,
      @NonNull RelativeLayout rlDragContain, @NonNull RelativeLayout rlExport,
      @NonNull RelativeLayout rlFilter, @NonNull RelativeLayout rlFilterContain,
      @NonNull RelativeLayout rlFunc, @NonNull RelativeLayout rlReplace,
      @NonNull RelativeLayout rlSave, @NonNull RelativeLayout rlShare, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlWater, @NonNull ScrollView scrollView,
      @NonNull TextView tvApplyComplete, @NonNull TextView tvEdit, @NonNull TextView tvReplace,
      @NonNull TextView tvShare, @NonNull TextView tvTitle, @NonNull TextView tvWater) {
    this.rootView = rootView;
    this.filterScroll = filterScroll;
    this.ivApplyAll = ivApplyAll;
    this.ivClose = ivClose;
    this.ivDrag = ivDrag;
    this.ivDragClose = ivDragClose;
    this.ivFilterIcon = ivFilterIcon;
    this.ivFilterType = ivFilterType;
    this.ivReplace = ivReplace;
    this.ivShare = ivShare;
    this.ivWater = ivWater;
    this.llContain = llContain;
    this.llFilter = llFilter;
    this.llFuncBottom = llFuncBottom;
    this.rlBottomContain = rlBottomContain;
    this.rlCrop = rlCrop;
    this.rlDrag = rlDrag;
    this.rlDragContain = rlDragContain;
    this.rlExport = rlExport;
    this.rlFilter = rlFilter;
    this.rlFilterContain = rlFilterContain;
    this.rlFunc = rlFunc;
    this.rlReplace = rlReplace;
    this.rlSave = rlSave;
    this.rlShare = rlShare;
    this.rlTop = rlTop;
    this.rlWater = rlWater;
    this.scrollView = scrollView;
    this.tvApplyComplete = tvApplyComplete;
    this.tvEdit = tvEdit;
    this.tvReplace = tvReplace;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.tvWater = tvWater;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance on every call. When inflate was called without attaching, this is
    // the view the caller must pass to setContentView or add to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityCardCopyPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent
    // and the caller must place getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardCopyPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, but
    // attachToRoot is always false here. With true, inflate would return the parent instead of the
    // layout's root, and bind would search and cast the wrong view, so attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_card_copy_preview, parent, false);
    // If attachToParent is true and parent is null, addView is called on null and throws
    // NullPointerException. Callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is shared by both inflate overloads and by direct callers, so the same missing-view
    // check applies on every path.
    return bind(root);
  }

  @NonNull
  public static ActivityCardCopyPreviewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup being tried. It is declared outside the labeled block so that
    // after a break it still names the view that was not found.
    int id;
    // Labeled block: each failed lookup breaks out of it to the error path below. The success path
    // returns from inside it, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.filterScroll;
      // findViewById searches rootView and its descendants. A null result means the inflated
      // hierarchy has no view with this ID.
      HorizontalScrollView filterScroll = rootView.findViewById(id);
      if (filterScroll == null) {
        break missingId;
      }

      // Lookups run in field order, and when several views are missing only the first is reported.
      // For example, if filterScroll and ivApplyAll are found but ivClose is not, id holds
      // R.id.ivClose at the break and the exception names that ID.
      id = R.id.ivApplyAll;
      ImageView ivApplyAll = rootView.findViewById(id);
      if (ivApplyAll == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDrag;
      ImageView ivDrag = rootView.findViewById(id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.ivDragClose;
      ImageView ivDragClose = rootView.findViewById(id);
      if (ivDragClose == null) {
        break missingId;
      }

      id = R.id.ivFilterIcon;
      ImageView ivFilterIcon = rootView.findViewById(id);
      if (ivFilterIcon == null) {
        break missingId;
      }

      id = R.id.ivFilterType;
      ImageView ivFilterType = rootView.findViewById(id);
      if (ivFilterType == null) {
        break missingId;
      }

      id = R.id.ivReplace;
      ImageView ivReplace = rootView.findViewById(id);
      if (ivReplace == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivWater;
      ImageView ivWater = rootView.findViewById(id);
      if (ivWater == null) {
        break missingId;
      }

      id = R.id.llContain;
      LinearLayout llContain = rootView.findViewById(id);
      if (llContain == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = rootView.findViewById(id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.llFuncBottom;
      LinearLayout llFuncBottom = rootView.findViewById(id);
      if (llFuncBottom == null) {
        break missingId;
      }

      id = R.id.rlBottomContain;
      RelativeLayout rlBottomContain = rootView.findViewById(id);
      if (rlBottomContain == null) {
        break missingId;
      }

      id = R.id.rlCrop;
      RelativeLayout rlCrop = rootView.findViewById(id);
      if (rlCrop == null) {
        break missingId;
      }

      id = R.id.rlDrag;
      RelativeLayout rlDrag = rootView.findViewById(id);
      if (rlDrag == null) {
        break missingId;
      }

      id = R.id.rlDragContain;
      RelativeLayout rlDragContain = rootView.findViewById(id);
      if (rlDragContain == null) {
        break missingId;
      }

      id = R.id.rlExport;
      RelativeLayout rlExport = rootView.findViewById(id);
      if (rlExport == null) {
        break missingId;
      }

      id = R.id.rlFilter;
      RelativeLayout rlFilter = rootView.findViewById(id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.rlFilterContain;
      RelativeLayout rlFilterContain = rootView.findViewById(id);
      if (rlFilterContain == null) {
        break missingId;
      }

      id = R.id.rlFunc;
      RelativeLayout rlFunc = rootView.findViewById(id);
      if (rlFunc == null) {
        break missingId;
      }

      id = R.id.rlReplace;
      RelativeLayout rlReplace = rootView.findViewById(id);
      if (rlReplace == null) {
        break missingId;
      }

      id = R.id.rlSave;
      RelativeLayout rlSave = rootView.findViewById(id);
      if (rlSave == null) {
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

      id = R.id.rlWater;
      RelativeLayout rlWater = rootView.findViewById(id);
      if (rlWater == null) {
        break missingId;
      }

      // This is a vertical ScrollView, distinct from the HorizontalScrollView bound as
      // filterScroll; each is matched by its own ID and type.
      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvApplyComplete;
      TextView tvApplyComplete = rootView.findViewById(id);
      if (tvApplyComplete == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvReplace;
      TextView tvReplace = rootView.findViewById(id);
      if (tvReplace == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all thirty-three views were found.
      id = R.id.tvWater;
      TextView tvWater = rootView.findViewById(id);
      if (tvWater == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout. Any other root type throws
      // ClassCastException here, even after every lookup has passed.
      return new ActivityCardCopyPreviewBinding((RelativeLayout) rootView, filterScroll, ivApplyAll,
          ivClose, ivDrag, ivDragClose, ivFilterIcon, ivFilterType, ivReplace, ivShare, ivWater,
          llContain, llFilter, llFuncBottom, rlBottomContain, rlCrop, rlDrag, rlDragContain,
          rlExport, rlFilter, rlFilterContain, rlFunc, rlReplace, rlSave, rlShare, rlTop, rlWater,
          scrollView, tvApplyComplete, tvEdit, tvReplace, tvShare, tvTitle, tvWater);
    }
    // getResourceName turns the numeric ID into its full name in the form package:id/entry. If
    // tvWater were the missing view, the message would end with the package name followed by
    // ":id/tvWater".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws instead of yielding null, which keeps the @NonNull contract of every
    // field and of the return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
