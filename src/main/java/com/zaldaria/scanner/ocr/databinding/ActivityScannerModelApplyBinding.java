/*
 * Wraps the activity_scanner_model_apply layout, holding two EditTexts, two ImageViews, two
 * RelativeLayouts and three TextViews found under a LinearLayout root. inflate builds the tree and
 * hands it to bind. bind either returns a binding with all nine views set or throws, naming the
 * first absent id.
 */
package com.zaldaria.scanner.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldaria.scanner.ocr.R;

public final class ActivityScannerModelApplyBinding implements ViewBinding {
  /**
   * Private, so the root is read through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once by bind and never null afterwards; the same holds for each public field below.
   */
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etTypeName;

  @NonNull
  public final ImageView ivAddImg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlCount;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvUpload;

  private ActivityScannerModelApplyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPhone, @NonNull EditText etTypeName, @NonNull ImageView ivAddImg,
      @NonNull ImageView ivClose, @NonNull RelativeLayout rlCount, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etTypeName = etTypeName;
    this.ivAddImg = ivAddImg;
    this.ivClose = ivClose;
    this.rlCount = rlCount;
    this.rlTop = rlTop;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment, so the root's layout parameters are
   * not resolved against any container.
   */
  @NonNull
  public static ActivityScannerModelApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerModelApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false here, inflate returns the inflated root rather than the
    // parent; attaching in a separate step keeps bind working on the inflated layout in both
    // cases.
    View root = inflater.inflate(R.layout.activity_scanner_model_apply, parent, false);
    // With attachToParent true and a null parent, this call throws a NullPointerException, so that
    // combination cannot be used.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the nine lookups in field order, from etPhone to tvUpload. rootView may be any already
   * inflated tree, as long as it contains every one of these ids and is itself a LinearLayout.
   */
  @NonNull
  public static ActivityScannerModelApplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etTypeName;
      EditText etTypeName = rootView.findViewById(id);
      if (etTypeName == null) {
        break missingId;
      }

      id = R.id.ivAddImg;
      ImageView ivAddImg = rootView.findViewById(id);
      if (ivAddImg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlCount;
      RelativeLayout rlCount = rootView.findViewById(id);
      if (rlCount == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView tvUpload = rootView.findViewById(id);
      if (tvUpload == null) {
        break missingId;
      }

      return new ActivityScannerModelApplyBinding((LinearLayout) rootView, etPhone, etTypeName,
          ivAddImg, ivClose, rlCount, rlTop, tvName, tvNum, tvUpload);
    }
    // If etTypeName were the first missing view, id would still hold R.id.etTypeName at this
    // point, and the message would end in id/etTypeName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
