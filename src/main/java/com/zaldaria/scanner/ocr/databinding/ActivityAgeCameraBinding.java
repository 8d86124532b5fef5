/*
 * Holds typed references to the views of the activity_age_camera layout, so callers reach each one
 * without their own lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds every required child by id in a fixed order and only then calls the private
 * constructor. If the layout lacks any of those ids, bind throws instead of returning a partly
 * filled object, so every public field is non-null once an instance exists.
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
import com.camera.CameraView;

/**
 * The constructor is private, so within this class only bind creates instances, and the final
 * fields are never reassigned afterwards.
 */
public final class ActivityAgeCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llFlash;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvFlash;

  @NonNull
  public final TextView tvOverTurn;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Stores the views exactly as bind found them and does no checks of its own, since bind has
   * already rejected any null before calling here.
   */
  private ActivityAgeCameraBinding(@NonNull RelativeLayout rootView, @NonNull CameraView cameraView,
      @NonNull ImageView ivCamera, @NonNull ImageView ivClose, @NonNull ImageView ivFlash,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llFlash,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvAlbum, @NonNull TextView tvFlash,
      @NonNull TextView tvOverTurn, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.ivCamera = ivCamera;
    this.ivClose = ivClose;
    this.ivFlash = ivFlash;
    this.llBottom = llBottom;
    this.llFlash = llFlash;
    this.rlTop = rlTop;
    this.tvAlbum = tvAlbum;
    this.tvFlash = tvFlash;
    this.tvOverTurn = tvOverTurn;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgeCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attach is false, so the returned root has no parent and the caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgeCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, even when attachToParent is true; a non-null parent
    // still supplies layout parameters, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_age_camera, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws while the root already sits in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAgeCameraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup. For example, with cameraView present and ivCamera
    // absent, the block is left with id equal to R.id.ivCamera, and the later lookups never run.
    missingId: {
      id = R.id.cameraView;
      CameraView cameraView = rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFlash;
      ImageView ivFlash = rootView.findViewById(id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llFlash;
      LinearLayout llFlash = rootView.findViewById(id);
      if (llFlash == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvAlbum;
      TextView tvAlbum = rootView.findViewById(id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tvFlash;
      TextView tvFlash = rootView.findViewById(id);
      if (tvFlash == null) {
        break missingId;
      }

      id = R.id.tvOverTurn;
      TextView tvOverTurn = rootView.findViewById(id);
      if (tvOverTurn == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // This point is reached only when all eleven lookups succeeded. The cast requires the passed
      // view itself to be a RelativeLayout; any other root throws ClassCastException here even
      // though every child was found.
      return new ActivityAgeCameraBinding((RelativeLayout) rootView, cameraView, ivCamera, ivClose,
          ivFlash, llBottom, llFlash, rlTop, tvAlbum, tvFlash, tvOverTurn, tvPrivacy);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the resource rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException leaves it to callers whether to catch it; it signals that
    // the layout does not match the views this class expects.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
