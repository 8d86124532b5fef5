/*
 * Binds the item_scanner_count_type_2 layout: a RelativeLayout root containing an ImageView, a
 * nested RelativeLayout and a TextView. Callers get an instance from an inflate overload or from
 * bind on an existing view. Either way every required child must be present, or construction
 * fails.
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

public final class ItemScannerCountType2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  /**
   * A RelativeLayout found by id under the root, separate from rootView itself.
   */
  @NonNull
  public final RelativeLayout rlContain;

  @NonNull
  public final TextView tvName;

  private ItemScannerCountType2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull RelativeLayout rlContain, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.rlContain = rlContain;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScannerCountType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is only used for layout params unless attachToParent is true. In that case it must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static ItemScannerCountType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scanner_count_type_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScannerCountType2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findViewById searches the whole subtree, so a view with the same id deeper in the tree can
    // satisfy a lookup, and only one match is kept.
    missingId: {
      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rlContain;
      RelativeLayout rlContain = rootView.findViewById(id);
      if (rlContain == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemScannerCountType2Binding((RelativeLayout) rootView, ivImg, rlContain,
          tvName);
    }
    // Reached only through a break, with id holding the failed lookup. The NullPointerException
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
