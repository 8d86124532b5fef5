/*
 * Binds the dialog_apply_permission layout, a RelativeLayout root holding two required TextViews,
 * tvDes and tvOpen. The inflate overloads create the view tree and hand it to bind. bind looks up
 * both IDs, fails with the missing view's resource name, and only then calls the private
 * constructor.
 */
package com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.AppResources;

public final class DialogApplyPermissionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvOpen;

    private DialogApplyPermissionBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDes,
            @NonNull TextView tvOpen) {
        this.rootView = rootView;
        this.tvDes = tvDes;
        this.tvOpen = tvOpen;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogApplyPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogApplyPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than parent,
        // which bind needs. Attaching, if requested, is done next by addView and needs parent to
        // be non-null.
        View root = inflater.inflate(AppResources.Layout.dialog_apply_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogApplyPermissionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // If tv_des is missing the search stops there and tv_open is never looked up, so the
        // exception names tv_des even when both are absent.
        missingId: {
            id = AppResources.Id.tv_des;
            TextView tvDes = rootView.findViewById(id);
            if (tvDes == null) {
                break missingId;
            }

            id = AppResources.Id.tv_open;
            TextView tvOpen = rootView.findViewById(id);
            if (tvOpen == null) {
                break missingId;
            }

            return new DialogApplyPermissionBinding((RelativeLayout) rootView, tvDes, tvOpen);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
