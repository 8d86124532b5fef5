/*
 * Binds the dialog_login layout: a RelativeLayout root with nine required children, two EditTexts,
 * two ImageViews, one LinearLayout and four TextViews. Instances come only from bind, reached
 * directly or through either inflate overload, and each field is fixed once in the constructor.
 * Several IDs here, such as et_phone, iv_tick, ll_agree, tv_code and tv_privacy, are the same
 * constants ActivityLoginBinding looks up. Each binding resolves them only within the root it is
 * given.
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

public final class DialogLoginBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivTick;

    @NonNull
    public final LinearLayout llAgree;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvPrivacy;

    @NonNull
    public final TextView tvTerm;

    private DialogLoginBinding(@NonNull RelativeLayout rootView, @NonNull EditText etCode,
            @NonNull EditText etPhone, @NonNull ImageView ivClose, @NonNull ImageView ivTick,
            @NonNull LinearLayout llAgree, @NonNull TextView tvCode, @NonNull TextView tvLogin,
            @NonNull TextView tvPrivacy, @NonNull TextView tvTerm) {
        this.rootView = rootView;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.ivClose = ivClose;
        this.ivTick = ivTick;
        this.llAgree = llAgree;
        this.tvCode = tvCode;
        this.tvLogin = tvLogin;
        this.tvPrivacy = tvPrivacy;
        this.tvTerm = tvTerm;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // For callers that attach the root themselves; until then its layout_ attributes have no
        // parent to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed even when not attaching so the inflater can create LayoutParams of the
        // parent's type for the root. Attaching happens separately below and needs a non-null
        // parent.
        View root = inflater.inflate(AppResources.Layout.dialog_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each of the nine lookups must succeed before the constructor runs; any null result skips
     * straight to the exception after the block.
     */
    @NonNull
    public static DialogLoginBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Example: if et_code and et_phone exist but iv_close does not, id is
        // AppResources.Id.iv_close when the break leaves the block, and the lookups for iv_tick
        // onward never run.
        missingId: {
            id = AppResources.Id.et_code;
            EditText etCode = rootView.findViewById(id);
            if (etCode == null) {
                break missingId;
            }

            id = AppResources.Id.et_phone;
            EditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = AppResources.Id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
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

            id = AppResources.Id.tv_code;
            TextView tvCode = rootView.findViewById(id);
            if (tvCode == null) {
                break missingId;
            }

            id = AppResources.Id.tv_login;
            TextView tvLogin = rootView.findViewById(id);
            if (tvLogin == null) {
                break missingId;
            }

            id = AppResources.Id.tv_privacy;
            TextView tvPrivacy = rootView.findViewById(id);
            if (tvPrivacy == null) {
                break missingId;
            }

            id = AppResources.Id.tv_term;
            TextView tvTerm = rootView.findViewById(id);
            if (tvTerm == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new DialogLoginBinding((RelativeLayout) rootView, etCode, etPhone, ivClose,
                    ivTick, llAgree, tvCode, tvLogin, tvPrivacy, tvTerm);
        }
        // getResourceName turns the numeric ID into a readable package:id/name string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
