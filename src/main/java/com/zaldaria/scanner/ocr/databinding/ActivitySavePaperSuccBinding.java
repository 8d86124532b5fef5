/*
 * Binds the activity_save_paper_succ layout, rooted at a LinearLayout, to a RecyclerView, three
 * RelativeLayout controls and an included title section wrapped in its own TitleBinding. inflate
 * builds the tree and calls bind. bind looks up each view by id, throws a NullPointerException
 * naming the first absent one, and otherwise builds a binding whose fields never change.
 */
package com.zaldaria.scanner.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldaria.scanner.ocr.R;

public final class ActivitySavePaperSuccBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RelativeLayout rlDeleteAll;

  @NonNull
  public final RelativeLayout rlExport;

  /**
   * A nested binding rather than a raw view; bind creates it from the view whose id is title.
   */
  @NonNull
  public final TitleBinding title;

  private ActivitySavePaperSuccBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlAdd,
      @NonNull RelativeLayout rlDeleteAll, @NonNull RelativeLayout rlExport,
      @NonNull TitleBinding title) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rlAdd = rlAdd;
    this.rlDeleteAll = rlDeleteAll;
    this.rlExport = rlExport;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavePaperSuccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavePaperSuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, but attaching is done by hand below, so the layout's own root
    // reaches bind; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_save_paper_succ, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavePaperSuccBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlAdd;
      RelativeLayout rlAdd = rootView.findViewById(id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.rlDeleteAll;
      RelativeLayout rlDeleteAll = rootView.findViewById(id);
      if (rlDeleteAll == null) {
        break missingId;
      }

      id = R.id.rlExport;
      RelativeLayout rlExport = rootView.findViewById(id);
      if (rlExport == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View because only TitleBinding.bind consumes it; the null check runs
      // before that call, so an absent title is reported under its own id.
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleBinding binding_title = TitleBinding.bind(title);

      // The constructor receives the nested binding, not the title view, and the root must be a
      // LinearLayout for the cast to succeed.
      return new ActivitySavePaperSuccBinding((LinearLayout) rootView, recyclerView, rlAdd,
          rlDeleteAll, rlExport, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
