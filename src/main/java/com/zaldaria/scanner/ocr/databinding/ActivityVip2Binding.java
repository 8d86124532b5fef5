/*
 * Builds a typed holder for the activity_vip_2 layout, so callers reach twenty-four of its views,
 * including a Banner from the com.youth.banner library, through final fields. An inflate overload
 * inflates the layout and passes the root to bind. bind searches under that root for each required
 * view in a fixed order, writing the id of each lookup before it runs. If all are present, it
 * passes them to the private constructor; otherwise it throws with the full name of the first
 * absent id. A binding therefore never exists with a missing view, and its fields never change
 * after construction.
 */
package com.zaldaria.scanner.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldaria.scanner.ocr.R;
import com.youth.banner.Banner;

public final class ActivityVip2Binding implements ViewBinding {
    /**
     * Outermost view of the layout, returned by getRoot; bind casts it to RelativeLayout, so the
     * layout's top element must be of that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as the library's Banner, so the element with id banner in the layout must be that
     * class or a subclass, or bind throws ClassCastException when it assigns the result.
     */
    @NonNull
    public final Banner banner;

    @NonNull
    public final ImageView ivAliTick;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivComment;

    @NonNull
    public final ImageView ivFunc;

    @NonNull
    public final ImageView ivFunc2;

    @NonNull
    public final ImageView ivWxTick;

    @NonNull
    public final LinearLayout llPriceContain;

    @NonNull
    public final LinearLayout llPriceContainFloat;

    @NonNull
    public final RelativeLayout rlAli;

    /**
     * Declared as LinearLayout even though the other fields with this prefix are RelativeLayout;
     * the type here, in the constructor and in bind must match the layout's element for the cast
     * in bind to succeed.
     */
    @NonNull
    public final LinearLayout rlBottom;

    @NonNull
    public final RelativeLayout rlBuy;

    @NonNull
    public final RelativeLayout rlTimeContain;

    @NonNull
    public final RelativeLayout rlTimeContainOut;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final RelativeLayout rlTopBg;

    @NonNull
    public final RelativeLayout rlWx;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView tvHour;

    @NonNull
    public final TextView tvMinus;

    @NonNull
    public final TextView tvMinute;

    @NonNull
    public final TextView tvMs;

    @NonNull
    public final TextView tvReduce;

    @NonNull
    public final TextView tvSecond;

    /**
     * Private, so bind is the only creator. The argument order must follow the call at the end of
     * bind: seven parameters are RelativeLayout, six are ImageView, six are TextView and three are
     * LinearLayout. A swap between two of the same type would compile but wire fields to the wrong
     * views.
     */
    private ActivityVip2Binding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
            @NonNull ImageView ivAliTick, @NonNull ImageView ivClose, @NonNull ImageView ivComment,
            @NonNull ImageView ivFunc, @NonNull ImageView ivFunc2, @NonNull ImageView ivWxTick,
            @NonNull LinearLayout llPriceContain, @NonNull LinearLayout llPriceContainFloat,
            @NonNull RelativeLayout rlAli, @NonNull LinearLayout rlBottom,
            @NonNull RelativeLayout rlBuy, @NonNull RelativeLayout rlTimeContain,
            @NonNull RelativeLayout rlTimeContainOut, @NonNull RelativeLayout rlTop,
            @NonNull RelativeLayout rlTopBg, @NonNull RelativeLayout rlWx,
            @NonNull ScrollView scrollView, @NonNull TextView tvHour, @NonNull TextView tvMinus,
            @NonNull TextView tvMinute, @NonNull TextView tvMs, @NonNull TextView tvReduce,
            @NonNull TextView tvSecond) {
        this.rootView = rootView;
        this.banner = banner;
        this.ivAliTick = ivAliTick;
        this.ivClose = ivClose;
        this.ivComment = ivComment;
        this.ivFunc = ivFunc;
        this.ivFunc2 = ivFunc2;
        this.ivWxTick = ivWxTick;
        this.llPriceContain = llPriceContain;
        this.llPriceContainFloat = llPriceContainFloat;
        this.rlAli = rlAli;
        this.rlBottom = rlBottom;
        this.rlBuy = rlBuy;
        this.rlTimeContain = rlTimeContain;
        this.rlTimeContainOut = rlTimeContainOut;
        this.rlTop = rlTop;
        this.rlTopBg = rlTopBg;
        this.rlWx = rlWx;
        this.scrollView = scrollView;
        this.tvHour = tvHour;
        this.tvMinus = tvMinus;
        this.tvMinute = tvMinute;
        this.tvMs = tvMs;
        this.tvReduce = tvReduce;
        this.tvSecond = tvSecond;
    }

    /**
     * Returns the object bind received; the ViewBinding interface requires this method, and
     * callers use it to place or show the whole layout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVip2Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, so the root's layout_ attributes are not applied
        // against a parent and the caller must attach the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVip2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because the inflater would otherwise return the parent instead
        // of the new root, and bind would cast and search the wrong view; the parent only shapes
        // the root's layout params.
        View root = inflater.inflate(R.layout.activity_vip_2, parent, false);
        // With attachToParent true the parent must not be null, or addView throws
        // NullPointerException; the root is added before bind, so it remains in the parent even if
        // bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVip2Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Every lookup stores its id first, so any break leaves id naming the view that was not
        // found, and success leaves the block through the return.
        missingId: {
            id = R.id.banner;
            // findViewById searches rootView and its descendants; its generic result is cast to
            // the declared type on assignment, so a view with this id but of another class throws
            // ClassCastException here instead of being reported as missing.
            Banner banner = rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.ivAliTick;
            ImageView ivAliTick = rootView.findViewById(id);
            if (ivAliTick == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivComment;
            ImageView ivComment = rootView.findViewById(id);
            if (ivComment == null) {
                break missingId;
            }

            id = R.id.ivFunc;
            ImageView ivFunc = rootView.findViewById(id);
            if (ivFunc == null) {
                break missingId;
            }

            id = R.id.ivFunc2;
            ImageView ivFunc2 = rootView.findViewById(id);
            if (ivFunc2 == null) {
                break missingId;
            }

            id = R.id.ivWxTick;
            ImageView ivWxTick = rootView.findViewById(id);
            if (ivWxTick == null) {
                break missingId;
            }

            id = R.id.llPriceContain;
            LinearLayout llPriceContain = rootView.findViewById(id);
            if (llPriceContain == null) {
                break missingId;
            }

            id = R.id.llPriceContainFloat;
            LinearLayout llPriceContainFloat = rootView.findViewById(id);
            if (llPriceContainFloat == null) {
                break missingId;
            }

            id = R.id.rlAli;
            RelativeLayout rlAli = rootView.findViewById(id);
            if (rlAli == null) {
                break missingId;
            }

            id = R.id.rlBottom;
            // Cast to LinearLayout, matching the field's declared type rather than the
            // RelativeLayout type used for the other lookups with this prefix.
            LinearLayout rlBottom = rootView.findViewById(id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.rlBuy;
            RelativeLayout rlBuy = rootView.findViewById(id);
            if (rlBuy == null) {
                break missingId;
            }

            id = R.id.rlTimeContain;
            RelativeLayout rlTimeContain = rootView.findViewById(id);
            if (rlTimeContain == null) {
                break missingId;
            }

            id = R.id.rlTimeContainOut;
            RelativeLayout rlTimeContainOut = rootView.findViewById(id);
            if (rlTimeContainOut == null) {
                break missingId;
            }

            id = R.id.rlTop;
            RelativeLayout rlTop = rootView.findViewById(id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.rlTopBg;
            RelativeLayout rlTopBg = rootView.findViewById(id);
            if (rlTopBg == null) {
                break missingId;
            }

            id = R.id.rlWx;
            RelativeLayout rlWx = rootView.findViewById(id);
            if (rlWx == null) {
                break missingId;
            }

            id = R.id.scrollView;
            // Example: if the first seventeen views exist but scrollView does not, the break
            // leaves id at R.id.scrollView and the six text view lookups after it never run.
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tvHour;
            TextView tvHour = rootView.findViewById(id);
            if (tvHour == null) {
                break missingId;
            }

            id = R.id.tvMinus;
            TextView tvMinus = rootView.findViewById(id);
            if (tvMinus == null) {
                break missingId;
            }

            id = R.id.tvMinute;
            TextView tvMinute = rootView.findViewById(id);
            if (tvMinute == null) {
                break missingId;
            }

            id = R.id.tvMs;
            TextView tvMs = rootView.findViewById(id);
            if (tvMs == null) {
                break missingId;
            }

            id = R.id.tvReduce;
            TextView tvReduce = rootView.findViewById(id);
            if (tvReduce == null) {
                break missingId;
            }

            id = R.id.tvSecond;
            TextView tvSecond = rootView.findViewById(id);
            if (tvSecond == null) {
                break missingId;
            }

            // Reached only when all twenty-four lookups found a view; the cast of rootView throws
            // ClassCastException if the inflated root is not a RelativeLayout.
            return new ActivityVip2Binding((RelativeLayout) rootView, banner, ivAliTick, ivClose,
                    ivComment, ivFunc, ivFunc2, ivWxTick, llPriceContain, llPriceContainFloat,
                    rlAli, rlBottom, rlBuy, rlTimeContain, rlTimeContainOut, rlTop, rlTopBg, rlWx,
                    scrollView, tvHour, tvMinus, tvMinute, tvMs, tvReduce, tvSecond);
        }
        // getResourceName turns the failed id into its full package:type/entry name, so the
        // message names the view instead of printing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The message names only the first missing view, and callers receive a
        // NullPointerException rather than a resource error.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
