/*
 * Collects the five views of the fragment_func layout that are referred to by ID, under a
 * LinearLayout root: a Banner from the com.youth.banner library, three LinearLayouts and a
 * ScrollView. inflate builds the tree and hands its root to bind. bind looks each view up and
 * stops at the first one missing; otherwise it returns a new holder whose fields never change.
 */
package com.zaldaria.scanner.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldaria.scanner.ocr.R;
import com.youth.banner.Banner;

public final class FragmentFuncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found like any other view; the lookup result is assigned to a Banner, so a view with this ID
   * of another type fails with ClassCastException during bind.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout llFileFunc;

  @NonNull
  public final LinearLayout llHotFunc;

  @NonNull
  public final LinearLayout llMeasureFunc;

  @NonNull
  public final ScrollView scroll;

  private FragmentFuncBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout llFileFunc, @NonNull LinearLayout llHotFunc,
      @NonNull LinearLayout llMeasureFunc, @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.banner = banner;
    this.llFileFunc = llFileFunc;
    this.llHotFunc = llHotFunc;
    this.llMeasureFunc = llMeasureFunc;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind was given.
    return rootView;
  }

  @NonNull
  public static FragmentFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root; with attachment it would
    // return the parent instead.
    View root = inflater.inflate(R.layout.fragment_func, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuncBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Because id is overwritten before each lookup, the exception after this block always names
    // the one view whose lookup just failed; scroll is checked last.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.llFileFunc;
      LinearLayout llFileFunc = rootView.findViewById(id);
      if (llFileFunc == null) {
        break missingId;
      }

      id = R.id.llHotFunc;
      LinearLayout llHotFunc = rootView.findViewById(id);
      if (llHotFunc == null) {
        break missingId;
      }

      id = R.id.llMeasureFunc;
      LinearLayout llMeasureFunc = rootView.findViewById(id);
      if (llMeasureFunc == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      return new FragmentFuncBinding((LinearLayout) rootView, banner, llFileFunc, llHotFunc,
          llMeasureFunc, scroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
