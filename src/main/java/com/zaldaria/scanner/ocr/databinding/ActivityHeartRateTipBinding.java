/*
 * Binds the activity_heart_rate_tip layout, whose root is a LinearLayout, to typed references.
 * These include three fields typed only as View and a ViewPager2. inflate builds the tree,
 * attaches it only on request, and then calls bind. bind checks nine ids in order and throws on
 * the first one that is missing.
 */
package com.zaldaria.scanner.ocr.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.zaldaria.scanner.ocr.R;

public final class ActivityHeartRateTipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llTitle;

    /**
     * point1 to point3 are declared as plain View. bind therefore accepts any view class at these
     * ids, and callers needing a subtype must cast.
     */
    @NonNull
    public final View point1;

    @NonNull
    public final View point2;

    @NonNull
    public final View point3;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvTitle;

    /**
     * bind only finds this ViewPager2. It sets no adapter and registers no page callback.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The argument order follows the order of lookups in bind.
     */
    private ActivityHeartRateTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
                                        @NonNull LinearLayout llTitle, @NonNull View point1, @NonNull View point2,
                                        @NonNull View point3, @NonNull RelativeLayout rlTop, @NonNull TextView tvNext,
                                        @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.llTitle = llTitle;
        this.point1 = point1;
        this.point2 = point2;
        this.point3 = point3;
        this.rlTop = rlTop;
        this.tvNext = tvNext;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHeartRateTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is neither attached nor given parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHeartRateTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when a parent is given. Passing true would make inflate
        // return parent instead of the inflated root, and bind must receive the root.
        View root = inflater.inflate(R.layout.activity_heart_rate_tip, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHeartRateTipBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the throw below names the first id that was not found.
        int id;
        missingId: {
            id = R.id.ivClose;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.llTitle;
            LinearLayout llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.point1;
            // A View-typed target needs no narrowing, so this lookup can only fail by returning
            // null.
            View point1 = rootView.findViewById(id);
            if (point1 == null) {
                break missingId;
            }

            id = R.id.point2;
            View point2 = rootView.findViewById(id);
            if (point2 == null) {
                break missingId;
            }

            id = R.id.point3;
            View point3 = rootView.findViewById(id);
            if (point3 == null) {
                break missingId;
            }

            id = R.id.rlTop;
            RelativeLayout rlTop = rootView.findViewById(id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.tvNext;
            TextView tvNext = rootView.findViewById(id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Casts the root to LinearLayout. A layout with a different root type fails here with
            // ClassCastException.
            return new ActivityHeartRateTipBinding((LinearLayout) rootView, ivClose, llTitle, point1, point2, point3,
                    rlTop, tvNext, tvTitle, viewPager);
        }
        // The resource name makes the error message identify the absent view by name instead of by
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
