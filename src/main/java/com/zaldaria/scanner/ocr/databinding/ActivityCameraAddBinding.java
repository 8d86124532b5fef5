/*
 * Collects the eleven child views of the activity_camera_add layout and stores them in final
 * public fields beside the root RelativeLayout. Among them are a CameraView and a CameraShadeView,
 * with the rest being image views, layouts and text views. Both inflate methods end in bind, and
 * bind can also take a view inflated elsewhere. bind finds each view by id in a fixed order and
 * constructs the binding only when every one is present. The first absent id ends the lookup with
 * a NullPointerException naming it.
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
import com.zaldaria.scanner.ocr.ui.view.CameraShadeView;
import com.camera.CameraView;

/**
 * ViewBinding class for R.layout.activity_camera_add.
 */
public final class ActivityCameraAddBinding implements ViewBinding {

    /**
     * Unlike the other bindings here, the root is a RelativeLayout, and bind casts the passed view
     * to that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CameraShadeView cameraShadeView;

    /**
     * This type comes from the com.camera package; this class only finds and casts it and calls
     * nothing on it.
     */
    @NonNull
    public final CameraView cameraView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivLastPic;

    @NonNull
    public final ImageView ivTake;

    @NonNull
    public final LinearLayout llBottomRight;

    /**
     * Held as a LinearLayout even though the name starts with rl. bind casts to LinearLayout, so
     * the element with this id must be one, or a subclass.
     */
    @NonNull
    public final LinearLayout rlBottom;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final TextView tvAlbum;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvType;

    /**
     * Reachable only through bind, which has already null-checked each view it passes in.
     */
    private ActivityCameraAddBinding(@NonNull RelativeLayout rootView,
            @NonNull CameraShadeView cameraShadeView,
            @NonNull CameraView cameraView,
            @NonNull ImageView ivClose,
            @NonNull ImageView ivLastPic,
            @NonNull ImageView ivTake,
            @NonNull LinearLayout llBottomRight,
            @NonNull LinearLayout rlBottom,
            @NonNull RelativeLayout rlTop,
            @NonNull TextView tvAlbum,
            @NonNull TextView tvNumber,
            @NonNull TextView tvType) {
        this.rootView = rootView;
        this.cameraShadeView = cameraShadeView;
        this.cameraView = cameraView;
        this.ivClose = ivClose;
        this.ivLastPic = ivLastPic;
        this.ivTake = ivTake;
        this.llBottomRight = llBottomRight;
        this.rlBottom = rlBottom;
        this.rlTop = rlTop;
        this.tvAlbum = tvAlbum;
        this.tvNumber = tvNumber;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the returned root carries no
     * parent-derived layout params.
     */
    @NonNull
    public static ActivityCameraAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the returned view is the layout root that bind expects.
        View root = inflater.inflate(R.layout.activity_camera_add, parent, false);
        // With attachToParent true the root is added to parent by hand, which requires parent to
        // be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCameraAddBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup so the exception after the block can name the view
        // that broke it.
        int id;
        // Each failed lookup breaks out of this block, skipping the return below. When several
        // views are missing, only the earliest in this order is reported.
        missingId: {
        id = R.id.cameraShadeView;
        CameraShadeView cameraShadeView = (CameraShadeView) rootView.findViewById(id);
        if (cameraShadeView == null) {
            break missingId;
        }
        id = R.id.cameraView;
        // The cast requires the view with this id to be a CameraView. A view of another type
        // throws ClassCastException rather than reaching the missing-view path.
        CameraView cameraView = (CameraView) rootView.findViewById(id);
        if (cameraView == null) {
            break missingId;
        }
        id = R.id.ivClose;
        ImageView ivClose = (ImageView) rootView.findViewById(id);
        if (ivClose == null) {
            break missingId;
        }
        id = R.id.ivLastPic;
        ImageView ivLastPic = (ImageView) rootView.findViewById(id);
        if (ivLastPic == null) {
            break missingId;
        }
        id = R.id.ivTake;
        ImageView ivTake = (ImageView) rootView.findViewById(id);
        if (ivTake == null) {
            break missingId;
        }
        id = R.id.llBottomRight;
        LinearLayout llBottomRight = (LinearLayout) rootView.findViewById(id);
        if (llBottomRight == null) {
            break missingId;
        }
        id = R.id.rlBottom;
        LinearLayout rlBottom = (LinearLayout) rootView.findViewById(id);
        if (rlBottom == null) {
            break missingId;
        }
        id = R.id.rlTop;
        RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
        if (rlTop == null) {
            break missingId;
        }
        id = R.id.tvAlbum;
        TextView tvAlbum = (TextView) rootView.findViewById(id);
        if (tvAlbum == null) {
            break missingId;
        }
        id = R.id.tvNumber;
        TextView tvNumber = (TextView) rootView.findViewById(id);
        if (tvNumber == null) {
            break missingId;
        }
        id = R.id.tvType;
        TextView tvType = (TextView) rootView.findViewById(id);
        if (tvType == null) {
            break missingId;
        }

        // Every lookup succeeded by this point. Casting rootView to RelativeLayout throws
        // ClassCastException if the root has another type.
        return new ActivityCameraAddBinding((RelativeLayout) rootView, cameraShadeView, cameraView,
                ivClose, ivLastPic, ivTake, llBottomRight, rlBottom, rlTop, tvAlbum, tvNumber,
                tvType);
        }
        // Resolves the numeric id to its package:type/entry resource name so the message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
