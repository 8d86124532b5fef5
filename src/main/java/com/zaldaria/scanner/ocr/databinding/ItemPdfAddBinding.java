/*
 * Binds the item_pdf_add layout, keeping its RelativeLayout root and a RelativeLayout found by the
 * id rlRoot. inflate creates the hierarchy and calls bind, which performs the single lookup and
 * either builds the binding or throws with that id's resource name.
 */
package com.zaldaria.scanner.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldaria.scanner.ocr.R;

public final class ItemPdfAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlRoot;

  private ItemPdfAddBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pdf_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rlRoot;
      // findViewById tests the view it is called on before its children, so this returns the root
      // itself if the root carries the rlRoot id.
      RelativeLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      return new ItemPdfAddBinding((RelativeLayout) rootView, rlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
