/*
 * Collects typed references to thirty-three views of the activity_camera_card_copy layout into one
 * object whose fields never change. Either inflate overload builds the tree from
 * R.layout.activity_camera_card_copy and hands its root to bind. bind looks up each id in a fixed
 * order and calls the private constructor only once every lookup has returned a view. The first
 * absent id ends the search and is named in a NullPointerException. The root must be a
 * RelativeLayout, because bind casts it.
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
import com.zaldaria.scanner.ocr.ui.view.CardCopyTipView;
import com.camera.CameraView;

/**
 * All fields are final and set once by the private constructor, so each reference stays fixed for
 * the binding's lifetime.
 */
public final class ActivityCameraCardCopyBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object bind was called with, narrowed to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View black;

  /**
   * Typed as the library class imported above, so the view under R.id.cameraView must be that
   * class or one of its subclasses, or bind throws ClassCastException.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloseBottom;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivIdCardTipView;

  @NonNull
  public final ImageView ivImgTip;

  @NonNull
  public final ImageView ivPicAnim;

  @NonNull
  public final ImageView ivPicAnimBg;

  @NonNull
  public final ImageView ivShowImage;

  @NonNull
  public final ImageView ivTakePic;

  /**
   * Like black and sizeView, this field is typed as plain View, so its lookup can fail only by
   * absence.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llCardTip;

  @NonNull
  public final LinearLayout llFlash;

  @NonNull
  public final RelativeLayout rlAnimContain;

  @NonNull
  public final RelativeLayout rlCameraBottom;

  @NonNull
  public final RelativeLayout rlMulti;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlTypeContain;

  @NonNull
  public final View sizeView;

  /**
   * Typed as the app's own class; a layout that puts tipScaleView on any other class makes bind
   * fail with ClassCastException instead of the missing-id message.
   */
  @NonNull
  public final CardCopyTipView tipScaleView;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvDriver;

  @NonNull
  public final TextView tvFlash;

  @NonNull
  public final TextView tvFuncName;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvMakeNow;

  @NonNull
  public final TextView tvMultiCount;

  @NonNull
  public final TextView tvPassport;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWalk;

  /**
   * Reachable only through bind, which has already checked each of these arguments for null; the
   * constructor stores the references and does nothing more.
   */
  private ActivityCameraCardCopyBinding(@NonNull RelativeLayout rootView, @NonNull View black,
      @NonNull CameraView cameraView, @NonNull ImageView ivClose, @NonNull ImageView ivCloseBottom,
      @NonNull ImageView ivFlash, @NonNull ImageView ivIdCardTipView,
      @NonNull ImageView ivImgTip, @NonNull ImageView ivPicAnim, @NonNull ImageView ivPicAnimBg,
      @NonNull ImageView ivShowImage, @NonNull ImageView ivTakePic, @NonNull View line,
      @NonNull LinearLayout llCardTip, @NonNull LinearLayout llFlash,
      @NonNull RelativeLayout rlAnimContain, @NonNull RelativeLayout rlCameraBottom,
      @NonNull RelativeLayout rlMulti, @NonNull RelativeLayout rlTip, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlTypeContain, @NonNull View sizeView,
      @NonNull CardCopyTipView tipScaleView, @NonNull TextView tvBank, @NonNull TextView tvDriver,
      @NonNull TextView tvFlash, @NonNull TextView tvFuncName, @NonNull TextView tvIdCard,
      @NonNull TextView tvMakeNow, @NonNull TextView tvMultiCount, @NonNull TextView tvPassport,
      @NonNull TextView tvShop, @NonNull TextView tvTip, @NonNull TextView tvWalk) {
    this.rootView = rootView;
    this.black = black;
    this.cameraView = cameraView;
    this.ivClose = ivClose;
    this.ivCloseBottom = ivCloseBottom;
    this.ivFlash = ivFlash;
    this.ivIdCardTipView = ivIdCardTipView;
    this.ivImgTip = ivImgTip;
    this.ivPicAnim = ivPicAnim;
    this.ivPicAnimBg = ivPicAnimBg;
    this.ivShowImage = ivShowImage;
    this.ivTakePic = ivTakePic;
    this.line = line;
    this.llCardTip = llCardTip;
    this.llFlash = llFlash;
    this.rlAnimContain = rlAnimContain;
    this.rlCameraBottom = rlCameraBottom;
    this.rlMulti = rlMulti;
    this.rlTip = rlTip;
    this.rlTop = rlTop;
    this.rlTypeContain = rlTypeContain;
    this.sizeView = sizeView;
    this.tipScaleView = tipScaleView;
    this.tvBank = tvBank;
    this.tvDriver = tvDriver;
    this.tvFlash = tvFlash;
    this.tvFuncName = tvFuncName;
    this.tvIdCard = tvIdCard;
    this.tvMakeNow = tvMakeNow;
    this.tvMultiCount = tvMultiCount;
    this.tvPassport = tvPassport;
    this.tvShop = tvShop;
    this.tvTip = tvTip;
    this.tvWalk = tvWalk;
  }

  /**
   * Returns the RelativeLayout that bind received, which is the same root the inflate methods
   * produced.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the inflated root has no LayoutParams from a
   * parent until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityCameraCardCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraCardCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted, so the inflater uses the
    // parent only to build the root's LayoutParams and returns the layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_camera_card_copy, parent, false);
    // When this flag is true the parent must be non-null, or addView is invoked on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach has already happened at this point, so if bind then throws, the partly bound root
    // stays inside the parent.
    return bind(root);
  }

  /**
   * Accepts a tree inflated here or elsewhere, as long as its root is a RelativeLayout and every
   * id below is present. Each findViewById result is narrowed by the assignment, so a present view
   * of the wrong class raises ClassCastException rather than falling through to the throw.
   */
  @NonNull
  public static ActivityCameraCardCopyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed check breaks out of this labelled block and skips the return; control reaches the
    // throw with id holding the id that failed. Only the first gap is reported: with ivFlash and
    // tvWalk both missing, the message names ivFlash.
    missingId: {
      id = R.id.black;
      View black = rootView.findViewById(id);
      if (black == null) {
        break missingId;
      }

      id = R.id.cameraView;
      CameraView cameraView = rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCloseBottom;
      ImageView ivCloseBottom = rootView.findViewById(id);
      if (ivCloseBottom == null) {
        break missingId;
      }

      id = R.id.ivFlash;
      ImageView ivFlash = rootView.findViewById(id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.ivIdCardTipView;
      ImageView ivIdCardTipView = rootView.findViewById(id);
      if (ivIdCardTipView == null) {
        break missingId;
      }

      id = R.id.ivImgTip;
      ImageView ivImgTip = rootView.findViewById(id);
      if (ivImgTip == null) {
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

      id = R.id.ivShowImage;
      ImageView ivShowImage = rootView.findViewById(id);
      if (ivShowImage == null) {
        break missingId;
      }

      id = R.id.ivTakePic;
      ImageView ivTakePic = rootView.findViewById(id);
      if (ivTakePic == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llCardTip;
      LinearLayout llCardTip = rootView.findViewById(id);
      if (llCardTip == null) {
        break missingId;
      }

      id = R.id.llFlash;
      LinearLayout llFlash = rootView.findViewById(id);
      if (llFlash == null) {
        break missingId;
      }

      id = R.id.rlAnimContain;
      RelativeLayout rlAnimContain = rootView.findViewById(id);
      if (rlAnimContain == null) {
        break missingId;
      }

      id = R.id.rlCameraBottom;
      RelativeLayout rlCameraBottom = rootView.findViewById(id);
      if (rlCameraBottom == null) {
        break missingId;
      }

      id = R.id.rlMulti;
      RelativeLayout rlMulti = rootView.findViewById(id);
      if (rlMulti == null) {
        break missingId;
      }

      id = R.id.rlTip;
      RelativeLayout rlTip = rootView.findViewById(id);
      if (rlTip == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlTypeContain;
      RelativeLayout rlTypeContain = rootView.findViewById(id);
      if (rlTypeContain == null) {
        break missingId;
      }

      id = R.id.sizeView;
      View sizeView = rootView.findViewById(id);
      if (sizeView == null) {
        break missingId;
      }

      id = R.id.tipScaleView;
      CardCopyTipView tipScaleView = rootView.findViewById(id);
      if (tipScaleView == null) {
        break missingId;
      }

      id = R.id.tvBank;
      TextView tvBank = rootView.findViewById(id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tvDriver;
      TextView tvDriver = rootView.findViewById(id);
      if (tvDriver == null) {
        break missingId;
      }

      id = R.id.tvFlash;
      TextView tvFlash = rootView.findViewById(id);
      if (tvFlash == null) {
        break missingId;
      }

      id = R.id.tvFuncName;
      TextView tvFuncName = rootView.findViewById(id);
      if (tvFuncName == null) {
        break missingId;
      }

      id = R.id.tvIdCard;
      TextView tvIdCard = rootView.findViewById(id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tvMakeNow;
      TextView tvMakeNow = rootView.findViewById(id);
      if (tvMakeNow == null) {
        break missingId;
      }

      id = R.id.tvMultiCount;
      TextView tvMultiCount = rootView.findViewById(id);
      if (tvMultiCount == null) {
        break missingId;
      }

      id = R.id.tvPassport;
      TextView tvPassport = rootView.findViewById(id);
      if (tvPassport == null) {
        break missingId;
      }

      id = R.id.tvShop;
      TextView tvShop = rootView.findViewById(id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvWalk;
      TextView tvWalk = rootView.findViewById(id);
      if (tvWalk == null) {
        break missingId;
      }

      // Runs only after all thirty-three lookups have succeeded; the RelativeLayout cast comes
      // last, after every child has been found, and throws ClassCastException for a root of
      // another type.
      return new ActivityCameraCardCopyBinding((RelativeLayout) rootView, black, cameraView, ivClose,
          ivCloseBottom, ivFlash, ivIdCardTipView, ivImgTip, ivPicAnim, ivPicAnimBg, ivShowImage,
          ivTakePic, line, llCardTip, llFlash, rlAnimContain, rlCameraBottom, rlMulti, rlTip, rlTop,
          rlTypeContain, sizeView, tipScaleView, tvBank, tvDriver, tvFlash, tvFuncName, tvIdCard,
          tvMakeNow, tvMultiCount, tvPassport, tvShop, tvTip, tvWalk);
    }
    // The numeric id becomes a readable package:type/entry name; a missing tvShop, for example,
    // gives a name ending in id/tvShop. An id these resources do not define would raise
    // Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps the @NonNull return of bind and both inflate methods true, so callers can
    // use every field without checking it for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
