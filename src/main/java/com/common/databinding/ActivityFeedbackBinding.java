/*
 * Gives typed access to the feedback layout's close button, content and contact inputs, add image
 * and submit text. inflate builds the layout, and bind looks each id up before the private
 * constructor keeps the views.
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
 * Holds the views of the activity_feedback layout; bind() yields an instance only when all are found.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final EditText etContact;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final TextView tvSubmit;


    /**
     * Private, so bind is the only way in, and all fields are set.
     */
    private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull EditText etContent, @NonNull EditText etContact, @NonNull ImageView ivAdd, @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.etContent = etContent;
        this.etContact = etContact;
        this.ivAdd = ivAdd;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back unattached; with no parent, its own layout_ attributes are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflating unattached; attachToParent true with a null
        // parent throws.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        // The id under lookup. After a break it is the first absent one in the order ivClose,
        // etContent, etContact, ivAdd, tvSubmit: R.id.ivAdd when only ivAdd and tvSubmit are
        // absent.
        int id;
        // Breaking out of this block skips the return and reaches the throw.
        missingId: {
            id = R.id.ivClose;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.etContent;
            EditText etContent = rootView.findViewById(id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.etContact;
            EditText etContact = rootView.findViewById(id);
            if (etContact == null) {
                break missingId;
            }

            id = R.id.ivAdd;
            ImageView ivAdd = rootView.findViewById(id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.tvSubmit;
            TextView tvSubmit = rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }


            // The cast assumes the layout root is a LinearLayout.
            return new ActivityFeedbackBinding((LinearLayout) rootView, ivClose, etContent, etContact, ivAdd, tvSubmit);
        }
        // getResourceName yields the package:id/name form, which the message then carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
