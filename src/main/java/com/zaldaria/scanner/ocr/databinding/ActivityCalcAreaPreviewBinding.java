/*
 * Looks up the seventeen child views of the activity_calc_area_preview layout and holds them in
 * final public fields beside the root LinearLayout. There are one CalcCoverView, four image views,
 * two LinearLayouts, five RelativeLayouts and five text views. Both inflate methods end in bind,
 * and callers with an already inflated view can call bind directly. bind resolves every view by id
 * in a fixed order and calls the private constructor only when all are found, so an instance never
 * holds a null view. The first id that is not found ends the lookup with an exception naming that
 * id.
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

import com.zaldaria.scanner.ocr.R;
import com.zaldaria.scanner.ocr.ui.view.CalcCoverView;

/**
 * ViewBinding class for R.layout.activity_calc_area_preview.
 */
public final class ActivityCalcAreaPreviewBinding implements ViewBinding {

    /**
     * Root of the layout. It is kept private and returned through getRoot, while the child views
     * are public fields.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CalcCoverView calcCover;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivForward;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final LinearLayout llBottomScannerCount;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final RelativeLayout rlBack;

    @NonNull
    public final RelativeLayout rlDelete;

    @NonNull
    public final RelativeLayout rlForward;

    @NonNull
    public final RelativeLayout rlRotate;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvCalc;

    @NonNull
    public final TextView tvForward;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTopInfo;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null; the constructor itself checks nothing.
     */
    private ActivityCalcAreaPreviewBinding(@NonNull LinearLayout rootView,
            @NonNull CalcCoverView calcCover,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivClose,
            @NonNull ImageView ivForward,
            @NonNull ImageView ivImg,
            @NonNull LinearLayout llBottomScannerCount,
            @NonNull LinearLayout llTitle,
            @NonNull RelativeLayout rlBack,
            @NonNull RelativeLayout rlDelete,
            @NonNull RelativeLayout rlForward,
            @NonNull RelativeLayout rlRotate,
            @NonNull RelativeLayout rlTop,
            @NonNull TextView tvBack,
            @NonNull TextView tvCalc,
            @NonNull TextView tvForward,
            @NonNull TextView tvTitle,
            @NonNull TextView tvTopInfo) {
        this.rootView = rootView;
        this.calcCover = calcCover;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivForward = ivForward;
        this.ivImg = ivImg;
        this.llBottomScannerCount = llBottomScannerCount;
        this.llTitle = llTitle;
        this.rlBack = rlBack;
        this.rlDelete = rlDelete;
        this.rlForward = rlForward;
        this.rlRotate = rlRotate;
        this.rlTop = rlTop;
        this.tvBack = tvBack;
        this.tvCalc = tvCalc;
        this.tvForward = tvForward;
        this.tvTitle = tvTitle;
        this.tvTopInfo = tvTopInfo;
    }

    /**
     * Returns the exact view that bind received, so it can be passed on as the content of a screen
     * or a container.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is
     * attached nowhere.
     */
    @NonNull
    public static ActivityCalcAreaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCalcAreaPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so the inflater returns the layout's own root, which bind
        // needs. A non-null parent still lets the inflater build layout params matching that
        // parent's type.
        View root = inflater.inflate(R.layout.activity_calc_area_preview, parent, false);
        // Attaching happens by hand after inflation, so parent must be non-null whenever
        // attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the view was attached, so the same lookups and the same
        // exception apply in both cases.
        return bind(root);
    }

    @NonNull
    public static ActivityCalcAreaPreviewBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so after a break it still names the view that
        // was not found.
        int id;
        // A break out of this labeled block skips the return and falls through to the exception
        // below; finishing the block returns the binding. Lookups stop at the first miss, so if
        // ivBack and tvTitle were both absent, only ivBack would be reported.
        missingId: {
        id = R.id.calcCover;
        // findViewById searches rootView and its descendants. If the id belongs to a view that is
        // not a CalcCoverView, the cast throws ClassCastException instead of the missing-view
        // exception.
        CalcCoverView calcCover = (CalcCoverView) rootView.findViewById(id);
        if (calcCover == null) {
            break missingId;
        }
        id = R.id.ivBack;
        ImageView ivBack = (ImageView) rootView.findViewById(id);
        if (ivBack == null) {
            break missingId;
        }
        id = R.id.ivClose;
        ImageView ivClose = (ImageView) rootView.findViewById(id);
        if (ivClose == null) {
            break missingId;
        }
        id = R.id.ivForward;
        ImageView ivForward = (ImageView) rootView.findViewById(id);
        if (ivForward == null) {
            break missingId;
        }
        id = R.id.ivImg;
        ImageView ivImg = (ImageView) rootView.findViewById(id);
        if (ivImg == null) {
            break missingId;
        }
        id = R.id.llBottomScannerCount;
        LinearLayout llBottomScannerCount = (LinearLayout) rootView.findViewById(id);
        if (llBottomScannerCount == null) {
            break missingId;
        }
        id = R.id.llTitle;
        LinearLayout llTitle = (LinearLayout) rootView.findViewById(id);
        if (llTitle == null) {
            break missingId;
        }
        id = R.id.rlBack;
        RelativeLayout rlBack = (RelativeLayout) rootView.findViewById(id);
        if (rlBack == null) {
            break missingId;
        }
        id = R.id.rlDelete;
        RelativeLayout rlDelete = (RelativeLayout) rootView.findViewById(id);
        if (rlDelete == null) {
            break missingId;
        }
        id = R.id.rlForward;
        RelativeLayout rlForward = (RelativeLayout) rootView.findViewById(id);
        if (rlForward == null) {
            break missingId;
        }
        id = R.id.rlRotate;
        RelativeLayout rlRotate = (RelativeLayout) rootView.findViewById(id);
        if (rlRotate == null) {
            break missingId;
        }
        id = R.id.rlTop;
        RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
        if (rlTop == null) {
            break missingId;
        }
        id = R.id.tvBack;
        TextView tvBack = (TextView) rootView.findViewById(id);
        if (tvBack == null) {
            break missingId;
        }
        id = R.id.tvCalc;
        TextView tvCalc = (TextView) rootView.findViewById(id);
        if (tvCalc == null) {
            break missingId;
        }
        id = R.id.tvForward;
        TextView tvForward = (TextView) rootView.findViewById(id);
        if (tvForward == null) {
            break missingId;
        }
        id = R.id.tvTitle;
        TextView tvTitle = (TextView) rootView.findViewById(id);
        if (tvTitle == null) {
            break missingId;
        }
        id = R.id.tvTopInfo;
        TextView tvTopInfo = (TextView) rootView.findViewById(id);
        if (tvTopInfo == null) {
            break missingId;
        }

        // rootView is cast to LinearLayout, so a root of another type throws ClassCastException
        // even when every child id is present.
        return new ActivityCalcAreaPreviewBinding((LinearLayout) rootView, calcCover, ivBack,
                ivClose, ivForward, ivImg, llBottomScannerCount, llTitle, rlBack, rlDelete,
                rlForward, rlRotate, rlTop, tvBack, tvCalc, tvForward, tvTitle, tvTopInfo);
        }
        // getResourceName turns the numeric id into its full name in package:type/entry form for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown when the view given to bind has no view with this id among itself and its
        // descendants.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
