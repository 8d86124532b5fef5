/*
 * Binds a small dialog layout, rooted in a RelativeLayout, to its close image and confirm text
 * view. Inflation funnels into bind, which returns an instance only when both views are found and
 * otherwise throws a NullPointerException naming the missing id.
 */
package com.garvemex.arruler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvemex.arruler.ArRulerRes;

public final class DialogQuestionAreaBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvConfirm;

    private DialogQuestionAreaBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
            @NonNull TextView tvConfirm) {
        // Reached only from bind, so both child references are non-null.
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogQuestionAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogQuestionAreaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so that the inflated root, not the parent, is returned and bound. A
        // parent is still used for layout params when one is supplied.
        View root = inflater.inflate(ArRulerRes.LayoutIds.dialogQuestionArea, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogQuestionAreaBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order, ivClose first. If both views are missing, only ivClose is
        // reported.
        missingId:
        {
            id = ArRulerRes.ViewIds.ivClose;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = ArRulerRes.ViewIds.tvConfirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new DialogQuestionAreaBinding((RelativeLayout) rootView, ivClose, tvConfirm);
        }
        // Names the failed id through getResourceName, which itself throws
        // Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
