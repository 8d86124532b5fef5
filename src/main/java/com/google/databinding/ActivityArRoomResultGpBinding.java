/*
 * Binds the activity_ar_room_result_gp layout, whose root is a LinearLayout, to fifteen typed
 * child references. inflate produces the view tree and passes it to bind. bind finds each child by
 * id in a fixed sequence and builds the immutable binding only after every one is found. A missing
 * child throws a NullPointerException that names its id, so a caller either gets every view or no
 * binding at all.
 */
package com.google.databinding;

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
import com.google.R;

/**
 * Holds the root and the fifteen child views of layout R.layout.activity_ar_room_result_gp; every field is non-null because
 * bind builds nothing unless each lookup succeeds.
 */
public final class ActivityArRoomResultGpBinding implements ViewBinding {

    @NonNull
    public final ImageView ivClose;

    /**
     * Typed as PinchImageView, so the view under iv_img must be that class or a subclass; anything
     * else throws ClassCastException at its assignment in bind.
     */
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
     * Private and called only from bind with views already verified; since several arguments share
     * a type, the order here must match the order in that call.
     */
    private ActivityArRoomResultGpBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivClose, @NonNull PinchImageView ivImg,
            @NonNull LinearLayout llBottomFunc, @NonNull LinearLayout llContain,
            @NonNull LinearLayout llCount, @NonNull RelativeLayout rlImgContain,
            @NonNull RelativeLayout rlRetake, @NonNull RelativeLayout rlShare,
            @NonNull RelativeLayout rlTime, @NonNull RelativeLayout rlTop,
            @NonNull RelativeLayout rlTopNum, @NonNull TextView tvDate, @NonNull TextView tvSave,
            @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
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

    /**
     * The root passed to bind, cast to LinearLayout, unlike the RelativeLayout roots of the other
     * bindings.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityArRoomResultGpBinding inflate(@NonNull LayoutInflater inflater) {
        // The root returned has no parent and no container LayoutParams until the caller places
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityArRoomResultGpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The last argument stays false so that inflate returns the layout root itself; the
        // parent, when given, only shapes LayoutParams.
        View root = inflater.inflate(R.layout.activity_ar_room_result_gp, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        // Binding immediately means a bad layout fails at inflation time.
        return bind(root);
    }

    @NonNull
    public static ActivityArRoomResultGpBinding bind(@NonNull View rootView) {
        // The first required view that is missing ends the block and is reported by its id.
        int id;
        // Before each lookup id is set to that lookup's id, so a break leaves the first missing id
        // in it; with iv_img and tv_unit both missing, iv_img is reported.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_img;
            // The generic findViewById casts to PinchImageView here, searching rootView and all
            // its descendants.
            PinchImageView ivImg = rootView.findViewById(id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.ll_bottom_func;
            LinearLayout llBottomFunc = rootView.findViewById(id);
            if (llBottomFunc == null) {
                break missingId;
            }

            id = R.id.ll_contain;
            LinearLayout llContain = rootView.findViewById(id);
            if (llContain == null) {
                break missingId;
            }

            id = R.id.ll_count;
            LinearLayout llCount = rootView.findViewById(id);
            if (llCount == null) {
                break missingId;
            }

            id = R.id.rl_img_contain;
            RelativeLayout rlImgContain = rootView.findViewById(id);
            if (rlImgContain == null) {
                break missingId;
            }

            id = R.id.rl_retake;
            RelativeLayout rlRetake = rootView.findViewById(id);
            if (rlRetake == null) {
                break missingId;
            }

            id = R.id.rl_share;
            RelativeLayout rlShare = rootView.findViewById(id);
            if (rlShare == null) {
                break missingId;
            }

            id = R.id.rl_time;
            RelativeLayout rlTime = rootView.findViewById(id);
            if (rlTime == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = rootView.findViewById(id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.rl_top_num;
            RelativeLayout rlTopNum = rootView.findViewById(id);
            if (rlTopNum == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = rootView.findViewById(id);
            if (tvUnit == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeed; the cast throws ClassCastException if
            // the layout's top element is not a LinearLayout.
            return new ActivityArRoomResultGpBinding((LinearLayout) rootView, ivClose, ivImg,
                    llBottomFunc, llContain, llCount, rlImgContain, rlRetake, rlShare, rlTime,
                    rlTop, rlTopNum, tvDate, tvSave, tvTitle, tvUnit);
        }
        // Produces a name like package:id/tv_unit for the message; an id without a resource throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Ends binding so that no instance exists with a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
