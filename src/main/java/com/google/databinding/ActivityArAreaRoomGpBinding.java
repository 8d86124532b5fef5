/*
 * Binds the activity_ar_area_room_gp layout to twenty-four typed child references under a
 * RelativeLayout root. Each inflate overload inflates the layout and defers to bind, which checks
 * every id in one fixed sequence. Only after the last check passes does it hand all the views to
 * the private constructor. If any lookup returns null, no object is built and a
 * NullPointerException names the first missing id. Callers reach views through the public final
 * fields and the root through getRoot.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.R;
import com.gp.arruler.ArAreaRoomSurface;

/**
 * Holds the root and the twenty-four child views of layout R.layout.activity_ar_area_room_gp; every field is non-null
 * because bind builds nothing unless each lookup succeeds.
 */
public final class ActivityArAreaRoomGpBinding implements ViewBinding {

    /**
     * Typed as ArAreaRoomSurface rather than a plain View, so the view under gl_ruler_show must be
     * that class or a subclass; a different class fails with ClassCastException at the assignment
     * in bind.
     */
    @NonNull
    public final ArAreaRoomSurface glRulerShow;

    @NonNull
    public final ImageView ivAdd;

    /**
     * One of three views for auto close, with llAutoClose and tvAutoClose, each required
     * separately; any one of them missing stops the whole bind.
     */
    @NonNull
    public final ImageView ivAutoClose;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCut;

    @NonNull
    public final ImageView ivCutTip;

    @NonNull
    public final ImageView ivDeleteAll;

    @NonNull
    public final ImageView ivPre;

    @NonNull
    public final ImageView ivQuestion;

    @NonNull
    public final ImageView ivTip;

    @NonNull
    public final LinearLayout llAutoClose;

    @NonNull
    public final LinearLayout llCut;

    @NonNull
    public final LinearLayout llDeleteAll;

    @NonNull
    public final LinearLayout llFunc;

    @NonNull
    public final LinearLayout llNoPlane;

    @NonNull
    public final LinearLayout llPre;

    /**
     * The view under R.id.lott must be a LottieAnimationView, for the same typed-assignment reason
     * as glRulerShow.
     */
    @NonNull
    public final LottieAnimationView lott;

    @NonNull
    public final RelativeLayout rl1;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final TextView tvAutoClose;

    @NonNull
    public final TextView tvCut;

    @NonNull
    public final TextView tvDeleteAll;

    @NonNull
    public final TextView tvPre;

    @NonNull
    public final TextView tvTipBottom;

    /**
     * Only bind calls this, after every lookup has returned non-null, so the constructor needs no
     * checks; argument order must match the call in bind exactly, since many arguments share a
     * type and a swap would still compile.
     */
    private ActivityArAreaRoomGpBinding(@NonNull RelativeLayout rootView,
            @NonNull ArAreaRoomSurface glRulerShow, @NonNull ImageView ivAdd,
            @NonNull ImageView ivAutoClose, @NonNull ImageView ivClose, @NonNull ImageView ivCut,
            @NonNull ImageView ivCutTip, @NonNull ImageView ivDeleteAll, @NonNull ImageView ivPre,
            @NonNull ImageView ivQuestion, @NonNull ImageView ivTip,
            @NonNull LinearLayout llAutoClose, @NonNull LinearLayout llCut,
            @NonNull LinearLayout llDeleteAll, @NonNull LinearLayout llFunc,
            @NonNull LinearLayout llNoPlane, @NonNull LinearLayout llPre,
            @NonNull LottieAnimationView lott, @NonNull RelativeLayout rl1,
            @NonNull RelativeLayout rlBottom, @NonNull TextView tvAutoClose, @NonNull TextView tvCut,
            @NonNull TextView tvDeleteAll, @NonNull TextView tvPre, @NonNull TextView tvTipBottom) {
        this.rootView = rootView;
        this.glRulerShow = glRulerShow;
        this.ivAdd = ivAdd;
        this.ivAutoClose = ivAutoClose;
        this.ivClose = ivClose;
        this.ivCut = ivCut;
        this.ivCutTip = ivCutTip;
        this.ivDeleteAll = ivDeleteAll;
        this.ivPre = ivPre;
        this.ivQuestion = ivQuestion;
        this.ivTip = ivTip;
        this.llAutoClose = llAutoClose;
        this.llCut = llCut;
        this.llDeleteAll = llDeleteAll;
        this.llFunc = llFunc;
        this.llNoPlane = llNoPlane;
        this.llPre = llPre;
        this.lott = lott;
        this.rl1 = rl1;
        this.rlBottom = rlBottom;
        this.tvAutoClose = tvAutoClose;
        this.tvCut = tvCut;
        this.tvDeleteAll = tvDeleteAll;
        this.tvPre = tvPre;
        this.tvTipBottom = tvTipBottom;
    }

    /**
     * The root handed to bind, cast to RelativeLayout; it is assigned first in the constructor and
     * never replaced.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityArAreaRoomGpBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching; the root comes back detached
        // and without container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityArAreaRoomGpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching is wanted, because with true the inflater would
        // return the parent and bind would search the wrong root.
        View root = inflater.inflate(R.layout.activity_ar_area_room_gp, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        // Binding right after inflation surfaces a missing or mistyped view immediately.
        return bind(root);
    }

    @NonNull
    public static ActivityArAreaRoomGpBinding bind(@NonNull View rootView) {
        // The first required view that is missing ends the block and is reported by its id.
        int id;
        // The labeled block lets any failed lookup jump straight to the error code below, with id
        // still holding the failing id.
        missingId: {
            id = R.id.gl_ruler_show;
            // The generic findViewById casts to ArAreaRoomSurface at this assignment and searches
            // the whole tree under rootView.
            ArAreaRoomSurface glRulerShow = rootView.findViewById(id);
            if (glRulerShow == null) {
                break missingId;
            }

            id = R.id.iv_add;
            ImageView ivAdd = rootView.findViewById(id);
            if (ivAdd == null) {
                break missingId;
            }

            // Lookups follow field order, so if both iv_auto_close and iv_cut are absent, the
            // exception names iv_auto_close, which is checked third.
            id = R.id.iv_auto_close;
            ImageView ivAutoClose = rootView.findViewById(id);
            if (ivAutoClose == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_cut;
            ImageView ivCut = rootView.findViewById(id);
            if (ivCut == null) {
                break missingId;
            }

            id = R.id.iv_cut_tip;
            ImageView ivCutTip = rootView.findViewById(id);
            if (ivCutTip == null) {
                break missingId;
            }

            id = R.id.iv_delete_all;
            ImageView ivDeleteAll = rootView.findViewById(id);
            if (ivDeleteAll == null) {
                break missingId;
            }

            id = R.id.iv_pre;
            ImageView ivPre = rootView.findViewById(id);
            if (ivPre == null) {
                break missingId;
            }

            id = R.id.iv_question;
            ImageView ivQuestion = rootView.findViewById(id);
            if (ivQuestion == null) {
                break missingId;
            }

            id = R.id.iv_tip;
            ImageView ivTip = rootView.findViewById(id);
            if (ivTip == null) {
                break missingId;
            }

            // The ll_ lookups run only after all ten earlier lookups succeed, so a missing ll_cut
            // is never reported while an earlier id is also missing.
            id = R.id.ll_auto_close;
            LinearLayout llAutoClose = rootView.findViewById(id);
            if (llAutoClose == null) {
                break missingId;
            }

            id = R.id.ll_cut;
            LinearLayout llCut = rootView.findViewById(id);
            if (llCut == null) {
                break missingId;
            }

            id = R.id.ll_delete_all;
            LinearLayout llDeleteAll = rootView.findViewById(id);
            if (llDeleteAll == null) {
                break missingId;
            }

            id = R.id.ll_func;
            LinearLayout llFunc = rootView.findViewById(id);
            if (llFunc == null) {
                break missingId;
            }

            id = R.id.ll_no_plane;
            LinearLayout llNoPlane = rootView.findViewById(id);
            if (llNoPlane == null) {
                break missingId;
            }

            id = R.id.ll_pre;
            LinearLayout llPre = rootView.findViewById(id);
            if (llPre == null) {
                break missingId;
            }

            id = R.id.lott;
            LottieAnimationView lott = rootView.findViewById(id);
            if (lott == null) {
                break missingId;
            }

            id = R.id.rl1;
            RelativeLayout rl1 = rootView.findViewById(id);
            if (rl1 == null) {
                break missingId;
            }

            id = R.id.rl_bottom;
            RelativeLayout rlBottom = rootView.findViewById(id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.tv_auto_close;
            TextView tvAutoClose = rootView.findViewById(id);
            if (tvAutoClose == null) {
                break missingId;
            }

            id = R.id.tv_cut;
            TextView tvCut = rootView.findViewById(id);
            if (tvCut == null) {
                break missingId;
            }

            id = R.id.tv_delete_all;
            TextView tvDeleteAll = rootView.findViewById(id);
            if (tvDeleteAll == null) {
                break missingId;
            }

            id = R.id.tv_pre;
            TextView tvPre = rootView.findViewById(id);
            if (tvPre == null) {
                break missingId;
            }

            id = R.id.tv_tip_bottom;
            TextView tvTipBottom = rootView.findViewById(id);
            if (tvTipBottom == null) {
                break missingId;
            }

            // Runs only once all twenty-four lookups succeed; the cast throws ClassCastException
            // if the layout's top element is not a RelativeLayout.
            return new ActivityArAreaRoomGpBinding((RelativeLayout) rootView, glRulerShow, ivAdd,
                    ivAutoClose, ivClose, ivCut, ivCutTip, ivDeleteAll, ivPre, ivQuestion, ivTip,
                    llAutoClose, llCut, llDeleteAll, llFunc, llNoPlane, llPre, lott, rl1, rlBottom,
                    tvAutoClose, tvCut, tvDeleteAll, tvPre, tvTipBottom);
        }
        // Converts the saved id into its resource name, in the form package:id/entry; an id
        // unknown to the resources throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned: the first missing view aborts with this
        // NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
