/*
 * Binds the dialog_process layout: a RelativeLayout root with an ImageView at iv_process and a
 * TextView at tv_msg, both required. bind is the single entry point to the private constructor. It
 * rejects a tree lacking either view with a NullPointerException naming that view.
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

public final class DialogProcessBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivProcess;

    @NonNull
    public final TextView tvMsg;

    private DialogProcessBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivProcess,
            @NonNull TextView tvMsg) {
        this.rootView = rootView;
        this.ivProcess = ivProcess;
        this.tvMsg = tvMsg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProcessBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ width and height attributes have no container to
        // produce LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProcessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent serves only for LayoutParams here; whether it receives the root depends on
        // attachToParent below.
        View root = inflater.inflate(AppResources.Layout.dialog_process, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProcessBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = AppResources.Id.iv_process;
            ImageView ivProcess = rootView.findViewById(id);
            if (ivProcess == null) {
                break missingId;
            }

            id = AppResources.Id.tv_msg;
            TextView tvMsg = rootView.findViewById(id);
            if (tvMsg == null) {
                break missingId;
            }

            // Reached only when both lookups returned non-null views, which is what lets the
            // constructor take @NonNull arguments.
            return new DialogProcessBinding((RelativeLayout) rootView, ivProcess, tvMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
