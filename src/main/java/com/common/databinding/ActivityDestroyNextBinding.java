/*
 * Gives typed access to the five views of its layout: close, phone, send-code, input and confirm.
 * inflate builds the layout and passes its root to bind, which checks the ids in a fixed order
 * before the private constructor keeps them.
 */
package com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.R;

/**
 * Holds the views of the activity_destroy_next layout; bind() yields an instance only when all are found.
 */
public final class ActivityDestroyNextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvSendCode;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final TextView tvConfirm;


    /**
     * Only bind calls this, and only after every lookup has succeeded, so the fields are never
     * null.
     */
    private ActivityDestroyNextBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvPhone, @NonNull TextView tvSendCode, @NonNull EditText etInput, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvPhone = tvPhone;
        this.tvSendCode = tvSendCode;
        this.etInput = etInput;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDestroyNextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDestroyNextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added by hand, so a null parent with attachToParent
        // true throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_destroy_next, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDestroyNextBinding bind(@NonNull View rootView) {
        // Lookups run in the order ivClose, tvPhone, tvSendCode, etInput, tvConfirm; with etInput
        // and tvConfirm both absent, the break happens at etInput, so only it is named.
        int id;
        // A break jumps past the return straight to the throw after the block.
        missingId: {
            id = R.id.ivClose;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            TextView tvPhone = rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tvSendCode;
            TextView tvSendCode = rootView.findViewById(id);
            if (tvSendCode == null) {
                break missingId;
            }

            id = R.id.etInput;
            EditText etInput = rootView.findViewById(id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }


            // Needs the layout root to be a LinearLayout, or the cast throws ClassCastException.
            return new ActivityDestroyNextBinding((LinearLayout) rootView, ivClose, tvPhone, tvSendCode, etInput, tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The error message carries the full resource name of the first id not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
