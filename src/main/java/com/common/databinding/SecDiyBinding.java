/*
 * Binds the sec_diy layout: a RelativeLayout root with eight required children, six TextViews, one
 * ImageView and one LinearLayout. The two inflate overloads build the tree and pass it to bind,
 * the only caller of the private constructor, so a binding exists only once all eight IDs have
 * resolved. A missing view ends binding with a NullPointerException that names it.
 */
package com.common.databinding;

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

import com.common.AppResources;

public final class SecDiyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView agreement;

    @NonNull
    public final ImageView ivTick;

    @NonNull
    public final LinearLayout ll1;

    @NonNull
    public final TextView login;

    @NonNull
    public final TextView phone;

    @NonNull
    public final TextView tvBottom;

    @NonNull
    public final TextView tvOther;

    @NonNull
    public final TextView tvTxt;

    /**
     * Fields are public final and assigned only here, so a binding's view references cannot be
     * changed after creation.
     */
    private SecDiyBinding(@NonNull RelativeLayout rootView, @NonNull TextView agreement,
            @NonNull ImageView ivTick, @NonNull LinearLayout ll1, @NonNull TextView login,
            @NonNull TextView phone, @NonNull TextView tvBottom, @NonNull TextView tvOther,
            @NonNull TextView tvTxt) {
        this.rootView = rootView;
        this.agreement = agreement;
        this.ivTick = ivTick;
        this.ll1 = ll1;
        this.login = login;
        this.phone = phone;
        this.tvBottom = tvBottom;
        this.tvOther = tvOther;
        this.tvTxt = tvTxt;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SecDiyBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SecDiyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind requires.
        // Attaching to parent, if requested, happens next and needs parent to be non-null.
        View root = inflater.inflate(AppResources.Layout.sec_diy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SecDiyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups follow the constructor's parameter order, agreement first and tv_txt last. If
        // several IDs are missing, the one reported is the earliest in that order.
        missingId: {
            id = AppResources.Id.agreement;
            // findViewById is generic, so if the view at this ID is not a TextView the assignment
            // throws ClassCastException rather than breaking out of the block.
            TextView agreement = rootView.findViewById(id);
            if (agreement == null) {
                break missingId;
            }

            id = AppResources.Id.iv_tick;
            ImageView ivTick = rootView.findViewById(id);
            if (ivTick == null) {
                break missingId;
            }

            id = AppResources.Id.ll_1;
            LinearLayout ll1 = rootView.findViewById(id);
            if (ll1 == null) {
                break missingId;
            }

            id = AppResources.Id.login;
            TextView login = rootView.findViewById(id);
            if (login == null) {
                break missingId;
            }

            id = AppResources.Id.phone;
            TextView phone = rootView.findViewById(id);
            if (phone == null) {
                break missingId;
            }

            id = AppResources.Id.tv_bottom;
            TextView tvBottom = rootView.findViewById(id);
            if (tvBottom == null) {
                break missingId;
            }

            id = AppResources.Id.tv_other;
            TextView tvOther = rootView.findViewById(id);
            if (tvOther == null) {
                break missingId;
            }

            id = AppResources.Id.tv_txt;
            TextView tvTxt = rootView.findViewById(id);
            if (tvTxt == null) {
                break missingId;
            }

            return new SecDiyBinding((RelativeLayout) rootView, agreement, ivTick, ll1, login,
                    phone, tvBottom, tvOther, tvTxt);
        }
        // Reachable only by break, with id holding the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
