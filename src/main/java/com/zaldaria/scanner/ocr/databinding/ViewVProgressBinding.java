/*
 * Wraps the view_v_progress layout in typed fields: two images, the root LinearLayout, a point
 * view, a progress view and a touch area. inflate builds the tree and calls bind, which checks
 * each child in order and throws on the first one not found. The root is kept both as rootView for
 * getRoot and as llRoot, so they are the same object.
 */
package com.zaldaria.scanner.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldaria.scanner.ocr.R;

public final class ViewVProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final View point;

  @NonNull
  public final View progress;

  @NonNull
  public final RelativeLayout rlTouch;

  private ViewVProgressBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBottom,
      @NonNull ImageView ivTop, @NonNull LinearLayout llRoot, @NonNull View point,
      @NonNull View progress, @NonNull RelativeLayout rlTouch) {
    this.rootView = rootView;
    this.ivBottom = ivBottom;
    this.ivTop = ivTop;
    this.llRoot = llRoot;
    this.point = point;
    this.progress = progress;
    this.rlTouch = rlTouch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is a separate addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_v_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVProgressBinding bind(@NonNull View rootView) {
    int id;
    // The ID is stored before each check so that breaking out reports the view that was not found.
    missingId: {
      id = R.id.ivBottom;
      ImageView ivBottom = rootView.findViewById(id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      // The root itself serves as llRoot; this cast follows the two image lookups, so a missing
      // image is reported before a wrong root type could fail.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.point;
      View point = rootView.findViewById(id);
      if (point == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rlTouch;
      RelativeLayout rlTouch = rootView.findViewById(id);
      if (rlTouch == null) {
        break missingId;
      }

      return new ViewVProgressBinding((LinearLayout) rootView, ivBottom, ivTop, llRoot, point,
          progress, rlTouch);
    }
    // Converts the numeric ID to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
