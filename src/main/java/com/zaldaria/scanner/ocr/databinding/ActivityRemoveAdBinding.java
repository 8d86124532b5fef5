/*
 * Wraps the tree inflated from R.layout.activity_remove_ad, whose root is a LinearLayout, and
 * holds seven of its views, including image, layout and text views, as public final fields.
 * Whichever overload of inflate is used, the result comes from bind. bind looks up the ids in a
 * set order and returns a complete binding, or it throws as soon as one id is missing. The fields
 * are fixed at construction, so the binding stays tied to the single tree it was built from.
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

import com.zaldaria.scanner.ocr.R;

public final class ActivityRemoveAdBinding implements ViewBinding {
  /**
   * Private root of the inflated tree; getRoot is the only accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddImg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlTxtBg;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRate;

  /**
   * Callable only from bind, after all seven views have been found.
   */
  private ActivityRemoveAdBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddImg,
      @NonNull ImageView ivClose, @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlTxtBg,
      @NonNull TextView tvConfirm, @NonNull TextView tvName, @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.ivAddImg = ivAddImg;
    this.ivClose = ivClose;
    this.rlTop = rlTop;
    this.rlTxtBg = rlTxtBg;
    this.tvConfirm = tvConfirm;
    this.tvName = tvName;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoveAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no container, so the root has no parent-supplied layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoveAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the inflater from attaching the root, and the manual add below
    // does the attaching only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_remove_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoveAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id first, so a break carries the missing view's id to the throw.
    // Example: if ivAddImg, ivClose and rlTop are found but rlTxtBg is not, the exception names
    // rlTxtBg.
    missingId: {
      id = R.id.ivAddImg;
      ImageView ivAddImg = rootView.findViewById(id);
      if (ivAddImg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlTxtBg;
      RelativeLayout rlTxtBg = rootView.findViewById(id);
      if (rlTxtBg == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      // The result is cast to TextView on assignment, so a view of another type under this id
      // throws ClassCastException instead of breaking.
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      // Succeeds only if the layout's root is a LinearLayout.
      return new ActivityRemoveAdBinding((LinearLayout) rootView, ivAddImg, ivClose, rlTop,
          rlTxtBg, tvConfirm, tvName, tvRate);
    }
    // Reached only after a failed lookup; the resource name of id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
