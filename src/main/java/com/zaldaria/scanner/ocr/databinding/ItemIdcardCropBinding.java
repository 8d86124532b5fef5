/*
 * Wraps the item_idcard_crop layout, whose RelativeLayout root holds a single CropView found by
 * the id cropImageView. inflate creates the view tree and passes its root to bind, which either
 * returns a binding holding the root and the crop view or throws when that id cannot be found
 * under the root.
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
import com.zaldaria.scanner.ocr.ui.view.crop.CropView;

public final class ItemIdcardCropBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CropView cropImageView;

  private ItemIdcardCropBinding(@NonNull RelativeLayout rootView, @NonNull CropView cropImageView) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIdcardCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIdcardCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_idcard_crop, parent, false);
    // attachToParent true requires a non-null parent; with a null parent and attachToParent false
    // the item is returned unattached for the caller to place.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIdcardCropBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cropImageView;
      CropView cropImageView = rootView.findViewById(id);
      if (cropImageView == null) {
        break missingId;
      }

      return new ItemIdcardCropBinding((RelativeLayout) rootView, cropImageView);
    }
    // Reached only through the break, so id is always R.id.cropImageView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
