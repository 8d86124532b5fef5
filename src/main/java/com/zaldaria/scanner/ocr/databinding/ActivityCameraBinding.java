/*
 * Builds a typed holder for thirty-three views of the activity_camera layout so that callers can
 * reach them without repeated lookups. Both inflate overloads create the view tree from
 * R.layout.activity_camera and pass its root to bind. bind resolves each id beneath that root in a
 * fixed order and gives the results to the private constructor. If any id is absent, bind throws
 * before an instance exists, so a constructed binding never holds a null field. The root handed to
 * bind must itself be a RelativeLayout, because bind casts it to one.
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
import com.zaldaria.scanner.ocr.ui.view.CameraShadeView;
import com.camera.CameraView;
import com.common.view.MyHorizontalScrollView;

/**
 * Its references never change after construction, because every field is final and is assigned
 * exactly once in the constructor.
 */
public final class ActivityCameraBinding implements ViewBinding {
  /**
   * Holds the object bind received, narrowed to RelativeLayout; it stays private and is read only
   * through getRoot, which is the method the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so whatever view class carries R.id.black is accepted and this lookup can
   * fail only by absence, never by class.
   */
  @NonNull
  public final View black;

  /**
   * Typed as the app's own view class; if the layout puts R.id.cameraShadeView on a different
   * class, bind fails with ClassCastException at the assignment rather than with the missing-id
   * exception.
   */
  @NonNull
  public final CameraShadeView cameraShadeView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final MyHorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView ivAutoCamera;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivPicAnim;

  @NonNull
  public final ImageView ivPicAnimBg;

  @NonNull
  public final ImageView ivPicTemp;

  @NonNull
  public final ImageView ivSample1;

  @NonNull
  public final ImageView ivSample2;

  @NonNull
  public final ImageView ivSample3;

  @NonNull
  public final ImageView ivTakePic;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final LinearLayout llAutoCamera;

  @NonNull
  public final LinearLayout llCameraBottom;

  @NonNull
  public final LinearLayout llFlash;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llScannerCountSample;

  @NonNull
  public final LinearLayout llTitleContent;

  @NonNull
  public final LinearLayout llWordItemContain;

  @NonNull
  public final RelativeLayout rlAllContain;

  @NonNull
  public final RelativeLayout rlAnimContain;

  @NonNull
  public final RelativeLayout rlGridLine;

  @NonNull
  public final RelativeLayout rlMulti;

  @NonNull
  public final RelativeLayout rlNormalTitle;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvAutoCamera;

  @NonNull
  public final TextView tvFlash;

  @NonNull
  public final TextView tvJustName;

  @NonNull
  public final TextView tvMultiCount;

  @NonNull
  public final TextView tvPicTemp;

  private ActivityCameraBinding(@NonNull RelativeLayout rootView, @NonNull View black,
      @NonNull CameraShadeView cameraShadeView, @NonNull CameraView cameraView,
      @NonNull MyHorizontalScrollView horizontalScrollView, @NonNull ImageView ivAutoCamera,
      @NonNull ImageView ivClose, @NonNull ImageView ivFlash, @NonNull ImageView ivPicAnim,
      @NonNull ImageView ivPicAnimBg, @NonNull ImageView ivPicTemp, @NonNull ImageView ivSample1,
      @NonNull ImageView ivSample2, @NonNull ImageView ivSample3, @NonNull ImageView ivTakePic,
      @NonNull LinearLayout llAlbum, @NonNull LinearLayout llAutoCamera,
      @NonNull LinearLayout llCameraBottom, @NonNull LinearLayout llFlash,
      @NonNull LinearLayout llMore, @NonNull LinearLayout llScannerCountSample,
      @NonNull LinearLayout llTitleContent, @NonNull LinearLayout llWordItemContain,
      @NonNull RelativeLayout rlAllContain, @NonNull RelativeLayout rlAnimContain,
      @NonNull RelativeLayout rlGridLine, @NonNull RelativeLayout rlMulti,
      @NonNull RelativeLayout rlNormalTitle, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvAutoCamera, @NonNull TextView tvFlash, @NonNull TextView tvJustName,
      @NonNull TextView tvMultiCount, @NonNull TextView tvPicTemp) {
    this.rootView = rootView;
    this.black = black;
    this.cameraShadeView = cameraShadeView;
    this.cameraView = cameraView;
    this.horizontalScrollView = horizontalScrollView;
    this.ivAutoCamera = ivAutoCamera;
    this.ivClose = ivClose;
    this.ivFlash = ivFlash;
    this.ivPicAnim = ivPicAnim;
    this.ivPicAnimBg = ivPicAnimBg;
    this.ivPicTemp = ivPicTemp;
    this.ivSample1 = ivSample1;
    this.ivSample2 = ivSample2;
    this.ivSample3 = ivSample3;
    this.ivTakePic = ivTakePic;
    this.llAlbum = llAlbum;
    this.llAutoCamera = llAutoCamera;
    this.llCameraBottom = llCameraBottom;
    this.llFlash = llFlash;
    this.llMore = llMore;
    this.llScannerCountSample = llScannerCountSample;
    this.llTitleContent = llTitleContent;
    this.llWordItemContain = llWordItemContain;
    this.rlAllContain = rlAllContain;
    this.rlAnimContain = rlAnimContain;
    this.rlGridLine = rlGridLine;
    this.rlMulti = rlMulti;
    this.rlNormalTitle = rlNormalTitle;
    this.rlTop = rlTop;
    this.tvAutoCamera = tvAutoCamera;
    this.tvFlash = tvFlash;
    this.tvJustName = tvJustName;
    this.tvMultiCount = tvMultiCount;
    this.tvPicTemp = tvPicTemp;
  }

  /**
   * Returns exactly the object passed to bind, so the binding and the view tree share one root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach; with a null parent the inflater cannot build LayoutParams for
   * the layout's root, so that root's layout_ attributes are not applied until it is added to some
   * container.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching LayoutParams for the root;
    // attachToRoot is always false here, so the call returns the layout's root rather than the
    // parent, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    // attachToParent true requires a non-null parent, since otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so when an id is missing the root has already been added to
    // the parent before bind throws.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a RelativeLayout containing these ids, whether inflated
   * here or obtained elsewhere. findViewById searches the root and its descendants, and the
   * assignment narrows its generic result, so a view of the wrong class raises ClassCastException
   * on that line.
   */
  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // This labelled block works as a forward jump: each failed check breaks out, skips the return
    // and lands on the throw with id still holding the id that failed. Lookups stop at the first
    // gap, so if both black and tvPicTemp were absent, only black would be named.
    missingId: {
      id = R.id.black;
      View black = rootView.findViewById(id);
      if (black == null) {
        break missingId;
      }

      id = R.id.cameraShadeView;
      CameraShadeView cameraShadeView = rootView.findViewById(id);
      if (cameraShadeView == null) {
        break missingId;
      }

      id = R.id.cameraView;
      CameraView cameraView = rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      MyHorizontalScrollView horizontalScrollView = rootView.findViewById(id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.ivAutoCamera;
      ImageView ivAutoCamera = rootView.findViewById(id);
      if (ivAutoCamera == null) {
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

      id = R.id.ivPicAnim;
      ImageView ivPicAnim = rootView.findViewById(id);
      if (ivPicAnim == null) {
        break missingId;
      }

      id = R.id.ivPicAnimBg;
      ImageView ivPicAnimBg = rootView.findViewById(id);
      if (ivPicAnimBg == null) {
        break missingId;
      }

      id = R.id.ivPicTemp;
      ImageView ivPicTemp = rootView.findViewById(id);
      if (ivPicTemp == null) {
        break missingId;
      }

      id = R.id.ivSample1;
      ImageView ivSample1 = rootView.findViewById(id);
      if (ivSample1 == null) {
        break missingId;
      }

      id = R.id.ivSample2;
      ImageView ivSample2 = rootView.findViewById(id);
      if (ivSample2 == null) {
        break missingId;
      }

      id = R.id.ivSample3;
      ImageView ivSample3 = rootView.findViewById(id);
      if (ivSample3 == null) {
        break missingId;
      }

      id = R.id.ivTakePic;
      ImageView ivTakePic = rootView.findViewById(id);
      if (ivTakePic == null) {
        break missingId;
      }

      id = R.id.llAlbum;
      LinearLayout llAlbum = rootView.findViewById(id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.llAutoCamera;
      LinearLayout llAutoCamera = rootView.findViewById(id);
      if (llAutoCamera == null) {
        break missingId;
      }

      id = R.id.llCameraBottom;
      LinearLayout llCameraBottom = rootView.findViewById(id);
      if (llCameraBottom == null) {
        break missingId;
      }

      id = R.id.llFlash;
      LinearLayout llFlash = rootView.findViewById(id);
      if (llFlash == null) {
        break missingId;
      }

      id = R.id.llMore;
      LinearLayout llMore = rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.llScannerCountSample;
      LinearLayout llScannerCountSample = rootView.findViewById(id);
      if (llScannerCountSample == null) {
        break missingId;
      }

      id = R.id.llTitleContent;
      LinearLayout llTitleContent = rootView.findViewById(id);
      if (llTitleContent == null) {
        break missingId;
      }

      id = R.id.llWordItemContain;
      LinearLayout llWordItemContain = rootView.findViewById(id);
      if (llWordItemContain == null) {
        break missingId;
      }

      id = R.id.rlAllContain;
      RelativeLayout rlAllContain = rootView.findViewById(id);
      if (rlAllContain == null) {
        break missingId;
      }

      id = R.id.rlAnimContain;
      RelativeLayout rlAnimContain = rootView.findViewById(id);
      if (rlAnimContain == null) {
        break missingId;
      }

      id = R.id.rlGridLine;
      RelativeLayout rlGridLine = rootView.findViewById(id);
      if (rlGridLine == null) {
        break missingId;
      }

      id = R.id.rlMulti;
      RelativeLayout rlMulti = rootView.findViewById(id);
      if (rlMulti == null) {
        break missingId;
      }

      id = R.id.rlNormalTitle;
      RelativeLayout rlNormalTitle = rootView.findViewById(id);
      if (rlNormalTitle == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvAutoCamera;
      TextView tvAutoCamera = rootView.findViewById(id);
      if (tvAutoCamera == null) {
        break missingId;
      }

      id = R.id.tvFlash;
      TextView tvFlash = rootView.findViewById(id);
      if (tvFlash == null) {
        break missingId;
      }

      id = R.id.tvJustName;
      TextView tvJustName = rootView.findViewById(id);
      if (tvJustName == null) {
        break missingId;
      }

      id = R.id.tvMultiCount;
      TextView tvMultiCount = rootView.findViewById(id);
      if (tvMultiCount == null) {
        break missingId;
      }

      id = R.id.tvPicTemp;
      TextView tvPicTemp = rootView.findViewById(id);
      if (tvPicTemp == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups have succeeded; the cast of the root comes last
      // and throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityCameraBinding((RelativeLayout) rootView, black, cameraShadeView, cameraView,
          horizontalScrollView, ivAutoCamera, ivClose, ivFlash, ivPicAnim, ivPicAnimBg, ivPicTemp,
          ivSample1, ivSample2, ivSample3, ivTakePic, llAlbum, llAutoCamera, llCameraBottom,
          llFlash, llMore, llScannerCountSample, llTitleContent, llWordItemContain, rlAllContain,
          rlAnimContain, rlGridLine, rlMulti, rlNormalTitle, rlTop, tvAutoCamera, tvFlash,
          tvJustName, tvMultiCount, tvPicTemp);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing ivFlash
    // gives a name ending in id/ivFlash; an id these resources do not know would raise
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // methods; the message is a fixed prefix joined to the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
