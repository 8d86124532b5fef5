/*
 * Wraps the view tree inflated from R.layout.activity_multi_crop and exposes sixteen of its
 * descendant views as public final fields, with the root kept apart. Both inflate overloads finish
 * in bind. bind looks up every view by resource id in a fixed order and builds the object only
 * when each lookup succeeds; otherwise it throws an exception naming the first id it could not
 * find. Once built, an instance never changes, so callers can take the views once after inflation
 * and keep them for the life of the layout.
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
import androidx.viewpager.widget.ViewPager;

import com.zaldaria.scanner.ocr.R;

public final class ActivityMultiCropBinding implements ViewBinding {
  /**
   * The layout's top view, which must be a RelativeLayout; it is private and reached only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlAuto;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlNext;

  @NonNull
  public final RelativeLayout rlRetry;

  @NonNull
  public final RelativeLayout rlRotateLeft;

  @NonNull
  public final RelativeLayout rlSelectAll;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRotateLeft;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The constructor is private, so bind is the only way in, and bind has already checked that none
   * of these arguments is null.
   */
  private ActivityMultiCropBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout rlAuto, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlDelete, @NonNull RelativeLayout rlNext,
      @NonNull RelativeLayout rlRetry, @NonNull RelativeLayout rlRotateLeft,
      @NonNull RelativeLayout rlSelectAll, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvNumber, @NonNull TextView tvRotateLeft, @NonNull TextView tvTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llBottom = llBottom;
    this.rlAuto = rlAuto;
    this.rlBack = rlBack;
    this.rlDelete = rlDelete;
    this.rlNext = rlNext;
    this.rlRetry = rlRetry;
    this.rlRotateLeft = rlRotateLeft;
    this.rlSelectAll = rlSelectAll;
    this.rlTop = rlTop;
    this.tvNumber = tvNumber;
    this.tvRotateLeft = tvRotateLeft;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from the parent
    // without adding it. The add happens only on the next step when asked, so the root is attached
    // at most once.
    View root = inflater.inflate(R.layout.activity_multi_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a layout that lacks a required view fails
    // here in the same way on both paths.
    return bind(root);
  }

  @NonNull
  public static ActivityMultiCropBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before calling findViewById, so a break leaves id holding the first
    // view that was absent. For example, if ivClose and ivLeft are found but ivRight is not, the
    // block exits with id equal to R.id.ivRight and the error names that view.
    missingId: {
      id = R.id.ivClose;
      // findViewById searches rootView itself and all of its descendants, so these views may sit
      // at any depth.
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rlAuto;
      RelativeLayout rlAuto = rootView.findViewById(id);
      if (rlAuto == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rlDelete;
      RelativeLayout rlDelete = rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rlNext;
      RelativeLayout rlNext = rootView.findViewById(id);
      if (rlNext == null) {
        break missingId;
      }

      id = R.id.rlRetry;
      RelativeLayout rlRetry = rootView.findViewById(id);
      if (rlRetry == null) {
        break missingId;
      }

      id = R.id.rlRotateLeft;
      RelativeLayout rlRotateLeft = rootView.findViewById(id);
      if (rlRotateLeft == null) {
        break missingId;
      }

      id = R.id.rlSelectAll;
      RelativeLayout rlSelectAll = rootView.findViewById(id);
      if (rlSelectAll == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvRotateLeft;
      TextView tvRotateLeft = rootView.findViewById(id);
      if (tvRotateLeft == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The generic findViewById casts to ViewPager on assignment, so a view of another type under
      // this id throws ClassCastException instead of breaking.
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, and any other root throws
      // ClassCastException here even though every lookup succeeded.
      return new ActivityMultiCropBinding((RelativeLayout) rootView, ivClose, ivLeft, ivRight,
          llBottom, rlAuto, rlBack, rlDelete, rlNext, rlRetry, rlRotateLeft, rlSelectAll, rlTop,
          tvNumber, tvRotateLeft, tvTitle, viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
