/*
 * Binds the activity_heart_rate_result layout to one typed field per view with an id. The flow is
 * fixed: inflate builds the view tree without attaching it, adds it to a parent only when asked,
 * and passes the root to bind. bind looks up twenty-six ids in a fixed order and stops at the
 * first one that is absent, throwing a NullPointerException that carries that id's resource name.
 * Only a complete set of views reaches the private constructor, so every field of a returned
 * binding refers to a real view. The binding never looks views up again after bind returns.
 */
package com.zaldaria.scanner.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldaria.scanner.ocr.R;

/**
 * Instances come only from bind, because the constructor is private, and each field is set exactly
 * once.
 */
public final class ActivityHeartRateResultBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, which exposes it as its declared RelativeLayout
     * type rather than a plain View.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The public fields point into the tree under rootView. They are not refreshed if that tree is
     * inflated again, so a new tree needs a new binding.
     */
    @NonNull
    public final EditText etRemark;

    @NonNull
    public final TextView iv1;

    @NonNull
    public final TextView iv2;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivEmoji1;

    @NonNull
    public final ImageView ivEmoji2;

    @NonNull
    public final ImageView ivEmoji3;

    @NonNull
    public final ImageView ivEmoji4;

    @NonNull
    public final ImageView ivEmoji5;

    @NonNull
    public final ImageView ivTip;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llItemContain;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final RelativeLayout rl1;

    @NonNull
    public final RelativeLayout rl2;

    @NonNull
    public final RelativeLayout rlStep;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final RelativeLayout rlVip;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView tvBuyVip;

    @NonNull
    public final TextView tvHeartRate;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters come in the same order that bind finds the views. Adding a view means changing
     * the field list, this constructor and bind in matching positions.
     */
    private ActivityHeartRateResultBinding(@NonNull RelativeLayout rootView, @NonNull EditText etRemark,
                                           @NonNull TextView iv1, @NonNull TextView iv2, @NonNull ImageView ivArrow,
                                           @NonNull ImageView ivClose, @NonNull ImageView ivEmoji1,
                                           @NonNull ImageView ivEmoji2, @NonNull ImageView ivEmoji3,
                                           @NonNull ImageView ivEmoji4, @NonNull ImageView ivEmoji5,
                                           @NonNull ImageView ivTip, @NonNull LinearLayout llContent,
                                           @NonNull LinearLayout llItemContain, @NonNull LinearLayout llTitle,
                                           @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2,
                                           @NonNull RelativeLayout rlStep, @NonNull RelativeLayout rlTop,
                                           @NonNull RelativeLayout rlVip, @NonNull ScrollView scrollView,
                                           @NonNull TextView tvBuyVip, @NonNull TextView tvHeartRate,
                                           @NonNull TextView tvSave, @NonNull TextView tvShare,
                                           @NonNull TextView tvTip, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etRemark = etRemark;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.ivArrow = ivArrow;
        this.ivClose = ivClose;
        this.ivEmoji1 = ivEmoji1;
        this.ivEmoji2 = ivEmoji2;
        this.ivEmoji3 = ivEmoji3;
        this.ivEmoji4 = ivEmoji4;
        this.ivEmoji5 = ivEmoji5;
        this.ivTip = ivTip;
        this.llContent = llContent;
        this.llItemContain = llItemContain;
        this.llTitle = llTitle;
        this.rl1 = rl1;
        this.rl2 = rl2;
        this.rlStep = rlStep;
        this.rlTop = rlTop;
        this.rlVip = rlVip;
        this.scrollView = scrollView;
        this.tvBuyVip = tvBuyVip;
        this.tvHeartRate = tvHeartRate;
        this.tvSave = tvSave;
        this.tvShare = tvShare;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    /**
     * Satisfies ViewBinding by returning the same view that bind received, already cast to
     * RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Takes no parent, so the root is not attached and gets no layout params derived from a
     * parent. The caller must place it in a window or view itself.
     */
    @NonNull
    public static ActivityHeartRateResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHeartRateResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater build the root's layout
        // params from parent without adding it. It also keeps the returned view the inflated root
        // rather than parent, which is what bind needs.
        View root = inflater.inflate(R.layout.activity_heart_rate_result, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView is called on
        // null. The view is added before bind runs, so a missing-id failure still leaves the root
        // attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHeartRateResultBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so after a break it holds the id of the first view that
        // was not found.
        int id;
        // The labeled block replaces deeply nested ifs. Any failed lookup breaks out to the throw
        // below, and only a full run reaches the return inside.
        missingId: {
            id = R.id.etRemark;
            // findViewById searches rootView and all its descendants, so a view with this id
            // anywhere in the tree passes, not only a direct child.
            EditText etRemark = rootView.findViewById(id);
            if (etRemark == null) {
                break missingId;
            }

            id = R.id.iv1;
            TextView iv1 = rootView.findViewById(id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.iv2;
            TextView iv2 = rootView.findViewById(id);
            if (iv2 == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            ImageView ivArrow = rootView.findViewById(id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            // The five emoji image views each get their own lookup and field with no shared array.
            // Code that treats them as a group has to name all five.
            id = R.id.ivEmoji1;
            ImageView ivEmoji1 = rootView.findViewById(id);
            if (ivEmoji1 == null) {
                break missingId;
            }

            id = R.id.ivEmoji2;
            ImageView ivEmoji2 = rootView.findViewById(id);
            if (ivEmoji2 == null) {
                break missingId;
            }

            id = R.id.ivEmoji3;
            ImageView ivEmoji3 = rootView.findViewById(id);
            if (ivEmoji3 == null) {
                break missingId;
            }

            id = R.id.ivEmoji4;
            ImageView ivEmoji4 = rootView.findViewById(id);
            if (ivEmoji4 == null) {
                break missingId;
            }

            id = R.id.ivEmoji5;
            ImageView ivEmoji5 = rootView.findViewById(id);
            if (ivEmoji5 == null) {
                break missingId;
            }

            id = R.id.ivTip;
            ImageView ivTip = rootView.findViewById(id);
            if (ivTip == null) {
                break missingId;
            }

            id = R.id.llContent;
            LinearLayout llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.llItemContain;
            LinearLayout llItemContain = rootView.findViewById(id);
            if (llItemContain == null) {
                break missingId;
            }

            id = R.id.llTitle;
            LinearLayout llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.rl1;
            RelativeLayout rl1 = rootView.findViewById(id);
            if (rl1 == null) {
                break missingId;
            }

            id = R.id.rl2;
            RelativeLayout rl2 = rootView.findViewById(id);
            if (rl2 == null) {
                break missingId;
            }

            id = R.id.rlStep;
            RelativeLayout rlStep = rootView.findViewById(id);
            if (rlStep == null) {
                break missingId;
            }

            id = R.id.rlTop;
            RelativeLayout rlTop = rootView.findViewById(id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.rlVip;
            RelativeLayout rlVip = rootView.findViewById(id);
            if (rlVip == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tvBuyVip;
            TextView tvBuyVip = rootView.findViewById(id);
            if (tvBuyVip == null) {
                break missingId;
            }

            id = R.id.tvHeartRate;
            TextView tvHeartRate = rootView.findViewById(id);
            if (tvHeartRate == null) {
                break missingId;
            }

            id = R.id.tvSave;
            TextView tvSave = rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tvShare;
            TextView tvShare = rootView.findViewById(id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            // This is the last required lookup, so passing it means all twenty-six child views
            // exist.
            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout. Another root type throws
            // ClassCastException here, after every id was found.
            return new ActivityHeartRateResultBinding((RelativeLayout) rootView, etRemark, iv1, iv2, ivArrow, ivClose,
                    ivEmoji1, ivEmoji2, ivEmoji3, ivEmoji4, ivEmoji5, ivTip, llContent, llItemContain, llTitle, rl1,
                    rl2, rlStep, rlTop, rlVip, scrollView, tvBuyVip, tvHeartRate, tvSave, tvShare, tvTip, tvTitle);
        }
        // Turns the numeric id into its resource name, a string ending in id/etRemark when that
        // view is the missing one, so the message does not show a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means bind never hands out a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
