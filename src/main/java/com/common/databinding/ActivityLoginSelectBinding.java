/*
 * Inflates the login-choice screen layout and exposes its RelativeLayout root and seven child
 * views as typed final fields. Both inflate overloads pass the new view to bind. bind looks up
 * each child by id in a fixed order and builds the instance only when every child is found.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.common.databinding;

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

import com.common.R;

public final class ActivityLoginSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final RelativeLayout rlPhoneLogin;

  @NonNull
  public final RelativeLayout rlWxLogin;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvUser;

  private ActivityLoginSelectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivTick, @NonNull LinearLayout llAgree, @NonNull RelativeLayout rlPhoneLogin,
      @NonNull RelativeLayout rlWxLogin, @NonNull TextView tvPrivacy, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTick = ivTick;
    this.llAgree = llAgree;
    this.rlPhoneLogin = rlPhoneLogin;
    this.rlWxLogin = rlWxLogin;
    this.tvPrivacy = tvPrivacy;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view. Attaching happens separately below, only on request, and a true
    // attachToParent with a null parent then fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_login_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginSelectBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTick;
      ImageView ivTick = rootView.findViewById(id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.llAgree;
      LinearLayout llAgree = rootView.findViewById(id);
      if (llAgree == null) {
        break missingId;
      }

      id = R.id.rlPhoneLogin;
      RelativeLayout rlPhoneLogin = rootView.findViewById(id);
      if (rlPhoneLogin == null) {
        break missingId;
      }

      id = R.id.rlWxLogin;
      RelativeLayout rlWxLogin = rootView.findViewById(id);
      if (rlWxLogin == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityLoginSelectBinding((RelativeLayout) rootView, ivClose, ivTick, llAgree,
          rlPhoneLogin, rlWxLogin, tvPrivacy, tvUser);
    }
    // For example, if ivClose is found but ivTick is not, id still holds R.id.ivTick, so the
    // message carries that view's full resource name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
