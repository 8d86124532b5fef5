/*
 * Wraps the activity_scanner_count_type layout: bind finds eight required views, among them an
 * EditText, a MagicIndicator and a ViewPager, under a LinearLayout root and stores them in final
 * fields. Both inflate overloads route through bind. Any missing id makes bind throw, so a
 * returned binding never has a null field.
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
import androidx.viewpager.widget.ViewPager;

import com.zaldaria.scanner.ocr.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityScannerCountTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the bound view to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClose;

  /**
   * The view with this id must be a MagicIndicator or a subclass, or the assignment in bind throws
   * a ClassCastException.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvModelApply;

  @NonNull
  public final TextView tvSearchTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  private ActivityScannerCountTypeBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView ivClose, @NonNull MagicIndicator magicIndicator,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvModelApply, @NonNull TextView tvSearchTip,
      @NonNull TextView tvTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivClose = ivClose;
    this.magicIndicator = magicIndicator;
    this.rlTop = rlTop;
    this.tvModelApply = tvModelApply;
    this.tvSearchTip = tvSearchTip;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannerCountTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerCountTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflating straight into the
    // parent would return the parent itself, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_scanner_count_type, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks etInput, ivClose, magicIndicator, rlTop, tvModelApply, tvSearchTip, tvTitle and
   * viewPager in that order; the first one findViewById cannot find stops the search, and its id
   * is the one reported.
   */
  @NonNull
  public static ActivityScannerCountTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.etInput;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvModelApply;
      TextView tvModelApply = rootView.findViewById(id);
      if (tvModelApply == null) {
        break missingId;
      }

      id = R.id.tvSearchTip;
      TextView tvSearchTip = rootView.findViewById(id);
      if (tvSearchTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the LinearLayout cast fails with a
      // ClassCastException for a root of another type.
      return new ActivityScannerCountTypeBinding((LinearLayout) rootView, etInput, ivClose,
          magicIndicator, rlTop, tvModelApply, tvSearchTip, tvTitle, viewPager);
    }
    // getResourceName gives a name such as package:id/viewPager, so the exception text identifies
    // the missing view by its layout id rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
