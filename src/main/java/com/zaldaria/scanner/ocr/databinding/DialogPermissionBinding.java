/*
 * Binds dialog_permission, exposing ivClose and two RelativeLayout children, rlAgree and
 * rlDisagree, beside the private root. Both inflate overloads create the tree and pass it to bind.
 * bind looks up the three ids in order, builds the binding when all exist and otherwise throws,
 * naming the first absent one.
 */
package com.zaldaria.scanner.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldaria.scanner.ocr.R;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlAgree;

  @NonNull
  public final RelativeLayout rlDisagree;

  /**
   * The root, rlAgree and rlDisagree share the RelativeLayout type, so argument order matters;
   * bind passes them in declaration order.
   */
  private DialogPermissionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlAgree, @NonNull RelativeLayout rlDisagree) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlAgree = rlAgree;
    this.rlDisagree = rlDisagree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      // Valid only with a non-null parent; addView appends the root as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlAgree;
      RelativeLayout rlAgree = rootView.findViewById(id);
      if (rlAgree == null) {
        break missingId;
      }

      id = R.id.rlDisagree;
      RelativeLayout rlDisagree = rootView.findViewById(id);
      if (rlDisagree == null) {
        break missingId;
      }

      // Reaching this line means all three lookups succeeded; the cast requires a RelativeLayout
      // root.
      return new DialogPermissionBinding((RelativeLayout) rootView, ivClose, rlAgree, rlDisagree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
