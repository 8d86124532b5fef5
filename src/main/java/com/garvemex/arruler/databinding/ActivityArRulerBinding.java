/*
 * Binds the measuring-screen layout, whose root is a RelativeLayout, to eighteen typed child-view
 * fields. These cover an ArRulerSurface, a LottieAnimationView, and the image, text and container
 * views around them. Callers obtain an instance through either inflate overload, or through bind
 * on a tree that is already inflated. bind resolves each id in declaration order. The first
 * missing id aborts binding with a NullPointerException that carries that id's resource name, so a
 * partially bound object is never returned.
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
import com.garvemex.arruler.ArRulerSurface;
import com.garvemex.arruler.ArRulerRes;

public final class ActivityArRulerBinding implements ViewBinding {
    /**
     * Root of the tree; getRoot returns it typed as RelativeLayout, matching the cast in bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as ArRulerSurface, so the view found at this id must be an instance of that class.
     */
    @NonNull
    public final ArRulerSurface glRulerShow;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivDeleteAll;

    @NonNull
    public final ImageView ivPre;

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

    /**
     * Lottie animation view from the layout; it is resolved like the other fields and is required
     * just as they are.
     */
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
     * Reachable only from bind, after every one of the eighteen lookups has returned a non-null
     * view.
     */
    private ActivityArRulerBinding(@NonNull RelativeLayout rootView, @NonNull ArRulerSurface glRulerShow,
            @NonNull ImageView ivAdd, @NonNull ImageView ivClose, @NonNull ImageView ivDeleteAll,
            @NonNull ImageView ivPre, @NonNull ImageView ivTip, @NonNull LinearLayout llDeleteAll,
            @NonNull LinearLayout llFunc, @NonNull LinearLayout llNoPlane,
            @NonNull LinearLayout llPre, @NonNull LottieAnimationView lott,
            @NonNull RelativeLayout rl1, @NonNull RelativeLayout rlBottom,
            @NonNull RelativeLayout rlResult, @NonNull TextView tvDeleteAll,
            @NonNull TextView tvPre, @NonNull TextView tvResult, @NonNull TextView tvTipBottom) {
        this.rootView = rootView;
        this.glRulerShow = glRulerShow;
        this.ivAdd = ivAdd;
        this.ivClose = ivClose;
        this.ivDeleteAll = ivDeleteAll;
        this.ivPre = ivPre;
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
    public static ActivityArRulerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attach false, so the returned root has no parent and no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityArRulerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so LayoutInflater can build the root's layout params. With
        // attach false, inflate returns the new root rather than the parent, which is the view
        // bind expects.
        View root = inflater.inflate(ArRulerRes.LayoutIds.activityArRuler, parent, false);
        if (attachToParent) {
            // Adding by hand keeps the returned value equal to the inflated root. The caller must
            // supply a non-null parent whenever attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityArRulerBinding bind(@NonNull View rootView) {
        // Records the id being looked up, so the failure path can name the exact view that was
        // missing.
        int id;
        // The labeled block acts as a single exit for all eighteen checks. Any break skips the
        // final return and lands on the exception below.
        missingId:
        {
            id = ArRulerRes.ViewIds.glRulerShow;
            // findViewById checks rootView and its descendants. The assignment casts the result to
            // ArRulerSurface, and a different view class at this id throws ClassCastException
            // here.
            ArRulerSurface glRulerShow = rootView.findViewById(id);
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
                // Reached only if every earlier lookup succeeded; checks stop at the first null,
                // so at most one missing id is reported per call.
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

            // Casts the root to RelativeLayout; a layout whose root is another class fails here
            // with ClassCastException, even though every child was found.
            return new ActivityArRulerBinding((RelativeLayout) rootView, glRulerShow, ivAdd, ivClose, ivDeleteAll, ivPre, ivTip, llDeleteAll, llFunc, llNoPlane, llPre, lott, rl1, rlBottom, rlResult, tvDeleteAll, tvPre, tvResult, tvTipBottom);
        }
        // Builds a readable message from the id left by the failed lookup. For example, a layout
        // without tvTipBottom passes seventeen checks, breaks on the last one, and reports that
        // entry's full resource name. getResourceName throws Resources.NotFoundException if the id
        // is not a defined resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
