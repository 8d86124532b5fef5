/*
 * Finds the eleven child views of the activity_calc_result layout and keeps them in final public
 * fields next to the root LinearLayout. There are two image views, two LinearLayouts, four
 * RelativeLayouts and three text views. Both inflate methods finish in bind, which looks each view
 * up by id in a fixed order and builds the binding only after all eleven are found. The first id
 * not found stops the lookup with a NullPointerException carrying its resource name.
 */
package com.zaldaria.scanner.ocr.databinding;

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

import com.zaldaria.scanner.ocr.R;

/**
 * ViewBinding class for R.layout.activity_calc_result.
 */
public final class ActivityCalcResultBinding implements ViewBinding {

    /**
     * Root of the layout. It is exposed only through getRoot, and bind requires it to be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final LinearLayout llBottomScannerCount;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final RelativeLayout rlCopy;

    @NonNull
    public final RelativeLayout rlSave;

    @NonNull
    public final RelativeLayout rlShare;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final TextView tvOrigin;

    @NonNull
    public final TextView tvResult;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, after every argument has passed a null check, so the fields need no
     * further checks.
     */
    private ActivityCalcResultBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivClose,
            @NonNull ImageView ivImg,
            @NonNull LinearLayout llBottomScannerCount,
            @NonNull LinearLayout llTitle,
            @NonNull RelativeLayout rlCopy,
            @NonNull RelativeLayout rlSave,
            @NonNull RelativeLayout rlShare,
            @NonNull RelativeLayout rlTop,
            @NonNull TextView tvOrigin,
            @NonNull TextView tvResult,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivImg = ivImg;
        this.llBottomScannerCount = llBottomScannerCount;
        this.llTitle = llTitle;
        this.rlCopy = rlCopy;
        this.rlSave = rlSave;
        this.rlShare = rlShare;
        this.rlTop = rlTop;
        this.tvOrigin = tvOrigin;
        this.tvResult = tvResult;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching.
     */
    @NonNull
    public static ActivityCalcResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCalcResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the layout root itself rather than
        // the parent.
        View root = inflater.inflate(R.layout.activity_calc_result, parent, false);
        // The root is added to parent only after inflation, so passing true with a null parent
        // fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCalcResultBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, once the labeled block is left early, it identifies the
        // view that was missing.
        int id;
        // The order of lookups below decides which id is reported when several are absent; only
        // the first miss is named.
        missingId: {
        id = R.id.ivClose;
        // A view with this id but a type other than ImageView causes a ClassCastException here,
        // not the missing-view exception.
        ImageView ivClose = (ImageView) rootView.findViewById(id);
        if (ivClose == null) {
            break missingId;
        }
        id = R.id.ivImg;
        ImageView ivImg = (ImageView) rootView.findViewById(id);
        if (ivImg == null) {
            break missingId;
        }
        id = R.id.llBottomScannerCount;
        LinearLayout llBottomScannerCount = (LinearLayout) rootView.findViewById(id);
        if (llBottomScannerCount == null) {
            break missingId;
        }
        id = R.id.llTitle;
        LinearLayout llTitle = (LinearLayout) rootView.findViewById(id);
        if (llTitle == null) {
            break missingId;
        }
        id = R.id.rlCopy;
        RelativeLayout rlCopy = (RelativeLayout) rootView.findViewById(id);
        if (rlCopy == null) {
            break missingId;
        }
        id = R.id.rlSave;
        RelativeLayout rlSave = (RelativeLayout) rootView.findViewById(id);
        if (rlSave == null) {
            break missingId;
        }
        id = R.id.rlShare;
        RelativeLayout rlShare = (RelativeLayout) rootView.findViewById(id);
        if (rlShare == null) {
            break missingId;
        }
        id = R.id.rlTop;
        RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
        if (rlTop == null) {
            break missingId;
        }
        id = R.id.tvOrigin;
        TextView tvOrigin = (TextView) rootView.findViewById(id);
        if (tvOrigin == null) {
            break missingId;
        }
        id = R.id.tvResult;
        TextView tvResult = (TextView) rootView.findViewById(id);
        if (tvResult == null) {
            break missingId;
        }
        id = R.id.tvTitle;
        TextView tvTitle = (TextView) rootView.findViewById(id);
        if (tvTitle == null) {
            break missingId;
        }

        // Reached only when all eleven lookups succeeded. The cast of rootView throws
        // ClassCastException if the root is not a LinearLayout.
        return new ActivityCalcResultBinding((LinearLayout) rootView, ivClose, ivImg,
                llBottomScannerCount, llTitle, rlCopy, rlSave, rlShare, rlTop, tvOrigin, tvResult,
                tvTitle);
        }
        // Converts the saved id to a readable resource name so the message names the absent view,
        // not a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
