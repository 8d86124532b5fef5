/*
 * Gives typed access to the close and next views of its layout: inflate builds the layout, and
 * bind resolves each id in turn before the private constructor stores the views.
 */
package com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.R;

/**
 * Holds the views of the activity_destory_account layout; bind() yields an instance only when all are found.
 */
public final class ActivityDestoryAccountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvNext;


    private ActivityDestoryAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvNext) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvNext = tvNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDestoryAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached with no parent, so the root's own layout_ attributes are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDestoryAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the root afterwards; attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_destory_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDestoryAccountBinding bind(@NonNull View rootView) {
        // Tracks the id in progress: if tvNext is absent, id is R.id.tvNext when the block breaks,
        // and the message names it.
        int id;
        missingId: {
            id = R.id.ivClose;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvNext;
            TextView tvNext = rootView.findViewById(id);
            if (tvNext == null) {
                break missingId;
            }


            return new ActivityDestoryAccountBinding((LinearLayout) rootView, ivClose, tvNext);
        }
        // getResourceName gives the full package:id/name form of the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
