/*
 * Wraps the activity_scanner_count_result layout: inflate builds the view tree from that layout,
 * bind looks up every required view by id and keeps each one in a typed final field, and getRoot
 * hands back the RelativeLayout at the top of the tree. Callers must go through inflate or bind,
 * since the constructor is private, and both inflate overloads end in bind. A returned object
 * therefore always holds all twenty-two looked-up views. When any id is absent, bind throws
 * instead of returning a partly filled object.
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
import com.zaldaria.scanner.ocr.ui.view.PinchImageView;

public final class ActivityScannerCountResultBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, so callers get the top-level view through the
   * ViewBinding contract rather than through a field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and is filled once by bind with a non-null view, so callers
   * can read any of them without a null check.
   */
  @NonNull
  public final ImageView ivBad;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGood;

  /**
   * Typed as PinchImageView, so the view carrying this id in the layout must be that class or a
   * subclass; otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final PinchImageView ivImg;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llSuggest;

  @NonNull
  public final RelativeLayout rlBottomInfo;

  @NonNull
  public final RelativeLayout rlImgContain;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final RelativeLayout rlSuggest;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlTopNum;

  @NonNull
  public final TextView tvBad;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGood;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvRetake;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  /**
   * Only bind calls this, and only after every lookup has succeeded; it just stores the references
   * in parameter order.
   */
  private ActivityScannerCountResultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBad,
      @NonNull ImageView ivClose, @NonNull ImageView ivGood, @NonNull PinchImageView ivImg,
      @NonNull ImageView ivMore, @NonNull LinearLayout llCount, @NonNull LinearLayout llSuggest,
      @NonNull RelativeLayout rlBottomInfo, @NonNull RelativeLayout rlImgContain,
      @NonNull RelativeLayout rlMore, @NonNull RelativeLayout rlSuggest, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlTopNum, @NonNull TextView tvBad, @NonNull TextView tvDate,
      @NonNull TextView tvGood, @NonNull TextView tvInfo, @NonNull TextView tvRemark,
      @NonNull TextView tvReset, @NonNull TextView tvRetake, @NonNull TextView tvSave,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ivBad = ivBad;
    this.ivClose = ivClose;
    this.ivGood = ivGood;
    this.ivImg = ivImg;
    this.ivMore = ivMore;
    this.llCount = llCount;
    this.llSuggest = llSuggest;
    this.rlBottomInfo = rlBottomInfo;
    this.rlImgContain = rlImgContain;
    this.rlMore = rlMore;
    this.rlSuggest = rlSuggest;
    this.rlTop = rlTop;
    this.rlTopNum = rlTopNum;
    this.tvBad = tvBad;
    this.tvDate = tvDate;
    this.tvGood = tvGood;
    this.tvInfo = tvInfo;
    this.tvRemark = tvRemark;
    this.tvReset = tvReset;
    this.tvRetake = tvRetake;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout; this is the same object bind received
   * and cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container, and the view is left unattached for the caller to place.
   */
  @NonNull
  public static ActivityScannerCountResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerCountResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout attributes are resolved against it, but never attaches
    // here, because inflating with attachToRoot true would return the parent instead of the
    // inflated root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_scanner_count_result, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; the single-argument overload passes false, so its null parent is never
    // used.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's subtree with findViewById in a fixed order, from ivBad through tvShare,
   * and builds the binding only after all twenty-two lookups return non-null. rootView must itself
   * be a RelativeLayout, as the cast in the final constructor call requires.
   */
  @NonNull
  public static ActivityScannerCountResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Assigning id before each lookup is what lets the code after the block report which view
      // was absent. The first null breaks out, so later ids are never checked; for example, if
      // ivClose is absent, id still holds R.id.ivClose when the block is left.
      id = R.id.ivBad;
      ImageView ivBad = rootView.findViewById(id);
      if (ivBad == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGood;
      ImageView ivGood = rootView.findViewById(id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.ivImg;
      PinchImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.llCount;
      LinearLayout llCount = rootView.findViewById(id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.llSuggest;
      LinearLayout llSuggest = rootView.findViewById(id);
      if (llSuggest == null) {
        break missingId;
      }

      id = R.id.rlBottomInfo;
      RelativeLayout rlBottomInfo = rootView.findViewById(id);
      if (rlBottomInfo == null) {
        break missingId;
      }

      id = R.id.rlImgContain;
      RelativeLayout rlImgContain = rootView.findViewById(id);
      if (rlImgContain == null) {
        break missingId;
      }

      id = R.id.rlMore;
      RelativeLayout rlMore = rootView.findViewById(id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.rlSuggest;
      RelativeLayout rlSuggest = rootView.findViewById(id);
      if (rlSuggest == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlTopNum;
      RelativeLayout rlTopNum = rootView.findViewById(id);
      if (rlTopNum == null) {
        break missingId;
      }

      id = R.id.tvBad;
      TextView tvBad = rootView.findViewById(id);
      if (tvBad == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvGood;
      TextView tvGood = rootView.findViewById(id);
      if (tvGood == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvRetake;
      TextView tvRetake = rootView.findViewById(id);
      if (tvRetake == null) {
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

      // The cast throws a ClassCastException if the view passed to bind has a top element that is
      // not a RelativeLayout.
      return new ActivityScannerCountResultBinding((RelativeLayout) rootView, ivBad, ivClose,
          ivGood, ivImg, ivMore, llCount, llSuggest, rlBottomInfo, rlImgContain, rlMore, rlSuggest,
          rlTop, rlTopNum, tvBad, tvDate, tvGood, tvInfo, tvRemark, tvReset, tvRetake, tvSave,
          tvShare);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // message names the view; with tvDate absent, the message ends in id/tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller gets either a binding with every field set or
    // no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
