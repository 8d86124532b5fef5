/*
 * Builds a typed holder for the activity_translate layout, giving callers sixteen of its views as
 * final fields. Either inflate overload inflates the layout, optionally adds the result to a
 * parent, and passes the root to bind. bind looks up each view under that root in a fixed order,
 * stopping at the first one missing, and otherwise passes all of them to the private constructor.
 * An instance therefore exists only when every field holds a found view. None of the fields is
 * ever reassigned.
 */
package com.zaldaria.scanner.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldaria.scanner.ocr.R;

public final class ActivityTranslateBinding implements ViewBinding {
    /**
     * Outermost view of the layout, returned by getRoot; bind casts it to RelativeLayout, so the
     * layout's top element must be of that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivAfterCopy;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivOriginCopy;

    @NonNull
    public final ImageView ivTopShare;

    @NonNull
    public final RelativeLayout rlAfterLanguage;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final RelativeLayout rlFunc;

    @NonNull
    public final RelativeLayout rlOriginLanguage;

    @NonNull
    public final RelativeLayout rlTop;

    /**
     * The two ScrollView fields are found and stored like the rest; their contents are reached
     * through these views, not through separate fields.
     */
    @NonNull
    public final ScrollView slAfter;

    @NonNull
    public final ScrollView slOrigin;

    @NonNull
    public final TextView tvAfter;

    @NonNull
    public final TextView tvAfterLanguage;

    @NonNull
    public final TextView tvFuncName;

    @NonNull
    public final TextView tvOrigin;

    @NonNull
    public final TextView tvOriginLanguage;

    /**
     * The argument order must follow the call at the end of bind: five parameters are
     * RelativeLayout, five are TextView, four are ImageView and two are ScrollView, so swapping
     * two of the same type would compile yet wire fields to the wrong views.
     */
    private ActivityTranslateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAfterCopy,
            @NonNull ImageView ivClose, @NonNull ImageView ivOriginCopy,
            @NonNull ImageView ivTopShare, @NonNull RelativeLayout rlAfterLanguage,
            @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlFunc,
            @NonNull RelativeLayout rlOriginLanguage, @NonNull RelativeLayout rlTop,
            @NonNull ScrollView slAfter, @NonNull ScrollView slOrigin, @NonNull TextView tvAfter,
            @NonNull TextView tvAfterLanguage, @NonNull TextView tvFuncName,
            @NonNull TextView tvOrigin, @NonNull TextView tvOriginLanguage) {
        this.rootView = rootView;
        this.ivAfterCopy = ivAfterCopy;
        this.ivClose = ivClose;
        this.ivOriginCopy = ivOriginCopy;
        this.ivTopShare = ivTopShare;
        this.rlAfterLanguage = rlAfterLanguage;
        this.rlBottom = rlBottom;
        this.rlFunc = rlFunc;
        this.rlOriginLanguage = rlOriginLanguage;
        this.rlTop = rlTop;
        this.slAfter = slAfter;
        this.slOrigin = slOrigin;
        this.tvAfter = tvAfter;
        this.tvAfterLanguage = tvAfterLanguage;
        this.tvFuncName = tvFuncName;
        this.tvOrigin = tvOrigin;
        this.tvOriginLanguage = tvOriginLanguage;
    }

    /**
     * Returns the object passed to bind; the ViewBinding interface requires this method and
     * callers use it to place or show the layout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root's layout_ attributes are not
        // applied against a parent and the caller must attach the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because with true the inflater returns the parent, not the new
        // root, and bind would then search and cast the wrong view; the parent only supplies
        // layout params here.
        View root = inflater.inflate(R.layout.activity_translate, parent, false);
        // A null parent with attachToParent true makes addView throw NullPointerException;
        // otherwise the root joins the parent before bind runs and stays there if bind fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTranslateBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step writes its id into id before the search, so a break always leaves id naming
        // the failed lookup, while success ends the block with a return.
        missingId: {
            id = R.id.ivAfterCopy;
            // findViewById searches rootView and its descendants and casts its result to the
            // declared type on assignment, so a view with this id but an unrelated class throws
            // ClassCastException here.
            ImageView ivAfterCopy = rootView.findViewById(id);
            if (ivAfterCopy == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivOriginCopy;
            ImageView ivOriginCopy = rootView.findViewById(id);
            if (ivOriginCopy == null) {
                break missingId;
            }

            id = R.id.ivTopShare;
            ImageView ivTopShare = rootView.findViewById(id);
            if (ivTopShare == null) {
                break missingId;
            }

            id = R.id.rlAfterLanguage;
            RelativeLayout rlAfterLanguage = rootView.findViewById(id);
            if (rlAfterLanguage == null) {
                break missingId;
            }

            id = R.id.rlBottom;
            RelativeLayout rlBottom = rootView.findViewById(id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.rlFunc;
            RelativeLayout rlFunc = rootView.findViewById(id);
            if (rlFunc == null) {
                break missingId;
            }

            id = R.id.rlOriginLanguage;
            RelativeLayout rlOriginLanguage = rootView.findViewById(id);
            if (rlOriginLanguage == null) {
                break missingId;
            }

            id = R.id.rlTop;
            RelativeLayout rlTop = rootView.findViewById(id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.slAfter;
            // Example: if every view before this one exists but slAfter is absent, the break
            // leaves id at R.id.slAfter and the five lookups after it never run.
            ScrollView slAfter = rootView.findViewById(id);
            if (slAfter == null) {
                break missingId;
            }

            id = R.id.slOrigin;
            ScrollView slOrigin = rootView.findViewById(id);
            if (slOrigin == null) {
                break missingId;
            }

            id = R.id.tvAfter;
            TextView tvAfter = rootView.findViewById(id);
            if (tvAfter == null) {
                break missingId;
            }

            id = R.id.tvAfterLanguage;
            TextView tvAfterLanguage = rootView.findViewById(id);
            if (tvAfterLanguage == null) {
                break missingId;
            }

            id = R.id.tvFuncName;
            TextView tvFuncName = rootView.findViewById(id);
            if (tvFuncName == null) {
                break missingId;
            }

            id = R.id.tvOrigin;
            TextView tvOrigin = rootView.findViewById(id);
            if (tvOrigin == null) {
                break missingId;
            }

            id = R.id.tvOriginLanguage;
            TextView tvOriginLanguage = rootView.findViewById(id);
            if (tvOriginLanguage == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups found a view; the cast of rootView throws
            // ClassCastException if the inflated root is not a RelativeLayout.
            return new ActivityTranslateBinding((RelativeLayout) rootView, ivAfterCopy, ivClose,
                    ivOriginCopy, ivTopShare, rlAfterLanguage, rlBottom, rlFunc, rlOriginLanguage,
                    rlTop, slAfter, slOrigin, tvAfter, tvAfterLanguage, tvFuncName, tvOrigin,
                    tvOriginLanguage);
        }
        // getResourceName yields the full package:type/entry name of the failed id, so the message
        // identifies the first missing view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view appears in the message, because the lookups stop at the
        // first break.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
