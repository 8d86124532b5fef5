/*
 * Binds the volume-screen layout, rooted in a RelativeLayout, to nineteen typed child-view fields.
 * The set matches the measuring-screen binding apart from an extra ivQuestion image. Its
 * glRulerShow field also reuses the ArRulerRes.ViewIds.glRulerShow id, but here it is typed as
 * ArVolumeSurface. Either inflate overload leads into bind. bind resolves each id in order and
 * either returns a fully populated instance or throws a NullPointerException naming the first
 * missing id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.garvemex.arruler.ArVolumeSurface;
import com.garvemex.arruler.ArRulerRes;

public final class ActivityArVolumeBinding implements ViewBinding {
    /**
     * Root view returned by getRoot; it is the object passed to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The id is the same one used by the ruler binding, but the assignment in bind requires the
     * view at that id to be an ArVolumeSurface. A layout that places any other class there fails
     * with ClassCastException.
     */
    @NonNull
    public final ArVolumeSurface glRulerShow;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivDeleteAll;

    @NonNull
    public final ImageView ivPre;

    /**
     * The only field this binding holds that the ruler binding lacks; it is looked up between
     * ivPre and ivTip.
     */
    @NonNull
    public final ImageView ivQuestion;

    @NonNull
    public final ImageView ivTip;

    @NonNull
    public final LinearLayout llDeleteAll;

    @NonNull
    public final LinearLayout llFunc;

    @NonNull
    public final LinearLayout llNoPlane;

    @NonNull
    public final LinearLayout llPre;

    @NonNull
    public final LottieAnimationView lott;

    @NonNull
    public final RelativeLayout rl1;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final RelativeLayout rlResult;

    @NonNull
    public final TextView tvDeleteAll;

    @NonNull
    public final TextView tvPre;

    @NonNull
    public final TextView tvResult;

    @NonNull
    public final TextView tvTipBottom;

    /**
     * Private, so every instance comes from bind after all nineteen views were found non-null; the
     * constructor only stores the references.
     */
    private ActivityArVolumeBinding(@NonNull RelativeLayout rootView, @NonNull ArVolumeSurface glRulerShow,
            @NonNull ImageView ivAdd, @NonNull ImageView ivClose, @NonNull ImageView ivDeleteAll,
            @NonNull ImageView ivPre, @NonNull ImageView ivQuestion, @NonNull ImageView ivTip,
            @NonNull LinearLayout llDeleteAll, @NonNull LinearLayout llFunc,
            @NonNull LinearLayout llNoPlane, @NonNull LinearLayout llPre,
            @NonNull LottieAnimationView lott, @NonNull RelativeLayout rl1,
            @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlResult,
            @NonNull TextView tvDeleteAll, @NonNull TextView tvPre, @NonNull TextView tvResult,
            @NonNull TextView tvTipBottom) {
        this.rootView = rootView;
        this.glRulerShow = glRulerShow;
        this.ivAdd = ivAdd;
        this.ivClose = ivClose;
        this.ivDeleteAll = ivDeleteAll;
        this.ivPre = ivPre;
        this.ivQuestion = ivQuestion;
        this.ivTip = ivTip;
        this.llDeleteAll = llDeleteAll;
        this.llFunc = llFunc;
        this.llNoPlane = llNoPlane;
        this.llPre = llPre;
        this.lott = lott;
        this.rl1 = rl1;
        this.rlBottom = rlBottom;
        this.rlResult = rlResult;
        this.tvDeleteAll = tvDeleteAll;
        this.tvPre = tvPre;
        this.tvResult = tvResult;
        this.tvTipBottom = tvTipBottom;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityArVolumeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment; the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityArVolumeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while forcing attach false lets LayoutInflater build the root's
        // layout params from the parent. It also makes inflate return the new root instead of the
        // parent, and bind needs that root.
        View root = inflater.inflate(ArRulerRes.LayoutIds.activityArVolume, parent, false);
        if (attachToParent) {
            // The manual attach runs only after inflation is complete. A null parent combined with
            // attachToParent true throws NullPointerException on this line.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityArVolumeBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so when a check fails it still holds the id that had no
        // view.
        int id;
        // Each failed check breaks out of this labeled block, which bypasses the return at its
        // end. The exception code below therefore runs only on failure.
        missingId:
        {
            id = ArRulerRes.ViewIds.glRulerShow;
            // findViewById looks at rootView and every descendant. The cast to ArVolumeSurface
            // happens on assignment, so a wrong view class here throws ClassCastException rather
            // than returning null.
            ArVolumeSurface glRulerShow = rootView.findViewById(id);
            if (glRulerShow == null) {
                break missingId;
            }

            id = ArRulerRes.ViewIds.ivAdd;
            ImageView ivAdd = rootView.findViewById(id);
            if (ivAdd == null) {
                break missingId;
            }

            id = ArRulerRes.ViewIds.ivClose;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = ArRulerRes.ViewIds.ivDeleteAll;
            ImageView ivDeleteAll = rootView.findViewById(id);
            if (ivDeleteAll == null) {
                break missingId;
            }

            id = ArRulerRes.ViewIds.ivPre;
            ImageView ivPre = rootView.findViewById(id);
            if (ivPre == null) {
                break missingId;
            }

            id = ArRulerRes.ViewIds.ivQuestion;
            // Required like every other view; a layout without this id fails here even if all the
            // views shared with the ruler layout exist.
            ImageView ivQuestion = rootView.findViewById(id);
            if (ivQuestion == null) {
                break missingId;
            }

            id = ArRulerRes.ViewIds.ivTip;
            ImageView ivTip = rootView.findViewById(id);
            if (ivTip == null) {
                break missingId;
            }

            id = ArRulerRes.ViewIds.llDeleteAll;
            LinearLayout llDeleteAll = rootView.findViewById(id);
            if (llDeleteAll == null) {
                break missingId;
            }

            id = ArRulerRes.ViewIds.llFunc;
            LinearLayout llFunc = rootView.findViewById(id);
            if (llFunc == null) {
                break missingId;
            }

            id = ArRulerRes.ViewIds.llNoPlane;
            LinearLayout llNoPlane = rootView.findViewById(id);
            if (llNoPlane == null) {
                break missingId;
            }

            id = ArRulerRes.ViewIds.llPre;
            LinearLayout llPre = rootView.findViewById(id);
            if (llPre == null) {
                break missingId;
            }

            id = ArRulerRes.ViewIds.lott;
            LottieAnimationView lott = rootView.findViewById(id);
            if (lott == null) {
                break missingId;
            }

            id = ArRulerRes.ViewIds.rl1;
            RelativeLayout rl1 = rootView.findViewById(id);
            if (rl1 == null) {
                break missingId;
            }

            id = ArRulerRes.ViewIds.rlBottom;
            RelativeLayout rlBottom = rootView.findViewById(id);
            if (rlBottom == null) {
                break missingId;
            }

            id = ArRulerRes.ViewIds.rlResult;
            RelativeLayout rlResult = rootView.findViewById(id);
            if (rlResult == null) {
                break missingId;
            }

            id = ArRulerRes.ViewIds.tvDeleteAll;
            TextView tvDeleteAll = rootView.findViewById(id);
            if (tvDeleteAll == null) {
                break missingId;
            }

            id = ArRulerRes.ViewIds.tvPre;
            TextView tvPre = rootView.findViewById(id);
            if (tvPre == null) {
                break missingId;
            }

            id = ArRulerRes.ViewIds.tvResult;
            TextView tvResult = rootView.findViewById(id);
            if (tvResult == null) {
                break missingId;
            }

            id = ArRulerRes.ViewIds.tvTipBottom;
            TextView tvTipBottom = rootView.findViewById(id);
            if (tvTipBottom == null) {
                break missingId;
            }

            // Casts the root to RelativeLayout; a root of any other class throws
            // ClassCastException at this point, after all lookups succeeded.
            return new ActivityArVolumeBinding((RelativeLayout) rootView, glRulerShow, ivAdd, ivClose, ivDeleteAll, ivPre, ivQuestion, ivTip, llDeleteAll, llFunc, llNoPlane, llPre, lott, rl1, rlBottom, rlResult, tvDeleteAll, tvPre, tvResult, tvTipBottom);
        }
        // Converts the leftover id into a package-qualified resource name for the message. For
        // example, if ivQuestion is absent, six lookups pass, the seventh breaks, and that entry
        // is named. If the id is not a defined resource, getResourceName throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
