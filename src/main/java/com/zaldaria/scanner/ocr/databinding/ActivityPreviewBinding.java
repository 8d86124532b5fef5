/*
 * Binds the views of the activity_preview layout to typed, named fields, so callers can reach them
 * without calling findViewById again and again. Callers either inflate the layout through one of
 * the two inflate methods or pass an already inflated tree to bind, and both paths end in bind.
 * bind looks up each required view by its R.id in a fixed order, casts it to its declared type
 * and, only when all are found, passes them to the private constructor, which stores them in final
 * fields. The first absent view stops the lookup and becomes a NullPointerException naming that
 * view's resource id, so a returned binding holds no null view.
 */
package com.zaldaria.scanner.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zaldaria.scanner.ocr.R;
import com.zaldaria.scanner.ocr.ui.view.GuideView;

/**
 * Implements ViewBinding, whose contract is getRoot. Instances can only be obtained through
 * inflate or bind, because the constructor is private.
 */
public final class ActivityPreviewBinding implements ViewBinding {
  /**
   * The layout's own root, kept private and exposed through getRoot. bind casts the view it
   * receives to RelativeLayout, so a root of any other type fails with a ClassCastException before
   * any field is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View because bind stores the lookup result without a cast, so any view class
   * may carry this id in the layout.
   */
  @NonNull
  public final View black;

  /**
   * Like every public field below, this is assigned once in the constructor from the view bind
   * found under the id of the same name. Because the fields are final and non-null, callers can
   * read them directly without null checks.
   */
  @NonNull
  public final HorizontalScrollView bottomScroll;

  @NonNull
  public final HorizontalScrollView filterScroll;

  @NonNull
  public final FrameLayout frameBottom;

  /**
   * Typed as the app's own GuideView class, so the layout must declare that exact class (or a
   * subclass) under this id, or the cast in bind throws.
   */
  @NonNull
  public final GuideView guideView;

  /**
   * The ImageView fields run from here to ivToTxtVipTip. Each is found by its id and cast to
   * ImageView in bind, so changing the widget type in the layout also requires changing this
   * declaration.
   */
  @NonNull
  public final ImageView ivApplyAll;

  @NonNull
  public final ImageView ivArrowGuide;

  @NonNull
  public final ImageView ivAutoFilterTip;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCropTip;

  @NonNull
  public final ImageView ivFilterIcon;

  @NonNull
  public final ImageView ivFuncVipTip;

  @NonNull
  public final ImageView ivGuideClose;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivReplace;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivToTxtVipTip;

  /**
   * Like black, stored uncast as a plain View.
   */
  @NonNull
  public final View line;

  /**
   * The LinearLayout fields start here. Their types and order match the lookups and constructor
   * parameters in bind.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottomRecognize;

  @NonNull
  public final LinearLayout llBottomScannerCount;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final LinearLayout llRecognize;

  @NonNull
  public final LinearLayout llScannerCount;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llSelectRecognize;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTranslate;

  /**
   * The RelativeLayout fields start here. These are child views found by id, distinct from the
   * private rootView, even though they share its type.
   */
  @NonNull
  public final RelativeLayout rlAnimContain;

  @NonNull
  public final RelativeLayout rlBottomContain;

  @NonNull
  public final RelativeLayout rlCrop;

  @NonNull
  public final RelativeLayout rlCropRecognize;

  @NonNull
  public final RelativeLayout rlCropScannerCount;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RelativeLayout rlFilterContain;

  @NonNull
  public final RelativeLayout rlFunc;

  @NonNull
  public final RelativeLayout rlFuncBottom;

  @NonNull
  public final RelativeLayout rlGuideDes;

  @NonNull
  public final RelativeLayout rlNormal;

  @NonNull
  public final RelativeLayout rlRecognizeSelect;

  @NonNull
  public final RelativeLayout rlReplace;

  @NonNull
  public final RelativeLayout rlRetake;

  @NonNull
  public final RelativeLayout rlRetakeRecognize;

  @NonNull
  public final RelativeLayout rlRetakeScannerCount;

  @NonNull
  public final RelativeLayout rlRotateLeft;

  @NonNull
  public final RelativeLayout rlRotateRight;

  @NonNull
  public final RelativeLayout rlRotateRightRecognize;

  @NonNull
  public final RelativeLayout rlRotateRightScannerCount;

  @NonNull
  public final RelativeLayout rlScannerCountSelect;

  @NonNull
  public final RelativeLayout rlToTxt;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlTranslateDst;

  @NonNull
  public final RelativeLayout rlTranslateGuide;

  @NonNull
  public final RelativeLayout rlTranslateSrc;

  /**
   * The TextView fields start here. They are stored as TextView, so a subclass declared in the
   * layout is still accepted by the cast.
   */
  @NonNull
  public final TextView tvApplyComplete;

  @NonNull
  public final TextView tvFuncName;

  @NonNull
  public final TextView tvGuideDes;

  @NonNull
  public final TextView tvNextRecognize;

  @NonNull
  public final TextView tvNextScannerCount;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvReplace;

  @NonNull
  public final TextView tvRotateLeft;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final TextView tvTopTitleRecognize;

  @NonNull
  public final TextView tvTranslateDst;

  @NonNull
  public final TextView tvTranslateSrc;

  /**
   * The last field and the last lookup in bind. Its ViewPager type is the androidx one imported
   * above, not any other pager class.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this constructor. Many neighbouring parameters share a type, so passing two
   * same-typed views in swapped order would still compile and silently wire the wrong view to a
   * field. Keep the argument list in bind in step with this parameter order.
   */
  private ActivityPreviewBinding(@NonNull RelativeLayout rootView, @NonNull View black,
      @NonNull HorizontalScrollView bottomScroll, @NonNull HorizontalScrollView filterScroll,
      @NonNull FrameLayout frameBottom, @NonNull GuideView guideView, @NonNull ImageView ivApplyAll,
      @NonNull ImageView ivArrowGuide, @NonNull ImageView ivAutoFilterTip,
      @NonNull ImageView ivClose, @NonNull ImageView ivCropTip, @NonNull ImageView ivFilterIcon,
      @NonNull ImageView ivFuncVipTip, @NonNull ImageView ivGuideClose, @NonNull ImageView ivLeft,
      @NonNull ImageView ivReplace, @NonNull ImageView ivRight, @NonNull ImageView ivToTxtVipTip,
      @NonNull View line, @NonNull LinearLayout llBottom, @NonNull LinearLayout llBottomRecognize,
      @NonNull LinearLayout llBottomScannerCount, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llNum, @NonNull LinearLayout llRecognize,
      @NonNull LinearLayout llScannerCount, @NonNull LinearLayout llSelect,
      @NonNull LinearLayout llSelectRecognize, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llTranslate, @NonNull RelativeLayout rlAnimContain,
      @NonNull RelativeLayout rlBottomContain, @NonNull RelativeLayout rlCrop,
      @NonNull RelativeLayout rlCropRecognize, @NonNull RelativeLayout rlCropScannerCount,
      @NonNull RelativeLayout rlDelete, @NonNull RelativeLayout rlFilter,
      @NonNull RelativeLayout rlFilterContain, @NonNull RelativeLayout rlFunc,
      @NonNull RelativeLayout rlFuncBottom, @NonNull RelativeLayout rlGuideDes,
      @NonNull RelativeLayout rlNormal, @NonNull RelativeLayout rlRecognizeSelect,
      @NonNull RelativeLayout rlReplace, @NonNull RelativeLayout rlRetake,
      @NonNull RelativeLayout rlRetakeRecognize, @NonNull RelativeLayout rlRetakeScannerCount,
      @NonNull RelativeLayout rlRotateLeft, @NonNull RelativeLayout rlRotateRight,
      @NonNull RelativeLayout rlRotateRightRecognize,
      @NonNull RelativeLayout rlRotateRightScannerCount,
      @NonNull RelativeLayout rlScannerCountSelect, @NonNull RelativeLayout rlToTxt,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlTranslateDst,
      @NonNull RelativeLayout rlTranslateGuide, @NonNull RelativeLayout rlTranslateSrc,
      @NonNull TextView tvApplyComplete, @NonNull TextView tvFuncName, @NonNull TextView tvGuideDes,
      @NonNull TextView tvNextRecognize, @NonNull TextView tvNextScannerCount,
      @NonNull TextView tvNumber, @NonNull TextView tvReplace, @NonNull TextView tvRotateLeft,
      @NonNull TextView tvTitle, @NonNull TextView tvTopTitle, @NonNull TextView tvTopTitleRecognize,
      @NonNull TextView tvTranslateDst, @NonNull TextView tvTranslateSrc,
      @NonNull ViewPager viewPager) {
    // A plain field-by-field copy with no checks. Non-null values are guaranteed by the caller,
    // bind, which returns early by throwing on any missing view.
    this.rootView = rootView;
    this.black = black;
    this.bottomScroll = bottomScroll;
    this.filterScroll = filterScroll;
    this.frameBottom = frameBottom;
    this.guideView = guideView;
    this.ivApplyAll = ivApplyAll;
    this.ivArrowGuide = ivArrowGuide;
    this.ivAutoFilterTip = ivAutoFilterTip;
    this.ivClose = ivClose;
    this.ivCropTip = ivCropTip;
    this.ivFilterIcon = ivFilterIcon;
    this.ivFuncVipTip = ivFuncVipTip;
    this.ivGuideClose = ivGuideClose;
    this.ivLeft = ivLeft;
    this.ivReplace = ivReplace;
    this.ivRight = ivRight;
    this.ivToTxtVipTip = ivToTxtVipTip;
    this.line = line;
    this.llBottom = llBottom;
    this.llBottomRecognize = llBottomRecognize;
    this.llBottomScannerCount = llBottomScannerCount;
    this.llFilter = llFilter;
    this.llNum = llNum;
    this.llRecognize = llRecognize;
    this.llScannerCount = llScannerCount;
    this.llSelect = llSelect;
    this.llSelectRecognize = llSelectRecognize;
    this.llTitle = llTitle;
    this.llTranslate = llTranslate;
    this.rlAnimContain = rlAnimContain;
    this.rlBottomContain = rlBottomContain;
    this.rlCrop = rlCrop;
    this.rlCropRecognize = rlCropRecognize;
    this.rlCropScannerCount = rlCropScannerCount;
    this.rlDelete = rlDelete;
    this.rlFilter = rlFilter;
    this.rlFilterContain = rlFilterContain;
    this.rlFunc = rlFunc;
    this.rlFuncBottom = rlFuncBottom;
    this.rlGuideDes = rlGuideDes;
    this.rlNormal = rlNormal;
    this.rlRecognizeSelect = rlRecognizeSelect;
    this.rlReplace = rlReplace;
    this.rlRetake = rlRetake;
    this.rlRetakeRecognize = rlRetakeRecognize;
    this.rlRetakeScannerCount = rlRetakeScannerCount;
    this.rlRotateLeft = rlRotateLeft;
    this.rlRotateRight = rlRotateRight;
    this.rlRotateRightRecognize = rlRotateRightRecognize;
    this.rlRotateRightScannerCount = rlRotateRightScannerCount;
    this.rlScannerCountSelect = rlScannerCountSelect;
    this.rlToTxt = rlToTxt;
    this.rlTop = rlTop;
    this.rlTranslateDst = rlTranslateDst;
    this.rlTranslateGuide = rlTranslateGuide;
    this.rlTranslateSrc = rlTranslateSrc;
    this.tvApplyComplete = tvApplyComplete;
    this.tvFuncName = tvFuncName;
    this.tvGuideDes = tvGuideDes;
    this.tvNextRecognize = tvNextRecognize;
    this.tvNextScannerCount = tvNextScannerCount;
    this.tvNumber = tvNumber;
    this.tvReplace = tvReplace;
    this.tvRotateLeft = tvRotateLeft;
    this.tvTitle = tvTitle;
    this.tvTopTitle = tvTopTitle;
    this.tvTopTitleRecognize = tvTopTitleRecognize;
    this.tvTranslateDst = tvTranslateDst;
    this.tvTranslateSrc = tvTranslateSrc;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same RelativeLayout that bind received, typed more narrowly than ViewBinding's
   * View return, so callers can use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a binding whose root has no parent and is not attached, as when the root is later
   * handed to an activity as its content view.
   */
  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it. When attachToParent is true, parent must be non-null,
   * because addView is then called on it directly.
   */
  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false. LayoutInflater then returns the layout's own root
    // rather than the parent, which bind needs. A non-null parent still lets the inflater build
    // layout params suited to that parent.
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    // Attachment happens here, after inflation, instead of inside inflate, so root keeps pointing
    // at the layout's root whichever flag the caller passed.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths funnel into bind, so the missing-view check applies to freshly inflated
    // layouts as well as to trees built elsewhere.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a RelativeLayout holding every required id. findViewById
   * searches the root and its descendants. Lookups run in field order, so when several views are
   * missing, the exception names the first one in that order.
   */
  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A labeled block instead of nested ifs. Each break missingId jumps straight past the return
    // to the exception code below, with id still holding the lookup that failed.
    missingId: {
      // Set before the lookup, so a failure right here reports this id. Reordering the assignment
      // after findViewById would report the previous view's id instead.
      id = R.id.black;
      // No cast is needed because the field type is View. Every later lookup casts, and a view of
      // the wrong class there throws ClassCastException rather than the NullPointerException
      // below.
      View black = rootView.findViewById(id);
      if (black == null) {
        break missingId;
      }

      id = R.id.bottomScroll;
      // The cast runs before the null check, but casting null succeeds in Java. So an absent view
      // still reaches the break rather than failing at the cast.
      HorizontalScrollView bottomScroll = (HorizontalScrollView) rootView.findViewById(id);
      if (bottomScroll == null) {
        break missingId;
      }

      id = R.id.filterScroll;
      HorizontalScrollView filterScroll = (HorizontalScrollView) rootView.findViewById(id);
      if (filterScroll == null) {
        break missingId;
      }

      id = R.id.frameBottom;
      FrameLayout frameBottom = (FrameLayout) rootView.findViewById(id);
      if (frameBottom == null) {
        break missingId;
      }

      // The cast targets the app's GuideView. If the layout declares a plain View or another class
      // under this id, bind fails with ClassCastException here.
      id = R.id.guideView;
      GuideView guideView = (GuideView) rootView.findViewById(id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.ivApplyAll;
      ImageView ivApplyAll = (ImageView) rootView.findViewById(id);
      if (ivApplyAll == null) {
        break missingId;
      }

      id = R.id.ivArrowGuide;
      ImageView ivArrowGuide = (ImageView) rootView.findViewById(id);
      if (ivArrowGuide == null) {
        break missingId;
      }

      id = R.id.ivAutoFilterTip;
      ImageView ivAutoFilterTip = (ImageView) rootView.findViewById(id);
      if (ivAutoFilterTip == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCropTip;
      ImageView ivCropTip = (ImageView) rootView.findViewById(id);
      if (ivCropTip == null) {
        break missingId;
      }

      id = R.id.ivFilterIcon;
      ImageView ivFilterIcon = (ImageView) rootView.findViewById(id);
      if (ivFilterIcon == null) {
        break missingId;
      }

      id = R.id.ivFuncVipTip;
      ImageView ivFuncVipTip = (ImageView) rootView.findViewById(id);
      if (ivFuncVipTip == null) {
        break missingId;
      }

      id = R.id.ivGuideClose;
      ImageView ivGuideClose = (ImageView) rootView.findViewById(id);
      if (ivGuideClose == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = (ImageView) rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivReplace;
      ImageView ivReplace = (ImageView) rootView.findViewById(id);
      if (ivReplace == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = (ImageView) rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivToTxtVipTip;
      ImageView ivToTxtVipTip = (ImageView) rootView.findViewById(id);
      if (ivToTxtVipTip == null) {
        break missingId;
      }

      // The second uncast lookup, matching the View-typed line field.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llBottomRecognize;
      LinearLayout llBottomRecognize = (LinearLayout) rootView.findViewById(id);
      if (llBottomRecognize == null) {
        break missingId;
      }

      id = R.id.llBottomScannerCount;
      LinearLayout llBottomScannerCount = (LinearLayout) rootView.findViewById(id);
      if (llBottomScannerCount == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = (LinearLayout) rootView.findViewById(id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.llNum;
      LinearLayout llNum = (LinearLayout) rootView.findViewById(id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.llRecognize;
      LinearLayout llRecognize = (LinearLayout) rootView.findViewById(id);
      if (llRecognize == null) {
        break missingId;
      }

      id = R.id.llScannerCount;
      LinearLayout llScannerCount = (LinearLayout) rootView.findViewById(id);
      if (llScannerCount == null) {
        break missingId;
      }

      id = R.id.llSelect;
      LinearLayout llSelect = (LinearLayout) rootView.findViewById(id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.llSelectRecognize;
      LinearLayout llSelectRecognize = (LinearLayout) rootView.findViewById(id);
      if (llSelectRecognize == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = (LinearLayout) rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.llTranslate;
      LinearLayout llTranslate = (LinearLayout) rootView.findViewById(id);
      if (llTranslate == null) {
        break missingId;
      }

      id = R.id.rlAnimContain;
      RelativeLayout rlAnimContain = (RelativeLayout) rootView.findViewById(id);
      if (rlAnimContain == null) {
        break missingId;
      }

      id = R.id.rlBottomContain;
      RelativeLayout rlBottomContain = (RelativeLayout) rootView.findViewById(id);
      if (rlBottomContain == null) {
        break missingId;
      }

      id = R.id.rlCrop;
      RelativeLayout rlCrop = (RelativeLayout) rootView.findViewById(id);
      if (rlCrop == null) {
        break missingId;
      }

      id = R.id.rlCropRecognize;
      RelativeLayout rlCropRecognize = (RelativeLayout) rootView.findViewById(id);
      if (rlCropRecognize == null) {
        break missingId;
      }

      id = R.id.rlCropScannerCount;
      RelativeLayout rlCropScannerCount = (RelativeLayout) rootView.findViewById(id);
      if (rlCropScannerCount == null) {
        break missingId;
      }

      id = R.id.rlDelete;
      RelativeLayout rlDelete = (RelativeLayout) rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rlFilter;
      RelativeLayout rlFilter = (RelativeLayout) rootView.findViewById(id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.rlFilterContain;
      RelativeLayout rlFilterContain = (RelativeLayout) rootView.findViewById(id);
      if (rlFilterContain == null) {
        break missingId;
      }

      id = R.id.rlFunc;
      RelativeLayout rlFunc = (RelativeLayout) rootView.findViewById(id);
      if (rlFunc == null) {
        break missingId;
      }

      id = R.id.rlFuncBottom;
      RelativeLayout rlFuncBottom = (RelativeLayout) rootView.findViewById(id);
      if (rlFuncBottom == null) {
        break missingId;
      }

      id = R.id.rlGuideDes;
      RelativeLayout rlGuideDes = (RelativeLayout) rootView.findViewById(id);
      if (rlGuideDes == null) {
        break missingId;
      }

      id = R.id.rlNormal;
      RelativeLayout rlNormal = (RelativeLayout) rootView.findViewById(id);
      if (rlNormal == null) {
        break missingId;
      }

      id = R.id.rlRecognizeSelect;
      RelativeLayout rlRecognizeSelect = (RelativeLayout) rootView.findViewById(id);
      if (rlRecognizeSelect == null) {
        break missingId;
      }

      id = R.id.rlReplace;
      RelativeLayout rlReplace = (RelativeLayout) rootView.findViewById(id);
      if (rlReplace == null) {
        break missingId;
      }

      id = R.id.rlRetake;
      RelativeLayout rlRetake = (RelativeLayout) rootView.findViewById(id);
      if (rlRetake == null) {
        break missingId;
      }

      id = R.id.rlRetakeRecognize;
      RelativeLayout rlRetakeRecognize = (RelativeLayout) rootView.findViewById(id);
      if (rlRetakeRecognize == null) {
        break missingId;
      }

      id = R.id.rlRetakeScannerCount;
      RelativeLayout rlRetakeScannerCount = (RelativeLayout) rootView.findViewById(id);
      if (rlRetakeScannerCount == null) {
        break missingId;
      }

      id = R.id.rlRotateLeft;
      RelativeLayout rlRotateLeft = (RelativeLayout) rootView.findViewById(id);
      if (rlRotateLeft == null) {
        break missingId;
      }

      id = R.id.rlRotateRight;
      RelativeLayout rlRotateRight = (RelativeLayout) rootView.findViewById(id);
      if (rlRotateRight == null) {
        break missingId;
      }

      id = R.id.rlRotateRightRecognize;
      RelativeLayout rlRotateRightRecognize = (RelativeLayout) rootView.findViewById(id);
      if (rlRotateRightRecognize == null) {
        break missingId;
      }

      id = R.id.rlRotateRightScannerCount;
      RelativeLayout rlRotateRightScannerCount = (RelativeLayout) rootView.findViewById(id);
      if (rlRotateRightScannerCount == null) {
        break missingId;
      }

      id = R.id.rlScannerCountSelect;
      RelativeLayout rlScannerCountSelect = (RelativeLayout) rootView.findViewById(id);
      if (rlScannerCountSelect == null) {
        break missingId;
      }

      id = R.id.rlToTxt;
      RelativeLayout rlToTxt = (RelativeLayout) rootView.findViewById(id);
      if (rlToTxt == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlTranslateDst;
      RelativeLayout rlTranslateDst = (RelativeLayout) rootView.findViewById(id);
      if (rlTranslateDst == null) {
        break missingId;
      }

      id = R.id.rlTranslateGuide;
      RelativeLayout rlTranslateGuide = (RelativeLayout) rootView.findViewById(id);
      if (rlTranslateGuide == null) {
        break missingId;
      }

      id = R.id.rlTranslateSrc;
      RelativeLayout rlTranslateSrc = (RelativeLayout) rootView.findViewById(id);
      if (rlTranslateSrc == null) {
        break missingId;
      }

      id = R.id.tvApplyComplete;
      TextView tvApplyComplete = (TextView) rootView.findViewById(id);
      if (tvApplyComplete == null) {
        break missingId;
      }

      id = R.id.tvFuncName;
      TextView tvFuncName = (TextView) rootView.findViewById(id);
      if (tvFuncName == null) {
        break missingId;
      }

      id = R.id.tvGuideDes;
      TextView tvGuideDes = (TextView) rootView.findViewById(id);
      if (tvGuideDes == null) {
        break missingId;
      }

      id = R.id.tvNextRecognize;
      TextView tvNextRecognize = (TextView) rootView.findViewById(id);
      if (tvNextRecognize == null) {
        break missingId;
      }

      id = R.id.tvNextScannerCount;
      TextView tvNextScannerCount = (TextView) rootView.findViewById(id);
      if (tvNextScannerCount == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = (TextView) rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvReplace;
      TextView tvReplace = (TextView) rootView.findViewById(id);
      if (tvReplace == null) {
        break missingId;
      }

      id = R.id.tvRotateLeft;
      TextView tvRotateLeft = (TextView) rootView.findViewById(id);
      if (tvRotateLeft == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      TextView tvTopTitle = (TextView) rootView.findViewById(id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.tvTopTitleRecognize;
      TextView tvTopTitleRecognize = (TextView) rootView.findViewById(id);
      if (tvTopTitleRecognize == null) {
        break missingId;
      }

      id = R.id.tvTranslateDst;
      TextView tvTranslateDst = (TextView) rootView.findViewById(id);
      if (tvTranslateDst == null) {
        break missingId;
      }

      id = R.id.tvTranslateSrc;
      TextView tvTranslateSrc = (TextView) rootView.findViewById(id);
      if (tvTranslateSrc == null) {
        break missingId;
      }

      // The final lookup. Reaching the return below means all seventy-one views were found and
      // cast, for example the earlier ivClose, tvTitle and rlTop.
      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast here, only after every child lookup has passed. A tree whose root is not
      // a RelativeLayout still completes every lookup and then fails at this cast.
      return new ActivityPreviewBinding((RelativeLayout) rootView, black, bottomScroll, filterScroll,
          frameBottom, guideView, ivApplyAll, ivArrowGuide, ivAutoFilterTip, ivClose, ivCropTip,
          ivFilterIcon, ivFuncVipTip, ivGuideClose, ivLeft, ivReplace, ivRight, ivToTxtVipTip, line,
          llBottom, llBottomRecognize, llBottomScannerCount, llFilter, llNum, llRecognize,
          llScannerCount, llSelect, llSelectRecognize, llTitle, llTranslate, rlAnimContain,
          rlBottomContain, rlCrop, rlCropRecognize, rlCropScannerCount, rlDelete, rlFilter,
          rlFilterContain, rlFunc, rlFuncBottom, rlGuideDes, rlNormal, rlRecognizeSelect, rlReplace,
          rlRetake, rlRetakeRecognize, rlRetakeScannerCount, rlRotateLeft, rlRotateRight,
          rlRotateRightRecognize, rlRotateRightScannerCount, rlScannerCountSelect, rlToTxt, rlTop,
          rlTranslateDst, rlTranslateGuide, rlTranslateSrc, tvApplyComplete, tvFuncName, tvGuideDes,
          tvNextRecognize, tvNextScannerCount, tvNumber, tvReplace, tvRotateLeft, tvTitle,
          tvTopTitle, tvTopTitleRecognize, tvTranslateDst, tvTranslateSrc, viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name. For example, if ivClose were absent, id would still be R.id.ivClose
    // and the message would end in the app package followed by ":id/ivClose". getResourceName
    // throws if the id cannot be resolved by these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though the cause is a layout missing a view, so callers
    // catching it cannot tell it apart from other null dereferences except by its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
