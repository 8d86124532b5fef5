/*
 * Holds the views of R.layout.activity_pic_translate_result, whose root is a LinearLayout, as
 * eleven public final fields, one of which is the project's PinchImageView. The inflate methods
 * create the view tree and hand it to bind. bind searches the tree for each id in turn and
 * constructs the binding only when all eleven are present. The first id that cannot be found ends
 * the search, and bind then throws with that id's resource name.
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

public final class ActivityPicTranslateResultBinding implements ViewBinding {
  /**
   * The layout root, typed as LinearLayout to match the cast in bind and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final PinchImageView ivImg;

  @NonNull
  public final ImageView ivTipClose;

  @NonNull
  public final RelativeLayout rlCopy;

  @NonNull
  public final RelativeLayout rlExport;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlTranslateDst;

  @NonNull
  public final RelativeLayout rlTranslateSrc;

  @NonNull
  public final TextView tvTranslateDst;

  @NonNull
  public final TextView tvTranslateSrc;

  /**
   * Reached only from bind, so every argument has already been found.
   */
  private ActivityPicTranslateResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull PinchImageView ivImg, @NonNull ImageView ivTipClose,
      @NonNull RelativeLayout rlCopy, @NonNull RelativeLayout rlExport,
      @NonNull RelativeLayout rlTip, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlTranslateDst, @NonNull RelativeLayout rlTranslateSrc,
      @NonNull TextView tvTranslateDst, @NonNull TextView tvTranslateSrc) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImg = ivImg;
    this.ivTipClose = ivTipClose;
    this.rlCopy = rlCopy;
    this.rlExport = rlExport;
    this.rlTip = rlTip;
    this.rlTop = rlTop;
    this.rlTranslateDst = rlTranslateDst;
    this.rlTranslateSrc = rlTranslateSrc;
    this.tvTranslateDst = tvTranslateDst;
    this.tvTranslateSrc = tvTranslateSrc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicTranslateResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicTranslateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout params here; the inflater never attaches the
    // root itself.
    View root = inflater.inflate(R.layout.activity_pic_translate_result, parent, false);
    // If attachToParent is set, the root is added once to parent before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicTranslateResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this block jumps past the return to the throw, while id still holds the id
    // that was just searched for. Example: if ivClose is found but ivImg is not, id is R.id.ivImg
    // and the message names it.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivImg;
      // The assignment casts the found view to PinchImageView, so the view under this id must be
      // that class or a subclass, or the line throws ClassCastException.
      PinchImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivTipClose;
      ImageView ivTipClose = rootView.findViewById(id);
      if (ivTipClose == null) {
        break missingId;
      }

      id = R.id.rlCopy;
      RelativeLayout rlCopy = rootView.findViewById(id);
      if (rlCopy == null) {
        break missingId;
      }

      id = R.id.rlExport;
      RelativeLayout rlExport = rootView.findViewById(id);
      if (rlExport == null) {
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

      id = R.id.rlTranslateDst;
      RelativeLayout rlTranslateDst = rootView.findViewById(id);
      if (rlTranslateDst == null) {
        break missingId;
      }

      id = R.id.rlTranslateSrc;
      RelativeLayout rlTranslateSrc = rootView.findViewById(id);
      if (rlTranslateSrc == null) {
        break missingId;
      }

      id = R.id.tvTranslateDst;
      TextView tvTranslateDst = rootView.findViewById(id);
      if (tvTranslateDst == null) {
        break missingId;
      }

      id = R.id.tvTranslateSrc;
      TextView tvTranslateSrc = rootView.findViewById(id);
      if (tvTranslateSrc == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityPicTranslateResultBinding((LinearLayout) rootView, ivClose, ivImg,
          ivTipClose, rlCopy, rlExport, rlTip, rlTop, rlTranslateDst, rlTranslateSrc,
          tvTranslateDst, tvTranslateSrc);
    }
    // Runs only after a failed lookup and converts the id to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
