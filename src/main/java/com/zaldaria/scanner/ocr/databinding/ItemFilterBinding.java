/*
 * Holds typed references to the views of the item_filter layout so callers can reach them without
 * repeated lookups. inflate builds the hierarchy from the layout and hands its root to bind, which
 * finds six child views by id in a fixed order and passes them to the private constructor. If any
 * lookup returns null, bind throws rather than returning a partial object, so every public field
 * of an instance is non-null.
 */
package com.zaldaria.scanner.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldaria.scanner.ocr.R;

public final class ItemFilterBinding implements ViewBinding {
  /**
   * Root of the hierarchy, exposed only through getRoot; bind casts it to RelativeLayout without
   * checking its type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final View normal;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout selectNormalFilter;

  @NonNull
  public final RelativeLayout selectVipFilter;

  @NonNull
  public final TextView tvName;

  private ItemFilterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull View normal, @NonNull RelativeLayout rlRoot,
      @NonNull RelativeLayout selectNormalFilter, @NonNull RelativeLayout selectVipFilter,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.normal = normal;
    this.rlRoot = rlRoot;
    this.selectNormalFilter = selectNormalFilter;
    this.selectVipFilter = selectVipFilter;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent while keeping the root detached, so the inflater returns the item view and not
    // the parent.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labeled block past the return to the throw; if the first
    // five ids resolve but tvName does not, id equals R.id.tvName when the throw runs.
    missingId: {
      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.normal;
      View normal = rootView.findViewById(id);
      if (normal == null) {
        break missingId;
      }

      id = R.id.rlRoot;
      RelativeLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.selectNormalFilter;
      RelativeLayout selectNormalFilter = rootView.findViewById(id);
      if (selectNormalFilter == null) {
        break missingId;
      }

      id = R.id.selectVipFilter;
      RelativeLayout selectVipFilter = rootView.findViewById(id);
      if (selectVipFilter == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemFilterBinding((RelativeLayout) rootView, ivImg, normal, rlRoot,
          selectNormalFilter, selectVipFilter, tvName);
    }
    // getResourceName turns the integer id into a readable name of the form package:id/entry for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
