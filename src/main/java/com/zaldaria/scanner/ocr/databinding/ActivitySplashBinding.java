/*
 * Builds a typed holder for the views of the activity_splash layout, so callers reach ten of its
 * views through fields instead of looking them up by id. Either inflate overload inflates the
 * layout and passes the new root to bind. bind finds each required view under that root in a fixed
 * order and hands all of them to the private constructor. Every public field is therefore final
 * and set once, and none is ever null. If any view is absent, bind throws before any instance
 * exists, so a caller gets a complete binding or none.
 */
package com.zaldaria.scanner.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zaldaria.scanner.ocr.R;

public final class ActivitySplashBinding implements ViewBinding {
    /**
     * Top-level view of the layout, reachable only through getRoot; bind casts it to
     * RelativeLayout, so the layout's outermost element must be that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout layoutAd;

    @NonNull
    public final LinearLayout llPoint;

    @NonNull
    public final View point1;

    @NonNull
    public final View point2;

    @NonNull
    public final View point3;

    @NonNull
    public final View point4;

    @NonNull
    public final RelativeLayout rlFirst;

    @NonNull
    public final RelativeLayout rlSecond;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so bind is the only way to create an instance, and every instance holds views that
     * bind has already found.
     */
    private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutAd,
            @NonNull LinearLayout llPoint, @NonNull View point1, @NonNull View point2,
            @NonNull View point3, @NonNull View point4, @NonNull RelativeLayout rlFirst,
            @NonNull RelativeLayout rlSecond, @NonNull TextView tvConfirm,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.layoutAd = layoutAd;
        this.llPoint = llPoint;
        this.point1 = point1;
        this.point2 = point2;
        this.point3 = point3;
        this.point4 = point4;
        this.rlFirst = rlFirst;
        this.rlSecond = rlSecond;
        this.tvConfirm = tvConfirm;
        this.viewPager = viewPager;
    }

    /**
     * Returns the same object bind received, which is the view callers attach or display; the
     * ViewBinding interface requires this method.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attaching, so the root's layout_ attributes are not resolved against
     * any parent, and the caller must attach the root itself.
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build fitting layout params for the root.
        // attachToRoot stays false because, when true, inflate returns the parent rather than the
        // new root, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        // A true flag needs a non-null parent, or addView throws NullPointerException; the root is
        // added before bind runs, so it stays in the parent even if bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step stores its id in id before searching, so a break leaves id holding exactly the
        // lookup that failed; the block can only end by returning or breaking.
        missingId: {
            id = R.id.layout_ad;
            // findViewById searches rootView and all its descendants, and its generic result is
            // cast to the declared type, so a view with this id but of another class throws
            // ClassCastException here instead of being reported as missing.
            LinearLayout layoutAd = rootView.findViewById(id);
            if (layoutAd == null) {
                break missingId;
            }

            id = R.id.llPoint;
            LinearLayout llPoint = rootView.findViewById(id);
            if (llPoint == null) {
                break missingId;
            }

            id = R.id.point1;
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

            id = R.id.point4;
            View point4 = rootView.findViewById(id);
            if (point4 == null) {
                break missingId;
            }

            id = R.id.rlFirst;
            RelativeLayout rlFirst = rootView.findViewById(id);
            if (rlFirst == null) {
                break missingId;
            }

            id = R.id.rlSecond;
            RelativeLayout rlSecond = rootView.findViewById(id);
            if (rlSecond == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded.
            return new ActivitySplashBinding((RelativeLayout) rootView, layoutAd, llPoint, point1,
                    point2, point3, point4, rlFirst, rlSecond, tvConfirm, viewPager);
        }
        // Example: if layout_ad exists but llPoint does not, the second break fires with id set to
        // R.id.llPoint, and getResourceName returns the full name in package:type/entry form
        // ending in id/llPoint; later views are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
