/*
 * Binds the activity_map_gps_result layout to typed view references. inflate builds the tree and
 * hands its root to bind, which looks up each required child by id and, only if all are found,
 * passes them with the root to the private constructor. Every field is final and set once, so an
 * instance always holds non-null views from one tree. A tree lacking any required id fails with a
 * NullPointerException naming that id.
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

public final class ActivityMapGpsResultBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts its argument to RelativeLayout, so a tree with
   * another root type throws ClassCastException instead of yielding an instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every view field below, this is non-null in practice because bind reaches the constructor
   * only after its lookup returned a view.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEditName;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContain;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llLengthContain;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llUnit;

  @NonNull
  public final RelativeLayout rlRetest;

  @NonNull
  public final RelativeLayout rlSave;

  @NonNull
  public final RelativeLayout rlSaveContain;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlShareBottom;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlTopNum;

  @NonNull
  public final RelativeLayout rlUnit;

  @NonNull
  public final RelativeLayout rlUnitContain;

  @NonNull
  public final TextView tvMode1;

  @NonNull
  public final TextView tvMode2;

  @NonNull
  public final TextView tvMode3;

  @NonNull
  public final TextView tvMode4;

  @NonNull
  public final TextView tvMode5;

  @NonNull
  public final TextView tvShareTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalLength;

  @NonNull
  public final TextView tvUnit;

  /**
   * Stores references without checks, relying on bind. Many parameters share a type, so swapping
   * two in the call from bind would still compile; keep both argument lists in the same order.
   */
  private ActivityMapGpsResultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivEditName, @NonNull ImageView ivImg, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llContain, @NonNull LinearLayout llCount,
      @NonNull LinearLayout llLengthContain, @NonNull LinearLayout llName,
      @NonNull LinearLayout llUnit, @NonNull RelativeLayout rlRetest, @NonNull RelativeLayout rlSave,
      @NonNull RelativeLayout rlSaveContain, @NonNull RelativeLayout rlShare,
      @NonNull RelativeLayout rlShareBottom, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlTopNum, @NonNull RelativeLayout rlUnit,
      @NonNull RelativeLayout rlUnitContain, @NonNull TextView tvMode1, @NonNull TextView tvMode2,
      @NonNull TextView tvMode3, @NonNull TextView tvMode4, @NonNull TextView tvMode5,
      @NonNull TextView tvShareTime, @NonNull TextView tvTitle, @NonNull TextView tvTotalLength,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivEditName = ivEditName;
    this.ivImg = ivImg;
    this.llBottom = llBottom;
    this.llContain = llContain;
    this.llCount = llCount;
    this.llLengthContain = llLengthContain;
    this.llName = llName;
    this.llUnit = llUnit;
    this.rlRetest = rlRetest;
    this.rlSave = rlSave;
    this.rlSaveContain = rlSaveContain;
    this.rlShare = rlShare;
    this.rlShareBottom = rlShareBottom;
    this.rlTop = rlTop;
    this.rlTopNum = rlTopNum;
    this.rlUnit = rlUnit;
    this.rlUnitContain = rlUnitContain;
    this.tvMode1 = tvMode1;
    this.tvMode2 = tvMode2;
    this.tvMode3 = tvMode3;
    this.tvMode4 = tvMode4;
    this.tvMode5 = tvMode5;
    this.tvShareTime = tvShareTime;
    this.tvTitle = tvTitle;
    this.tvTotalLength = tvTotalLength;
    this.tvUnit = tvUnit;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no parent-derived layout
   * params and the caller must place it.
   */
  @NonNull
  public static ActivityMapGpsResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapGpsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false because with true LayoutInflater returns the parent, not the
    // layout root that bind must search and cast; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_map_gps_result, parent, false);
    // Attaching is done by hand; with attachToParent true, parent must be non-null, since addView
    // is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere if it holds every id below; findViewById returns the
   * first match in rootView's subtree, so a duplicated id binds whichever view is found first.
   */
  @NonNull
  public static ActivityMapGpsResultBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its id can be reported.
    int id;
    // Example: if tvMode3 is absent, the 20 lookups before it succeed and the break leaves id at
    // R.id.tvMode3. The lookups after it, through tvUnit, never happen, so one call reports only
    // the first missing id.
    missingId: {
      id = R.id.ivClose;
      // The inferred ImageView type adds a cast at this assignment, so a view with this id but of
      // another class throws ClassCastException here, before the null check.
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEditName;
      ImageView ivEditName = rootView.findViewById(id);
      if (ivEditName == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llContain;
      LinearLayout llContain = rootView.findViewById(id);
      if (llContain == null) {
        break missingId;
      }

      id = R.id.llCount;
      LinearLayout llCount = rootView.findViewById(id);
      if (llCount == null) {
        break missingId;
      }

      // This lookup and the one for tvTotalLength are the only ones ActivityMapResultBinding.bind
      // does not make; the other ids and their order are the same.
      id = R.id.llLengthContain;
      LinearLayout llLengthContain = rootView.findViewById(id);
      if (llLengthContain == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llUnit;
      LinearLayout llUnit = rootView.findViewById(id);
      if (llUnit == null) {
        break missingId;
      }

      id = R.id.rlRetest;
      RelativeLayout rlRetest = rootView.findViewById(id);
      if (rlRetest == null) {
        break missingId;
      }

      id = R.id.rlSave;
      RelativeLayout rlSave = rootView.findViewById(id);
      if (rlSave == null) {
        break missingId;
      }

      id = R.id.rlSaveContain;
      RelativeLayout rlSaveContain = rootView.findViewById(id);
      if (rlSaveContain == null) {
        break missingId;
      }

      id = R.id.rlShare;
      RelativeLayout rlShare = rootView.findViewById(id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rlShareBottom;
      RelativeLayout rlShareBottom = rootView.findViewById(id);
      if (rlShareBottom == null) {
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

      id = R.id.rlUnit;
      RelativeLayout rlUnit = rootView.findViewById(id);
      if (rlUnit == null) {
        break missingId;
      }

      id = R.id.rlUnitContain;
      RelativeLayout rlUnitContain = rootView.findViewById(id);
      if (rlUnitContain == null) {
        break missingId;
      }

      id = R.id.tvMode1;
      TextView tvMode1 = rootView.findViewById(id);
      if (tvMode1 == null) {
        break missingId;
      }

      id = R.id.tvMode2;
      TextView tvMode2 = rootView.findViewById(id);
      if (tvMode2 == null) {
        break missingId;
      }

      id = R.id.tvMode3;
      TextView tvMode3 = rootView.findViewById(id);
      if (tvMode3 == null) {
        break missingId;
      }

      id = R.id.tvMode4;
      TextView tvMode4 = rootView.findViewById(id);
      if (tvMode4 == null) {
        break missingId;
      }

      id = R.id.tvMode5;
      TextView tvMode5 = rootView.findViewById(id);
      if (tvMode5 == null) {
        break missingId;
      }

      id = R.id.tvShareTime;
      TextView tvShareTime = rootView.findViewById(id);
      if (tvShareTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalLength;
      TextView tvTotalLength = rootView.findViewById(id);
      if (tvTotalLength == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only after all 27 lookups succeed; the root cast runs last, after every child was
      // found.
      return new ActivityMapGpsResultBinding((RelativeLayout) rootView, ivClose, ivEditName, ivImg,
          llBottom, llContain, llCount, llLengthContain, llName, llUnit, rlRetest, rlSave,
          rlSaveContain, rlShare, rlShareBottom, rlTop, rlTopNum, rlUnit, rlUnitContain, tvMode1,
          tvMode2, tvMode3, tvMode4, tvMode5, tvShareTime, tvTitle, tvTotalLength, tvUnit);
    }
    // Reached only by break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, ending in id/tvMode3 for the example above, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
