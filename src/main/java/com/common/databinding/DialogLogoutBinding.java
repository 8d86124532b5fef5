/*
 * Binds the dialog_logout layout, whose RelativeLayout root must contain four TextViews: tv1,
 * tvCancel, tvConfirm and tvContent. Callers inflate through either inflate overload or pass an
 * existing tree to bind. Both routes verify all four IDs before a binding exists, so its fields
 * are never null.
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

public final class DialogLogoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContent;

    private DialogLogoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView tv1,
            @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tv1 = tv1;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached, with no parent to derive layout parameters from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation, so a true attachToParent with a null parent
        // fails in addView, not in the inflater.
        View root = inflater.inflate(AppResources.Layout.dialog_logout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLogoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in the order tv_1, tv_cancel, tv_confirm, tv_content; the first that comes
        // back null is the only ID the exception reports.
        missingId: {
            id = AppResources.Id.tv_1;
            TextView tv1 = rootView.findViewById(id);
            if (tv1 == null) {
                break missingId;
            }

            id = AppResources.Id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = AppResources.Id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = AppResources.Id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            // Argument order matters here because all four views share the TextView type, so a
            // swapped pair would still compile.
            return new DialogLogoutBinding((RelativeLayout) rootView, tv1, tvCancel, tvConfirm,
                    tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
