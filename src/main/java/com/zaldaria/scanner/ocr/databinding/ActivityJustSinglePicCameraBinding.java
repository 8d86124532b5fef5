/*
 * Binds the activity_just_single_pic_camera layout to final fields. The layout has a
 * RelativeLayout root holding a CameraView, a CameraShadeView and surrounding image, text and
 * layout views. inflate and bind form one path: build the tree without attaching, attach when
 * asked, then look up sixteen ids in a fixed order. The first lookup that returns null ends the
 * search, and the method throws with that view's resource name. Only a complete set of views
 * reaches the private constructor.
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

public final class ActivityJustSinglePicCameraBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The element at this id must be a CameraShadeView or a subclass. The typed lookup in bind
     * throws ClassCastException for any other class.
     */
    @NonNull
    public final CameraShadeView cameraShade;

    /**
     * The binding only holds this CameraView. It starts nothing and sets no listener on it.
     */
    @NonNull
    public final CameraView cameraView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivFlash;

    @NonNull
    public final ImageView ivPicAnim;

    @NonNull
    public final ImageView ivPicAnimBg;

    @NonNull
    public final ImageView ivPicTemp;

    @NonNull
    public final ImageView ivTakePic;

    @NonNull
    public final LinearLayout llAlbum;

    @NonNull
    public final LinearLayout llFlash;

    @NonNull
    public final RelativeLayout rlAnimContain;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final RelativeLayout rlMulti;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final TextView tvFlash;

    @NonNull
    public final TextView tvMultiCount;

    /**
     * Parameters follow the order of lookups in bind, so new views must be added in the same
     * position in both.
     */
    private ActivityJustSinglePicCameraBinding(@NonNull RelativeLayout rootView,
            @NonNull CameraShadeView cameraShade, @NonNull CameraView cameraView, @NonNull ImageView ivClose,
            @NonNull ImageView ivFlash, @NonNull ImageView ivPicAnim, @NonNull ImageView ivPicAnimBg,
            @NonNull ImageView ivPicTemp, @NonNull ImageView ivTakePic, @NonNull LinearLayout llAlbum,
            @NonNull LinearLayout llFlash, @NonNull RelativeLayout rlAnimContain, @NonNull RelativeLayout rlBottom,
            @NonNull RelativeLayout rlMulti, @NonNull RelativeLayout rlTop, @NonNull TextView tvFlash,
            @NonNull TextView tvMultiCount) {
        this.rootView = rootView;
        this.cameraShade = cameraShade;
        this.cameraView = cameraView;
        this.ivClose = ivClose;
        this.ivFlash = ivFlash;
        this.ivPicAnim = ivPicAnim;
        this.ivPicAnimBg = ivPicAnimBg;
        this.ivPicTemp = ivPicTemp;
        this.ivTakePic = ivTakePic;
        this.llAlbum = llAlbum;
        this.llFlash = llFlash;
        this.rlAnimContain = rlAnimContain;
        this.rlBottom = rlBottom;
        this.rlMulti = rlMulti;
        this.rlTop = rlTop;
        this.tvFlash = tvFlash;
        this.tvMultiCount = tvMultiCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is not attached and its layout params are not built from a parent.
     */
    @NonNull
    public static ActivityJustSinglePicCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJustSinglePicCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the call returns the inflated root, which bind needs, even
        // when a parent is supplied.
        View root = inflater.inflate(R.layout.activity_just_single_pic_camera, parent, false);
        // parent must be non-null when attachToParent is true, since addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJustSinglePicCameraBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup, so the throw reports the first view not found.
        int id;
        missingId: {
            // cameraShade is checked first. If both camera views are absent, the error names
            // cameraShade and never reaches cameraView.
            id = R.id.cameraShade;
            CameraShadeView cameraShade = rootView.findViewById(id);
            if (cameraShade == null) {
                break missingId;
            }

            id = R.id.cameraView;
            // The generic findViewById infers CameraView from the variable's type. A view of
            // another class at this id throws ClassCastException here rather than breaking out
            // with a readable message.
            CameraView cameraView = rootView.findViewById(id);
            if (cameraView == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivFlash;
            ImageView ivFlash = rootView.findViewById(id);
            if (ivFlash == null) {
                break missingId;
            }

            id = R.id.ivPicAnim;
            ImageView ivPicAnim = rootView.findViewById(id);
            if (ivPicAnim == null) {
                break missingId;
            }

            id = R.id.ivPicAnimBg;
            ImageView ivPicAnimBg = rootView.findViewById(id);
            if (ivPicAnimBg == null) {
                break missingId;
            }

            id = R.id.ivPicTemp;
            ImageView ivPicTemp = rootView.findViewById(id);
            if (ivPicTemp == null) {
                break missingId;
            }

            id = R.id.ivTakePic;
            ImageView ivTakePic = rootView.findViewById(id);
            if (ivTakePic == null) {
                break missingId;
            }

            id = R.id.llAlbum;
            LinearLayout llAlbum = rootView.findViewById(id);
            if (llAlbum == null) {
                break missingId;
            }

            id = R.id.llFlash;
            LinearLayout llFlash = rootView.findViewById(id);
            if (llFlash == null) {
                break missingId;
            }

            id = R.id.rlAnimContain;
            RelativeLayout rlAnimContain = rootView.findViewById(id);
            if (rlAnimContain == null) {
                break missingId;
            }

            id = R.id.rlBottom;
            RelativeLayout rlBottom = rootView.findViewById(id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.rlMulti;
            RelativeLayout rlMulti = rootView.findViewById(id);
            if (rlMulti == null) {
                break missingId;
            }

            id = R.id.rlTop;
            RelativeLayout rlTop = rootView.findViewById(id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.tvFlash;
            TextView tvFlash = rootView.findViewById(id);
            if (tvFlash == null) {
                break missingId;
            }

            // This is the last required id, so passing it means all sixteen child views were
            // found.
            id = R.id.tvMultiCount;
            TextView tvMultiCount = rootView.findViewById(id);
            if (tvMultiCount == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new ActivityJustSinglePicCameraBinding((RelativeLayout) rootView, cameraShade, cameraView, ivClose,
                    ivFlash, ivPicAnim, ivPicAnimBg, ivPicTemp, ivTakePic, llAlbum, llFlash, rlAnimContain, rlBottom,
                    rlMulti, rlTop, tvFlash, tvMultiCount);
        }
        // Converts the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
