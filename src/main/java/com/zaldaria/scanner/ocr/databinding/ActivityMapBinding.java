/*
 * Holds typed references to the views of the activity_map layout so callers reach each child
 * through a final field instead of repeated lookups. Control enters through either inflate
 * overload, which inflates the layout and hands its root to bind, or through bind directly when
 * the hierarchy already exists. bind looks up each of the 29 child views by ID in a fixed order.
 * It either builds the binding from all of them or throws on the first one that is absent, so a
 * returned instance never holds a null field. Beyond these references, all assigned once in the
 * private constructor, the instance keeps no state.
 */
package com.zaldaria.scanner.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldaria.scanner.ocr.R;

public final class ActivityMapBinding implements ViewBinding {
    /**
     * Root of the hierarchy that bind received, kept private and handed out only through getRoot
     * to satisfy the ViewBinding contract.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivAutoClose;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivClean;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivDeleteSearch;

    @NonNull
    public final ImageView ivForward;

    @NonNull
    public final ImageView ivMapMode;

    @NonNull
    public final ImageView ivMyLocation;

    @NonNull
    public final LinearLayout llBottomFunc;

    @NonNull
    public final LinearLayout llBottomFuncCalc;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final FrameLayout mapContain;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlAutoClose;

    @NonNull
    public final RelativeLayout rlBack;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final RelativeLayout rlCalc;

    @NonNull
    public final RelativeLayout rlCancel;

    @NonNull
    public final RelativeLayout rlClean;

    @NonNull
    public final RelativeLayout rlEnlarge;

    @NonNull
    public final RelativeLayout rlForward;

    @NonNull
    public final RelativeLayout rlNarrow;

    @NonNull
    public final RelativeLayout rlTip;

    @NonNull
    public final TextView tvAutoClose;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvClean;

    @NonNull
    public final TextView tvForward;

    @NonNull
    public final TextView tvTip;

    private ActivityMapBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
            @NonNull ImageView ivAutoClose, @NonNull ImageView ivBack, @NonNull ImageView ivClean,
            @NonNull ImageView ivClose, @NonNull ImageView ivDeleteSearch,
            @NonNull ImageView ivForward, @NonNull ImageView ivMapMode,
            @NonNull ImageView ivMyLocation, @NonNull LinearLayout llBottomFunc,
            @NonNull LinearLayout llBottomFuncCalc, @NonNull LinearLayout llTop,
            @NonNull FrameLayout mapContain, @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout rlAutoClose, @NonNull RelativeLayout rlBack,
            @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlCalc,
            @NonNull RelativeLayout rlCancel, @NonNull RelativeLayout rlClean,
            @NonNull RelativeLayout rlEnlarge, @NonNull RelativeLayout rlForward,
            @NonNull RelativeLayout rlNarrow, @NonNull RelativeLayout rlTip,
            @NonNull TextView tvAutoClose, @NonNull TextView tvBack, @NonNull TextView tvClean,
            @NonNull TextView tvForward, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivAutoClose = ivAutoClose;
        this.ivBack = ivBack;
        this.ivClean = ivClean;
        this.ivClose = ivClose;
        this.ivDeleteSearch = ivDeleteSearch;
        this.ivForward = ivForward;
        this.ivMapMode = ivMapMode;
        this.ivMyLocation = ivMyLocation;
        this.llBottomFunc = llBottomFunc;
        this.llBottomFuncCalc = llBottomFuncCalc;
        this.llTop = llTop;
        this.mapContain = mapContain;
        this.recyclerView = recyclerView;
        this.rlAutoClose = rlAutoClose;
        this.rlBack = rlBack;
        this.rlBottom = rlBottom;
        this.rlCalc = rlCalc;
        this.rlCancel = rlCancel;
        this.rlClean = rlClean;
        this.rlEnlarge = rlEnlarge;
        this.rlForward = rlForward;
        this.rlNarrow = rlNarrow;
        this.rlTip = rlTip;
        this.tvAutoClose = tvAutoClose;
        this.tvBack = tvBack;
        this.tvClean = tvClean;
        this.tvForward = tvForward;
        this.tvTip = tvTip;
    }

    /**
     * Returns the same object bind was given, narrowed to RelativeLayout by the cast in bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no layout parameters from a container and stays detached;
     * attaching it is left to the caller.
     */
    @NonNull
    public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own root, whereas true would
        // return the parent. Passing parent anyway still lets it derive layout parameters for the
        // root.
        View root = inflater.inflate(R.layout.activity_map, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding is always built from the layout root, never from parent, whether or not it
        // was attached.
        return bind(root);
    }

    /**
     * Accepts any existing hierarchy whose root is a RelativeLayout and which contains every
     * required ID at or below the root, since findViewById searches the whole subtree.
     */
    @NonNull
    public static ActivityMapBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any failed lookup breaks out past the return to the shared error path. Because id is set
        // before each lookup, it holds the ID that was not found when the block is left.
        missingId: {
            id = R.id.etSearch;
            // The assignment casts the result to EditText, so a view of another class under this
            // ID throws ClassCastException rather than the missing-ID error; the same holds for
            // each lookup below.
            EditText etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.ivAutoClose;
            ImageView ivAutoClose = rootView.findViewById(id);
            if (ivAutoClose == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivClean;
            ImageView ivClean = rootView.findViewById(id);
            if (ivClean == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivDeleteSearch;
            ImageView ivDeleteSearch = rootView.findViewById(id);
            if (ivDeleteSearch == null) {
                break missingId;
            }

            id = R.id.ivForward;
            ImageView ivForward = rootView.findViewById(id);
            if (ivForward == null) {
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

            id = R.id.llBottomFunc;
            LinearLayout llBottomFunc = rootView.findViewById(id);
            if (llBottomFunc == null) {
                break missingId;
            }

            id = R.id.llBottomFuncCalc;
            LinearLayout llBottomFuncCalc = rootView.findViewById(id);
            if (llBottomFuncCalc == null) {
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

            id = R.id.recyclerView;
            // Declared as the androidx RecyclerView, so the layout must use that class for this
            // ID.
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rlAutoClose;
            RelativeLayout rlAutoClose = rootView.findViewById(id);
            if (rlAutoClose == null) {
                break missingId;
            }

            id = R.id.rlBack;
            RelativeLayout rlBack = rootView.findViewById(id);
            if (rlBack == null) {
                break missingId;
            }

            id = R.id.rlBottom;
            RelativeLayout rlBottom = rootView.findViewById(id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.rlCalc;
            RelativeLayout rlCalc = rootView.findViewById(id);
            if (rlCalc == null) {
                break missingId;
            }

            id = R.id.rlCancel;
            RelativeLayout rlCancel = rootView.findViewById(id);
            if (rlCancel == null) {
                break missingId;
            }

            id = R.id.rlClean;
            RelativeLayout rlClean = rootView.findViewById(id);
            if (rlClean == null) {
                break missingId;
            }

            id = R.id.rlEnlarge;
            RelativeLayout rlEnlarge = rootView.findViewById(id);
            if (rlEnlarge == null) {
                break missingId;
            }

            id = R.id.rlForward;
            RelativeLayout rlForward = rootView.findViewById(id);
            if (rlForward == null) {
                break missingId;
            }

            id = R.id.rlNarrow;
            RelativeLayout rlNarrow = rootView.findViewById(id);
            if (rlNarrow == null) {
                break missingId;
            }

            id = R.id.rlTip;
            RelativeLayout rlTip = rootView.findViewById(id);
            if (rlTip == null) {
                break missingId;
            }

            id = R.id.tvAutoClose;
            TextView tvAutoClose = rootView.findViewById(id);
            if (tvAutoClose == null) {
                break missingId;
            }

            id = R.id.tvBack;
            TextView tvBack = rootView.findViewById(id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tvClean;
            TextView tvClean = rootView.findViewById(id);
            if (tvClean == null) {
                break missingId;
            }

            id = R.id.tvForward;
            TextView tvForward = rootView.findViewById(id);
            if (tvForward == null) {
                break missingId;
            }

            // This is the final lookup, so getting past it means every required view was found.
            id = R.id.tvTip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            // The cast requires rootView itself to be a RelativeLayout; another root type throws
            // ClassCastException even when all child IDs exist.
            return new ActivityMapBinding((RelativeLayout) rootView, etSearch, ivAutoClose, ivBack,
                    ivClean, ivClose, ivDeleteSearch, ivForward, ivMapMode, ivMyLocation,
                    llBottomFunc, llBottomFuncCalc, llTop, mapContain, recyclerView, rlAutoClose,
                    rlBack, rlBottom, rlCalc, rlCancel, rlClean, rlEnlarge, rlForward, rlNarrow,
                    rlTip, tvAutoClose, tvBack, tvClean, tvForward, tvTip);
        }
        // Reached only through a break. getResourceName turns the numeric ID into a readable name;
        // for example, a missing tvTip is reported as package:id/tvTip.
        String missingId = rootView.getResources().getResourceName(id);
        // Lookups stop at the first miss, so the message names only that ID even if later ones are
        // absent too.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
