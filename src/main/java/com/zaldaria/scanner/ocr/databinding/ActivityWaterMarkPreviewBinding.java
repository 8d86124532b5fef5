/*
 * Holds typed references to the root RelativeLayout of the activity_water_mark_preview layout and
 * to fifteen views inside it, including a ViewPager and two HProgressView instances. inflate
 * creates the tree, optionally attaches it by hand, and passes it to bind. bind resolves each id
 * in turn and either fills the private constructor or throws with the name of the first missing
 * id. The instance keeps only these final references.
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
import androidx.viewpager.widget.ViewPager;

import com.zaldaria.scanner.ocr.R;
import com.zaldaria.scanner.ocr.ui.view.HProgressView;

/**
 * Implementing ViewBinding lets generic code reach the top view through getRoot.
 */
public final class ActivityWaterMarkPreviewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind's cast means a different top element type fails with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivVipTip;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llColorContain;

  /**
   * Read from the tree by bind through the generic findViewById, so a view of another class under
   * this id fails with a ClassCastException at assignment rather than a null.
   */
  @NonNull
  public final HProgressView progressAlpha;

  @NonNull
  public final HProgressView progressSize;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvAlphaPercent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSizePercent;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, after checking every view; parameter order must stay aligned with bind's
   * final call.
   */
  private ActivityWaterMarkPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull ImageView ivVipTip, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llColorContain, @NonNull HProgressView progressAlpha,
      @NonNull HProgressView progressSize, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvAlphaPercent, @NonNull TextView tvName, @NonNull TextView tvNumber,
      @NonNull TextView tvSave, @NonNull TextView tvSizePercent, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivVipTip = ivVipTip;
    this.llBottom = llBottom;
    this.llColorContain = llColorContain;
    this.progressAlpha = progressAlpha;
    this.progressSize = progressSize;
    this.rlTop = rlTop;
    this.tvAlphaPercent = tvAlphaPercent;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvSave = tvSave;
    this.tvSizePercent = tvSizePercent;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaterMarkPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent, so its root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaterMarkPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while attaching is disabled here, so root stays the
    // layout's own top view; the addView below attaches it on request.
    View root = inflater.inflate(R.layout.activity_water_mark_preview, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaterMarkPreviewBinding bind(@NonNull View rootView) {
    // Outside the labeled block so that after a break it names the view that was not found.
    int id;
    // Any null lookup breaks to the throw after this block, so a partly filled binding is never
    // created.
    missingId: {
      // The order of these steps decides which id is reported: if ivBack is present but
      // progressAlpha is missing, id is R.id.progressAlpha when the break happens.
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivVipTip;
      ImageView ivVipTip = rootView.findViewById(id);
      if (ivVipTip == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llColorContain;
      LinearLayout llColorContain = rootView.findViewById(id);
      if (llColorContain == null) {
        break missingId;
      }

      id = R.id.progressAlpha;
      HProgressView progressAlpha = rootView.findViewById(id);
      if (progressAlpha == null) {
        break missingId;
      }

      id = R.id.progressSize;
      HProgressView progressSize = rootView.findViewById(id);
      if (progressSize == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvAlphaPercent;
      TextView tvAlphaPercent = rootView.findViewById(id);
      if (tvAlphaPercent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSizePercent;
      TextView tvSizePercent = rootView.findViewById(id);
      if (tvSizePercent == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast requires a RelativeLayout at the
      // top of the layout.
      return new ActivityWaterMarkPreviewBinding((RelativeLayout) rootView, ivBack, ivLeft, ivRight,
          ivVipTip, llBottom, llColorContain, progressAlpha, progressSize, rlTop, tvAlphaPercent,
          tvName, tvNumber, tvSave, tvSizePercent, viewPager);
    }
    // Maps the failed numeric id to its package:type/entry resource name so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without a required view fails at bind time instead of at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
