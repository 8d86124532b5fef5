/*
 * Sizes itself to the picture's shape and can rotate the bitmap in place. FIT_XY fills the view
 * exactly, and that only keeps proportions because onMeasure has already matched the picture's
 * aspect ratio.
 */
package com.zaldaria.scanner.ocr.ui.view.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Picture of the crop view. It measures itself to the picture's aspect ratio within the space it
 * is given, so the crop corners, kept as fractions of this view, are fractions of the picture;
 * rotateImage turns the bitmap itself, so the crop cuts the turned picture.
 */
public class MyImageView extends ImageView {

    public MyImageView(Context context) {
        this(context, null);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Drawable drawable = getDrawable();
        // Without a drawable of known size, the parent's measurement stands.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // The tighter side wins: 1080x1500 of space and a 3000x4000 picture give min(0.36, 0.375)
        // = 0.36, so 1080x1440.
        float scale = Math.min(getMeasuredWidth() * 1f / drawable.getIntrinsicWidth(),
                getMeasuredHeight() * 1f / drawable.getIntrinsicHeight());
        setMeasuredDimension(Math.round(drawable.getIntrinsicWidth() * scale),
                Math.round(drawable.getIntrinsicHeight() * scale));
    }

    public void rotateImage(int degrees) {
        if (!(getDrawable() instanceof BitmapDrawable)) {
            return;
        }
        Bitmap src = ((BitmapDrawable) getDrawable()).getBitmap();
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // A 90-degree turn of a 3000x4000 bitmap gives 4000x3000, and the new size makes the view
        // re-measure to the turned ratio; anything but a BitmapDrawable is left alone.
        setImageBitmap(Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true));
    }
}
