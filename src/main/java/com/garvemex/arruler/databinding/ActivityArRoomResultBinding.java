/*
 * Binds the result-screen layout to typed fields: every child view it needs is found once by
 * resource id and kept in a public final field. Both inflate overloads end in bind, and bind is
 * the only caller of the private constructor. An instance therefore exists only when all fifteen
 * lookups have succeeded. bind checks the ids one at a time in a fixed order, stops at the first
 * one that is absent, and reports it by resource name in a NullPointerException. The layout's root
 * must be a LinearLayout, because bind casts it to that type.
 */
package com.garvemex.arruler.databinding;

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

import com.common.view.PinchImageView;
import com.garvemex.arruler.ArRulerRes;

public final class ActivityArRoomResultBinding implements ViewBinding {
    /**
     * Root of the bound tree, exposed through getRoot; it is the same view object that was passed
     * to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final PinchImageView ivImg;

    @NonNull
    public final LinearLayout llBottomFunc;

    @NonNull
    public final LinearLayout llContain;

    @NonNull
    public final LinearLayout llCount;

    @NonNull
    public final RelativeLayout rlImgContain;

    @NonNull
    public final RelativeLayout rlRetake;

    @NonNull
    public final RelativeLayout rlShare;

    @NonNull
    public final RelativeLayout rlTime;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final RelativeLayout rlTopNum;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUnit;

    /**
     * Private so that only bind can build an instance, and bind calls it only after every lookup
     * returned a view; the arguments are stored as given.
     */
    private ActivityArRoomResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull PinchImageView ivImg, @NonNull LinearLayout llBottomFunc,
            @NonNull LinearLayout llContain, @NonNull LinearLayout llCount,
            @NonNull RelativeLayout rlImgContain, @NonNull RelativeLayout rlRetake,
            @NonNull RelativeLayout rlShare, @NonNull RelativeLayout rlTime,
            @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlTopNum,
            @NonNull TextView tvDate, @NonNull TextView tvSave, @NonNull TextView tvTitle,
            @NonNull TextView tvUnit) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivImg = ivImg;
        this.llBottomFunc = llBottomFunc;
        this.llContain = llContain;
        this.llCount = llCount;
        this.rlImgContain = rlImgContain;
        this.rlRetake = rlRetake;
        this.rlShare = rlShare;
        this.rlTime = rlTime;
        this.rlTop = rlTop;
        this.rlTopNum = rlTopNum;
        this.tvDate = tvDate;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
        this.tvUnit = tvUnit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Narrows the ViewBinding return type to LinearLayout, which matches the cast made in
        // bind.
        return rootView;
    }

    @NonNull
    public static ActivityArRoomResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent with no attachment, so the inflated root gets no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityArRoomResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is fixed to false even when a parent is given, for two reasons. LayoutInflater
        // then uses the parent only to build the root's layout params. It also returns the
        // inflated root itself rather than the parent, and that root is what bind must receive.
        View root = inflater.inflate(ArRulerRes.LayoutIds.activityArRoomResult, parent, false);
        if (attachToParent) {
            // Attachment is done by hand once inflation is finished. With attachToParent true the
            // parent must be non-null, or this call throws NullPointerException before any binding
            // happens.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityArRoomResultBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so after a break it still holds the id of the view that was
        // not found.
        int id;
        // A break leaves this labeled block and skips the return at its end, so control reaches
        // the error path below only when a lookup fails.
        missingId:
        {
            id = ArRulerRes.ViewIds.ivClose;
            // findViewById searches rootView and all of its descendants. The generic result is
            // cast when assigned, so a view of another class at this id throws ClassCastException
            // rather than reaching the null check.
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = ArRulerRes.ViewIds.ivImg;
            PinchImageView ivImg = rootView.findViewById(id);
            if (ivImg == null) {
                break missingId;
            }

            id = ArRulerRes.ViewIds.llBottomFunc;
            LinearLayout llBottomFunc = rootView.findViewById(id);
            if (llBottomFunc == null) {
                break missingId;
            }

            id = ArRulerRes.ViewIds.llContain;
            LinearLayout llContain = rootView.findViewById(id);
            if (llContain == null) {
                break missingId;
            }

            id = ArRulerRes.ViewIds.llCount;
            LinearLayout llCount = rootView.findViewById(id);
            if (llCount == null) {
                break missingId;
            }

            id = ArRulerRes.ViewIds.rlImgContain;
            RelativeLayout rlImgContain = rootView.findViewById(id);
            if (rlImgContain == null) {
                break missingId;
            }

            id = ArRulerRes.ViewIds.rlRetake;
            RelativeLayout rlRetake = rootView.findViewById(id);
            if (rlRetake == null) {
                break missingId;
            }

            id = ArRulerRes.ViewIds.rlShare;
            RelativeLayout rlShare = rootView.findViewById(id);
            if (rlShare == null) {
                break missingId;
            }

            id = ArRulerRes.ViewIds.rlTime;
            RelativeLayout rlTime = rootView.findViewById(id);
            if (rlTime == null) {
                break missingId;
            }

            id = ArRulerRes.ViewIds.rlTop;
            RelativeLayout rlTop = rootView.findViewById(id);
            if (rlTop == null) {
                break missingId;
            }

            id = ArRulerRes.ViewIds.rlTopNum;
            RelativeLayout rlTopNum = rootView.findViewById(id);
            if (rlTopNum == null) {
                break missingId;
            }

            id = ArRulerRes.ViewIds.tvDate;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = ArRulerRes.ViewIds.tvSave;
            TextView tvSave = rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            id = ArRulerRes.ViewIds.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = ArRulerRes.ViewIds.tvUnit;
            TextView tvUnit = rootView.findViewById(id);
            if (tvUnit == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; a root of another class
            // throws ClassCastException here, after all lookups have passed.
            return new ActivityArRoomResultBinding((LinearLayout) rootView, ivClose, ivImg, llBottomFunc, llContain, llCount, rlImgContain, rlRetake, rlShare, rlTime, rlTop, rlTopNum, tvDate, tvSave, tvTitle, tvUnit);
        }
        // Converts the numeric id into its full resource name (package, type and entry) for the
        // message. For example, if tvDate is absent, id still equals ArRulerRes.ViewIds.tvDate
        // when the break fires, so that entry is named. An id unknown to the resources makes
        // getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
