/*
 * Holds the dialog_camera_setting view tree: its RelativeLayout root, three ImageView children and
 * one TextView. inflate reads the layout and hands the result to bind, which resolves the four
 * children in field order beneath that root; only when all are found does it return a holder,
 * otherwise it throws, so no field is ever null.
 */
package com.zaldaria.scanner.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldaria.scanner.ocr.R;

public final class DialogCameraSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGridLine;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final ImageView ivSample;

  @NonNull
  public final TextView tvClose;

  private DialogCameraSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGridLine, @NonNull ImageView ivRotate, @NonNull ImageView ivSample,
      @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.ivGridLine = ivGridLine;
    this.ivRotate = ivRotate;
    this.ivSample = ivSample;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root is inflated detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is asked for; parent is used only for layout
    // params and addView below does the attaching, so attachToParent true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.dialog_camera_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraSettingBinding bind(@NonNull View rootView) {
    int id;
    // Falling out of this block is the single failure path: each break leaves id set to the view
    // just missed, e.g. a missing ivRotate stops the search before ivSample and tvClose and is the
    // id reported.
    missingId: {
      id = R.id.ivGridLine;
      ImageView ivGridLine = rootView.findViewById(id);
      if (ivGridLine == null) {
        break missingId;
      }

      id = R.id.ivRotate;
      ImageView ivRotate = rootView.findViewById(id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.ivSample;
      ImageView ivSample = rootView.findViewById(id);
      if (ivSample == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      return new DialogCameraSettingBinding((RelativeLayout) rootView, ivGridLine, ivRotate,
          ivSample, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
