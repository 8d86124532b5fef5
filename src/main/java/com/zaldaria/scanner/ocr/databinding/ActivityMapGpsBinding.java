/*
 * Gives typed access to the views of the activity_map_gps layout through final fields. Either
 * inflate overload inflates the layout and passes its root to bind, or bind is called directly on
 * an existing hierarchy. bind looks up 16 child IDs in a fixed order and returns a binding only
 * when all are present; otherwise it throws naming the first missing one. Every reference is set
 * once in the private constructor, and no other state is kept.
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

public final class ActivityMapGpsBinding implements ViewBinding {
    /**
     * Root passed to bind, exposed only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivMapMode;

    @NonNull
    public final ImageView ivMyLocation;

    @NonNull
    public final LinearLayout llFunc;

    @NonNull
    public final LinearLayout llLengthContain;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final FrameLayout mapContain;

    @NonNull
    public final RelativeLayout rlAddPoint;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final RelativeLayout rlEnlarge;

    @NonNull
    public final RelativeLayout rlFinish;

    @NonNull
    public final RelativeLayout rlNarrow;

    @NonNull
    public final RelativeLayout rlStart;

    @NonNull
    public final RelativeLayout rlTip;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTotalLength;

    /**
     * Called solely from bind after all 16 lookups succeed, so no field is ever null.
     */
    private ActivityMapGpsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
            @NonNull ImageView ivMapMode, @NonNull ImageView ivMyLocation,
            @NonNull LinearLayout llFunc, @NonNull LinearLayout llLengthContain,
            @NonNull LinearLayout llTop, @NonNull FrameLayout mapContain,
            @NonNull RelativeLayout rlAddPoint, @NonNull RelativeLayout rlBottom,
            @NonNull RelativeLayout rlEnlarge, @NonNull RelativeLayout rlFinish,
            @NonNull RelativeLayout rlNarrow, @NonNull RelativeLayout rlStart,
            @NonNull RelativeLayout rlTip, @NonNull TextView tvTip,
            @NonNull TextView tvTotalLength) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivMapMode = ivMapMode;
        this.ivMyLocation = ivMyLocation;
        this.llFunc = llFunc;
        this.llLengthContain = llLengthContain;
        this.llTop = llTop;
        this.mapContain = mapContain;
        this.rlAddPoint = rlAddPoint;
        this.rlBottom = rlBottom;
        this.rlEnlarge = rlEnlarge;
        this.rlFinish = rlFinish;
        this.rlNarrow = rlNarrow;
        this.rlStart = rlStart;
        this.rlTip = rlTip;
        this.tvTip = tvTip;
        this.tvTotalLength = tvTotalLength;
    }

    /**
     * Returns the object given to bind, already narrowed to RelativeLayout there.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent; the returned root is detached and has no container-derived layout
     * parameters.
     */
    @NonNull
    public static ActivityMapGpsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMapGpsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root rather than the parent,
        // while parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_map_gps, parent, false);
        // A true flag with a null parent fails here, since addView is called on parent directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMapGpsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before each lookup, so on a break it still holds the ID whose view was
        // missing.
        missingId: {
            id = R.id.ivClose;
            // The lookup result is cast on assignment, so a view of the wrong class under this ID
            // throws ClassCastException instead of reaching the missing-ID path.
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivMapMode;
            ImageView ivMapMode = rootView.findViewById(id);
            if (ivMapMode == null) {
                break missingId;
            }

            id = R.id.ivMyLocation;
            ImageView ivMyLocation = rootView.findViewById(id);
            if (ivMyLocation == null) {
                break missingId;
            }

            id = R.id.llFunc;
            LinearLayout llFunc = rootView.findViewById(id);
            if (llFunc == null) {
                break missingId;
            }

            id = R.id.llLengthContain;
            LinearLayout llLengthContain = rootView.findViewById(id);
            if (llLengthContain == null) {
                break missingId;
            }

            id = R.id.llTop;
            LinearLayout llTop = rootView.findViewById(id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.mapContain;
            FrameLayout mapContain = rootView.findViewById(id);
            if (mapContain == null) {
                break missingId;
            }

            id = R.id.rlAddPoint;
            RelativeLayout rlAddPoint = rootView.findViewById(id);
            if (rlAddPoint == null) {
                break missingId;
            }

            id = R.id.rlBottom;
            RelativeLayout rlBottom = rootView.findViewById(id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.rlEnlarge;
            RelativeLayout rlEnlarge = rootView.findViewById(id);
            if (rlEnlarge == null) {
                break missingId;
            }

            id = R.id.rlFinish;
            RelativeLayout rlFinish = rootView.findViewById(id);
            if (rlFinish == null) {
                break missingId;
            }

            id = R.id.rlNarrow;
            RelativeLayout rlNarrow = rootView.findViewById(id);
            if (rlNarrow == null) {
                break missingId;
            }

            id = R.id.rlStart;
            RelativeLayout rlStart = rootView.findViewById(id);
            if (rlStart == null) {
                break missingId;
            }

            id = R.id.rlTip;
            RelativeLayout rlTip = rootView.findViewById(id);
            if (rlTip == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tvTotalLength;
            // This is the final required lookup, and passing it means every field can be filled.
            TextView tvTotalLength = rootView.findViewById(id);
            if (tvTotalLength == null) {
                break missingId;
            }

            // rootView must itself be a RelativeLayout, or this cast throws even though every
            // child was found.
            return new ActivityMapGpsBinding((RelativeLayout) rootView, ivClose, ivMapMode,
                    ivMyLocation, llFunc, llLengthContain, llTop, mapContain, rlAddPoint, rlBottom,
                    rlEnlarge, rlFinish, rlNarrow, rlStart, rlTip, tvTip, tvTotalLength);
        }
        // Only a break reaches here; getResourceName gives a readable name of the form
        // package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing ID is reported, because the lookups stop at the first miss.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
