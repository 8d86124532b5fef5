/*
 * Binds the fragment_file layout, whose root is a LinearLayout, to an object holding its four
 * named children: two LinearLayouts, a RecyclerView and a RelativeLayout. inflate builds the view
 * tree and calls bind. bind finds each child by ID and throws if any is absent; otherwise it
 * passes them to the private constructor, after which the references are final.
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

public final class FragmentFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoFileTip;

  @NonNull
  public final LinearLayout llSearchTip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * Private and unchecked: bind is the only caller and has already ruled out nulls.
   */
  private FragmentFileBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNoFileTip,
      @NonNull LinearLayout llSearchTip, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlSearch) {
    this.rootView = rootView;
    this.llNoFileTip = llNoFileTip;
    this.llSearchTip = llSearchTip;
    this.recyclerView = recyclerView;
    this.rlSearch = rlSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters from a container during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_file, parent, false);
    // When attachToParent is true, parent must not be null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // For example, with llNoFileTip present and llSearchTip absent, id is R.id.llSearchTip when
    // the break runs, so that name is the one reported.
    missingId: {
      id = R.id.llNoFileTip;
      LinearLayout llNoFileTip = rootView.findViewById(id);
      if (llNoFileTip == null) {
        break missingId;
      }

      id = R.id.llSearchTip;
      LinearLayout llSearchTip = rootView.findViewById(id);
      if (llSearchTip == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of any type other than LinearLayout fails here
      // with ClassCastException.
      return new FragmentFileBinding((LinearLayout) rootView, llNoFileTip, llSearchTip, recyclerView,
          rlSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
