/*
 * Puts images into arbitrary views: an ImageView gets the image as its content, and any other view
 * gets it as its background. loadImage hands a URL to the Universal Image Loader singleton, with a
 * ViewAware chosen by viewAware. ViewTarget routes the loader's results back through setDrawable
 * and setBitmap, so targets that are not ImageViews receive backgrounds.
 */
package com.norbenix.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.formats.NativeAd;

public class ImageViewUtils {

    public static void setDrawable(View view, Drawable drawable){
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    public static void setBitmap(View view, Bitmap bitmap){
        if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(bitmap);
        } else {
            view.setBackgroundDrawable(new BitmapDrawable(bitmap));
        }
    }

    public static void loadImage(NativeAd.Image image, View target) {
        // A missing image or target, or an image without a URI, makes this a silent no-op.
        if (image == null || target == null) return;
        Uri uri = image.getUri();
        if (uri != null) {
            String url = uri.toString();
            loadImage(url, target);
        }
    }

    public static void loadImage(String imageUrl, View target) {
        // A null URL or target returns without calling the loader.
        if (imageUrl == null || target == null) return;
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imageUrl, viewAware(target));
    }

    public static com.nostra13.universalimageloader.core.imageaware.ViewAware viewAware(View view) {
        // ImageViews get ImageViewAware so the loader's own ImageView handling applies; every
        // other view gets ViewTarget.
        if (view instanceof ImageView) {
            return new com.nostra13.universalimageloader.core.imageaware.ImageViewAware((ImageView) view);
        } else {
            return new ViewTarget(view);
        }
    }

    /**
     * Adapter for views that are not ImageViews. Both hooks call back into this class, so loaded
     * images end up as the view's background.
     */
    public static class ViewTarget extends com.nostra13.universalimageloader.core.imageaware.ViewAware {

        public ViewTarget(View view) {
            super(view);
        }

        @Override
        protected void setImageDrawableInto(Drawable drawable, View view) {
            setDrawable(view, drawable);
        }

        @Override
        protected void setImageBitmapInto(Bitmap bitmap, View view) {
            setBitmap(view, bitmap);
        }
    }

}
