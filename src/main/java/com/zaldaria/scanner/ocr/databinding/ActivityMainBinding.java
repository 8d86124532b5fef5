/*
 * Binds the activity_main layout to typed fields. These are a FrameLayout container, a shadow
 * image, a bottom LinearLayout, and four sets of RelativeLayout, ImageView and TextView whose
 * names share the suffix File, Func, Home or Me. inflate creates the tree, attaches it only on
 * request, and then calls bind. bind checks fifteen ids in order and throws on the first one that
 * is absent.
 */
package com.zaldaria.scanner.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldaria.scanner.ocr.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The binding only finds this FrameLayout and adds no children to it.
     */
    @NonNull
    public final FrameLayout contain;

    @NonNull
    public final ImageView ivFile;

    @NonNull
    public final ImageView ivFunc;

    @NonNull
    public final ImageView ivHome;

    @NonNull
    public final ImageView ivMe;

    @NonNull
    public final ImageView ivShadow;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final RelativeLayout rlFile;

    @NonNull
    public final RelativeLayout rlFunc;

    @NonNull
    public final RelativeLayout rlHome;

    @NonNull
    public final RelativeLayout rlMe;

    @NonNull
    public final TextView tvFile;

    @NonNull
    public final TextView tvFunc;

    @NonNull
    public final TextView tvHome;

    @NonNull
    public final TextView tvMe;

    /**
     * The argument order matches the lookup order in bind, and the root comes first.
     */
    private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout contain,
                                @NonNull ImageView ivFile, @NonNull ImageView ivFunc, @NonNull ImageView ivHome,
                                @NonNull ImageView ivMe, @NonNull ImageView ivShadow, @NonNull LinearLayout llBottom,
                                @NonNull RelativeLayout rlFile, @NonNull RelativeLayout rlFunc,
                                @NonNull RelativeLayout rlHome, @NonNull RelativeLayout rlMe, @NonNull TextView tvFile,
                                @NonNull TextView tvFunc, @NonNull TextView tvHome, @NonNull TextView tvMe) {
        this.rootView = rootView;
        this.contain = contain;
        this.ivFile = ivFile;
        this.ivFunc = ivFunc;
        this.ivHome = ivHome;
        this.ivMe = ivMe;
        this.ivShadow = ivShadow;
        this.llBottom = llBottom;
        this.rlFile = rlFile;
        this.rlFunc = rlFunc;
        this.rlHome = rlHome;
        this.rlMe = rlMe;
        this.tvFile = tvFile;
        this.tvFunc = tvFunc;
        this.tvHome = tvHome;
        this.tvMe = tvMe;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is left unattached and gets no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even with a parent, so the inflated root is returned and the
        // parent is used only to build layout params.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // parent must be non-null here, because addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Set before each lookup so the exception names the first missing id.
        int id;
        missingId: {
            id = R.id.contain;
            // The lookup is narrowed to FrameLayout, so a different view class at this id throws
            // ClassCastException instead of reaching the missing-id path.
            FrameLayout contain = rootView.findViewById(id);
            if (contain == null) {
                break missingId;
            }

            id = R.id.ivFile;
            ImageView ivFile = rootView.findViewById(id);
            if (ivFile == null) {
                break missingId;
            }

            id = R.id.ivFunc;
            ImageView ivFunc = rootView.findViewById(id);
            if (ivFunc == null) {
                break missingId;
            }

            id = R.id.ivHome;
            ImageView ivHome = rootView.findViewById(id);
            if (ivHome == null) {
                break missingId;
            }

            id = R.id.ivMe;
            ImageView ivMe = rootView.findViewById(id);
            if (ivMe == null) {
                break missingId;
            }

            id = R.id.ivShadow;
            ImageView ivShadow = rootView.findViewById(id);
            if (ivShadow == null) {
                break missingId;
            }

            id = R.id.llBottom;
            LinearLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

            // Each of the four RelativeLayouts is found separately. A missing one stops bind
            // before the later ImageView and TextView lookups run.
            id = R.id.rlFile;
            RelativeLayout rlFile = rootView.findViewById(id);
            if (rlFile == null) {
                break missingId;
            }

            id = R.id.rlFunc;
            RelativeLayout rlFunc = rootView.findViewById(id);
            if (rlFunc == null) {
                break missingId;
            }

            id = R.id.rlHome;
            RelativeLayout rlHome = rootView.findViewById(id);
            if (rlHome == null) {
                break missingId;
            }

            id = R.id.rlMe;
            RelativeLayout rlMe = rootView.findViewById(id);
            if (rlMe == null) {
                break missingId;
            }

            id = R.id.tvFile;
            TextView tvFile = rootView.findViewById(id);
            if (tvFile == null) {
                break missingId;
            }

            id = R.id.tvFunc;
            TextView tvFunc = rootView.findViewById(id);
            if (tvFunc == null) {
                break missingId;
            }

            id = R.id.tvHome;
            TextView tvHome = rootView.findViewById(id);
            if (tvHome == null) {
                break missingId;
            }

            id = R.id.tvMe;
            TextView tvMe = rootView.findViewById(id);
            if (tvMe == null) {
                break missingId;
            }

            // Casting the root to RelativeLayout fails with ClassCastException if the layout's
            // root is another type.
            return new ActivityMainBinding((RelativeLayout) rootView, contain, ivFile, ivFunc, ivHome, ivMe, ivShadow,
                    llBottom, rlFile, rlFunc, rlHome, rlMe, tvFile, tvFunc, tvHome, tvMe);
        }
        // Reports the absent view by resource name, for example a name ending in id/tvMe when only
        // that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
