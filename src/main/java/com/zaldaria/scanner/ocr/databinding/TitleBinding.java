/*
 * Wraps the title layout so its views can be reached through typed fields. inflate builds the view
 * tree and hands the root to bind, which finds the close icon and the three text views by ID. Any
 * missing view makes bind throw. The root must be a RelativeLayout, because bind casts it before
 * building the object that getRoot and the public fields expose.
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

public final class TitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvOp;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private TitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvOp, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvOp = tvOp;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches, so the parent only supplies layout params; attaching is done with
    // addView instead, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so breaking out of this block leaves
    // id naming the first view not found.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvOp;
      TextView tvOp = rootView.findViewById(id);
      if (tvOp == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TitleBinding((RelativeLayout) rootView, ivClose, tvOp, tvRight, tvTitle);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception message says
    // which view is absent instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
