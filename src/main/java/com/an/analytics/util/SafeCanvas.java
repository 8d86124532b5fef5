/*
 * Provides a Canvas over a Bitmap whose bitmap-drawing overloads call the Canvas implementation
 * inside try/catch and drop any Exception, so a failing draw is skipped without notice. Other
 * Canvas operations are not overridden and throw as usual. A static helper draws a View onto any
 * canvas.
 */
package com.an.analytics.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.an.analytics.util.log.Logger;
import com.an.analytics.util.log.LoggerFactory;

/**
 * Canvas that swallows exceptions thrown while drawing bitmaps.
 */
public class SafeCanvas extends Canvas {
    static final Logger log = LoggerFactory.getLogger(SafeCanvas.class);

    /**
     * All drawing lands in the given bitmap, which Canvas requires to be mutable.
     */
    public SafeCanvas(@NonNull Bitmap bitmap) {
        super(bitmap);
    }

    @Override
    public void drawBitmap(@NonNull Bitmap bitmap, float left, float top, @Nullable Paint paint) {
        // Only Exception subclasses are caught; Errors such as OutOfMemoryError still reach the
        // caller.
        try {
            super.drawBitmap(bitmap, left, top, paint);
        } catch (Exception e) {
            //ignore
        }
    }

    @Override
    public void drawBitmap(@NonNull Bitmap bitmap, @Nullable Rect src, @NonNull RectF dst, @Nullable Paint paint) {
        try {
            super.drawBitmap(bitmap, src, dst, paint);
        } catch (Exception e) {
            //ignore
        }
    }

    @Override
    public void drawBitmap(@NonNull Bitmap bitmap, @Nullable Rect src, @NonNull Rect dst, @Nullable Paint paint) {
        try {
            super.drawBitmap(bitmap, src, dst, paint);
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * The raw colour-array overloads are wrapped the same way, so bad offsets or strides into
     * colors are swallowed here rather than thrown.
     */
    @Override
    @Deprecated
    public void drawBitmap(@NonNull int[] colors, int offset, int stride, float x, float y, int width, int height, boolean hasAlpha, @Nullable Paint paint) {
        try {
            super.drawBitmap(colors, offset, stride, x, y, width, height, hasAlpha, paint);
        } catch (Exception e) {
            //ignore
        }
    }

    @Override
    @Deprecated
    public void drawBitmap(@NonNull int[] colors, int offset, int stride, int x, int y, int width, int height, boolean hasAlpha, @Nullable Paint paint) {
        try {
            super.drawBitmap(colors, offset, stride, x, y, width, height, hasAlpha, paint);
        } catch (Exception e) {
            //ignore
        }
    }

    @Override
    public void drawBitmap(@NonNull Bitmap bitmap, @NonNull Matrix matrix, @Nullable Paint paint) {
        try {
            super.drawBitmap(bitmap, matrix, paint);
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * Mesh drawing follows the same pattern; an exception from an undersized verts or colors array
     * is dropped here.
     */
    @Override
    public void drawBitmapMesh(@NonNull Bitmap bitmap, int meshWidth, int meshHeight, @NonNull float[] verts, int vertOffset, @Nullable int[] colors, int colorOffset, @Nullable Paint paint) {
        try {
            super.drawBitmapMesh(bitmap, meshWidth, meshHeight, verts, vertOffset, colors, colorOffset, paint);
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * draws the view onto the canvas when both are non-null
     *
     * @param canvas
     * @param view
     */
    public static void drawView(Canvas canvas, View view) {
        // Works with any Canvas, not only SafeCanvas; when either argument is null nothing is
        // drawn and no error is raised.
        if (null != view && null != canvas) {
            view.draw(canvas);
        }
    }
}
