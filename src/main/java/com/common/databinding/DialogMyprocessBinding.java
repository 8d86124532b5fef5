/*
 * Binds the dialog_myprocess layout, pairing its RelativeLayout root with a required ImageView,
 * ivProgress, and a required TextView, tvMsg. It follows the same inflate-then-bind path as the
 * other bindings. It differs from DialogProcessBinding in its layout, in reading the image from
 * iv_progress rather than iv_process, and in that field's name.
 */
package com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.AppResources;

public final class DialogMyprocessBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivProgress;

    @NonNull
    public final TextView tvMsg;

    private DialogMyprocessBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivProgress,
            @NonNull TextView tvMsg) {
        this.rootView = rootView;
        this.ivProgress = ivProgress;
        this.tvMsg = tvMsg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMyprocessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMyprocessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, addView places the root as the last child of parent, after
        // inflation with attachToRoot false.
        View root = inflater.inflate(AppResources.Layout.dialog_myprocess, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMyprocessBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // tv_msg is the same ID that DialogProcessBinding reads, but each lookup is confined to
        // the rootView passed in, so the two bindings resolve it independently.
        missingId: {
            id = AppResources.Id.iv_progress;
            ImageView ivProgress = rootView.findViewById(id);
            if (ivProgress == null) {
                break missingId;
            }

            id = AppResources.Id.tv_msg;
            TextView tvMsg = rootView.findViewById(id);
            if (tvMsg == null) {
                break missingId;
            }

            return new DialogMyprocessBinding((RelativeLayout) rootView, ivProgress, tvMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
