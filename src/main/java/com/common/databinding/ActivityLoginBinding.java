/*
 * Wraps the views of the activity_login layout so callers reach each required child through a
 * typed field instead of repeated lookups. Both inflate overloads end in bind, the only caller of
 * the private constructor, so every instance holds non-null references to the root and all sixteen
 * child views. bind checks the children one by one and stops at the first that is absent, throwing
 * with that view's resource name. It also requires the root to be a RelativeLayout.
 */
package com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.AppResources;

public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy; the public fields below are descendants of it, found by ID in
     * bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etCodeTemp;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView ivTick;

    @NonNull
    public final LinearLayout llAgree;

    @NonNull
    public final LinearLayout llInputCode;

    @NonNull
    public final LinearLayout llInputPhone;

    @NonNull
    public final LinearLayout llNumberContain;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvNumber1;

    @NonNull
    public final TextView tvNumber2;

    @NonNull
    public final TextView tvNumber3;

    @NonNull
    public final TextView tvNumber4;

    @NonNull
    public final TextView tvPrivacy;

    @NonNull
    public final TextView tvTime;

    private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull EditText etCodeTemp,
            @NonNull EditText etPhone, @NonNull ImageView ivTick, @NonNull LinearLayout llAgree,
            @NonNull LinearLayout llInputCode, @NonNull LinearLayout llInputPhone,
            @NonNull LinearLayout llNumberContain, @NonNull TextView tv1, @NonNull TextView tv2,
            @NonNull TextView tvCode, @NonNull TextView tvNumber1, @NonNull TextView tvNumber2,
            @NonNull TextView tvNumber3, @NonNull TextView tvNumber4, @NonNull TextView tvPrivacy,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.etCodeTemp = etCodeTemp;
        this.etPhone = etPhone;
        this.ivTick = ivTick;
        this.llAgree = llAgree;
        this.llInputCode = llInputCode;
        this.llInputPhone = llInputPhone;
        this.llNumberContain = llNumberContain;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvCode = tvCode;
        this.tvNumber1 = tvNumber1;
        this.tvNumber2 = tvNumber2;
        this.tvNumber3 = tvNumber3;
        this.tvNumber4 = tvNumber4;
        this.tvPrivacy = tvPrivacy;
        this.tvTime = tvTime;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing no parent and not attaching; with a null parent the inflater has no
        // container to build the root's LayoutParams from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies layout parameters and the
        // addView below does the attaching. When attachToParent is true, parent must be non-null,
        // or addView throws NullPointerException.
        View root = inflater.inflate(AppResources.Layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing child still throws even though the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Works on any already-inflated tree whose root is a RelativeLayout containing all sixteen
     * IDs; it inflates nothing itself.
     */
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is assigned before each lookup, so when a null result breaks out of the block, id
        // still holds the ID that was missing. When several views are absent, only the first in
        // this order is reported.
        missingId: {
            id = AppResources.Id.et_code_temp;
            // findViewById searches rootView and every descendant, so each view may sit at any
            // depth under the root.
            EditText etCodeTemp = rootView.findViewById(id);
            if (etCodeTemp == null) {
                break missingId;
            }

            id = AppResources.Id.et_phone;
            EditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = AppResources.Id.iv_tick;
            ImageView ivTick = rootView.findViewById(id);
            if (ivTick == null) {
                break missingId;
            }

            id = AppResources.Id.ll_agree;
            LinearLayout llAgree = rootView.findViewById(id);
            if (llAgree == null) {
                break missingId;
            }

            id = AppResources.Id.ll_input_code;
            LinearLayout llInputCode = rootView.findViewById(id);
            if (llInputCode == null) {
                break missingId;
            }

            id = AppResources.Id.ll_input_phone;
            LinearLayout llInputPhone = rootView.findViewById(id);
            if (llInputPhone == null) {
                break missingId;
            }

            id = AppResources.Id.ll_number_contain;
            LinearLayout llNumberContain = rootView.findViewById(id);
            if (llNumberContain == null) {
                break missingId;
            }

            id = AppResources.Id.tv_1;
            TextView tv1 = rootView.findViewById(id);
            if (tv1 == null) {
                break missingId;
            }

            id = AppResources.Id.tv_2;
            TextView tv2 = rootView.findViewById(id);
            if (tv2 == null) {
                break missingId;
            }

            id = AppResources.Id.tv_code;
            TextView tvCode = rootView.findViewById(id);
            if (tvCode == null) {
                break missingId;
            }

            id = AppResources.Id.tv_number1;
            TextView tvNumber1 = rootView.findViewById(id);
            if (tvNumber1 == null) {
                break missingId;
            }

            id = AppResources.Id.tv_number2;
            TextView tvNumber2 = rootView.findViewById(id);
            if (tvNumber2 == null) {
                break missingId;
            }

            id = AppResources.Id.tv_number3;
            TextView tvNumber3 = rootView.findViewById(id);
            if (tvNumber3 == null) {
                break missingId;
            }

            id = AppResources.Id.tv_number4;
            TextView tvNumber4 = rootView.findViewById(id);
            if (tvNumber4 == null) {
                break missingId;
            }

            id = AppResources.Id.tv_privacy;
            TextView tvPrivacy = rootView.findViewById(id);
            if (tvPrivacy == null) {
                break missingId;
            }

            id = AppResources.Id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout, even when every ID
            // was found.
            return new ActivityLoginBinding((RelativeLayout) rootView, etCodeTemp, etPhone, ivTick,
                    llAgree, llInputCode, llInputPhone, llNumberContain, tv1, tv2, tvCode,
                    tvNumber1, tvNumber2, tvNumber3, tvNumber4, tvPrivacy, tvTime);
        }
        // Reached only by a break, since the block otherwise returns. Example: et_code_temp is
        // found but et_phone is not, so id holds AppResources.Id.et_phone and the name read here
        // has the form package:id/et_phone.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's @NonNull promise, so the fields never
        // have to be null-checked later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
