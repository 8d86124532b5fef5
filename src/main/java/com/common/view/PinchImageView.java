/*
 * Draws the picture with fitMatrix followed by mOuterMatrix, so the user's zoom and move act in
 * view pixels on the already fitted picture. onTouchEvent averages the active pointers into one
 * focal point, pans mOuterMatrix by its movement and scales it by the change in finger span. Every
 * gesture change goes through changed(), which redraws and notifies listeners. At release, a tap
 * is mapped back through the inverse of the combined matrix into picture pixels, and a zoom below
 * 1 resets the outer matrix.
 */
package com.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * An ImageView whose picture is fitted into the view and can be zoomed with two fingers and moved
 * with one. mOuterMatrix holds the user's zoom and move on top of the fitted placement; listeners
 * hear every change of it.
 */
public class PinchImageView extends ImageView {

    /**
     * Cap on the outer matrix's scale, relative to the fitted size. No lower bound applies during
     * a gesture; scales below 1 are only undone at release.
     */
    private static final float MAX_SCALE = 4f;

    public interface OuterMatrixChangedListener {
        void onOuterMatrixChanged(PinchImageView pinchImageView);
    }

    public interface ClickPointListener {
        void onClickPoint(float x, float y);
    }

    public interface TouchCallback {
        void onTouch(MotionEvent event);
    }

    /**
     * Public and mutable; edits made on it directly neither redraw nor notify, because only
     * gestures go through changed().
     */
    public final Matrix mOuterMatrix = new Matrix();

    private final List<OuterMatrixChangedListener> listeners = new ArrayList<>();
    private final Matrix drawMatrix = new Matrix();
    private float lastX;
    private float lastY;
    /**
     * Finger distance at the last event. A value of 0 means there is no pinch baseline, so a move
     * only pans.
     */
    private float lastSpan;
    /**
     * Focal point at the first touch, used at release to tell a tap from a drag.
     */
    private float downX;
    private float downY;
    /**
     * Fallback size used by fitMatrix while getWidth() and getHeight() are still 0.
     */
    private int measureWidth;
    private int measureHeight;
    private ClickPointListener clickPoint;
    private TouchCallback touchCallback;

    public PinchImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public PinchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
    }

    public void addOuterMatrixChangedListener(OuterMatrixChangedListener listener) {
        listeners.add(listener);
    }

    public void removeOuterMatrixChangedListener(OuterMatrixChangedListener listener) {
        listeners.remove(listener);
    }

    /**
     * Taps are reported in the picture's own pixel coordinates.
     */
    public void setClickPoint(ClickPointListener listener) {
        clickPoint = listener;
    }

    // every touch event is handed on
    public void setTouchCallback(TouchCallback callback) {
        touchCallback = callback;
    }

    // a new picture, keeping the zoom and move
    public void setImgBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    // the size to fit the picture into until the view is laid out
    public void setMeasureSize(int width, int height) {
        measureWidth = width;
        measureHeight = height;
        invalidate();
    }

    /**
     * Copies the outer matrix into matrix, or into a new one when matrix is null.
     */
    public Matrix getOuterMatrix(Matrix matrix) {
        if (matrix == null) {
            matrix = new Matrix(mOuterMatrix);
        } else {
            matrix.set(mOuterMatrix);
        }
        return matrix;
    }

    // the picture fitted and centred in the view
    private Matrix fitMatrix() {
        Matrix fit = new Matrix();
        Drawable d = getDrawable();
        int vw = (getWidth() > 0 ? getWidth() : measureWidth) - getPaddingLeft() - getPaddingRight();
        int vh = (getHeight() > 0 ? getHeight() : measureHeight) - getPaddingTop() - getPaddingBottom();
        // Without a drawable, with a picture of zero size, or with no usable size at all, the
        // identity is returned and the picture is drawn unscaled at the origin.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && vw > 0 && vh > 0) {
            // Example: a 2000x1000 picture in a 1080x1920 view with no padding gives scale
            // min(0.54, 1.92) = 0.54, so it is drawn 1080x540 and moved down by (1920 - 540) / 2 =
            // 690.
            float scale = Math.min(vw * 1f / d.getIntrinsicWidth(), vh * 1f / d.getIntrinsicHeight());
            fit.postScale(scale, scale);
            fit.postTranslate(getPaddingLeft() + (vw - d.getIntrinsicWidth() * scale) / 2,
                    getPaddingTop() + (vh - d.getIntrinsicHeight() * scale) / 2);
        }
        return fit;
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        // The fit is recomputed on every draw, so a layout change or a new bitmap is fitted again
        // while the outer matrix stays as it is.
        drawMatrix.set(fitMatrix());
        drawMatrix.postConcat(mOuterMatrix);
        setImageMatrix(drawMatrix);
        super.onDraw(canvas);
    }

    private void changed() {
        invalidate();
        // Iterates over a copy, so a listener can remove itself during the callback.
        for (OuterMatrixChangedListener listener : new ArrayList<>(listeners)) {
            listener.onOuterMatrixChanged(this);
        }
    }

    private float span(MotionEvent event) {
        // Needs at least two pointers and always measures between indices 0 and 1.
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    // span of the first two pointers other than the one at index skip
    private float spanWithout(MotionEvent event, int skip) {
        // The result is skip 0 → pointers 1 and 2, skip 1 → 0 and 2, anything else (including -1)
        // → 0 and 1. When skip is 0 or 1, a third pointer must exist; the caller ensures this by
        // only calling it when counted > 1.
        int a = skip == 0 ? 1 : 0;
        int b = (skip == 0 || skip == 1) ? 2 : 1;
        float dx = event.getX(a) - event.getX(b);
        float dy = event.getY(a) - event.getY(b);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The result of super is ignored. Returning true on every event keeps the whole gesture
        // coming to this view.
        super.onTouchEvent(event);
        if (touchCallback != null) {
            touchCallback.onTouch(event);
        }
        int pointers = event.getPointerCount();
        // On POINTER_UP the lifting finger is still in the event. It is left out so the focal
        // point stays on the remaining fingers: with fingers at x 100 and 300 and the second
        // lifting, lastX becomes 100, and the next move does not jump.
        int skip = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float x = 0;
        float y = 0;
        for (int i = 0; i < pointers; i++) {
            if (i == skip) {
                continue;
            }
            x += event.getX(i);
            y += event.getY(i);
        }
        // Never 0: POINTER_UP always has at least two pointers, and the other actions count them
        // all.
        int counted = skip >= 0 ? pointers - 1 : pointers;
        x /= counted;
        y /= counted;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                lastX = x;
                lastY = y;
                // A single finger has no span baseline, so scaling waits until POINTER_DOWN sets
                // one.
                lastSpan = 0;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                lastX = x;
                lastY = y;
                // On POINTER_DOWN skip is -1, so this is the span of pointers 0 and 1. On a
                // POINTER_UP that leaves one finger, it is 0, which stops the pinch.
                lastSpan = counted > 1 ? spanWithout(event, skip) : 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // The pan is applied first. The scale then pivots on the current focal point, so
                // the picture point under the fingers stays under them.
                mOuterMatrix.postTranslate(x - lastX, y - lastY);
                if (pointers > 1 && lastSpan > 0) {
                    float newSpan = span(event);
                    float[] values = new float[9];
                    mOuterMatrix.getValues(values);
                    // Example: outer scale 3 and span growing from 200 to 300 gives 1.5 and a
                    // target of 4.5, which is clamped to scale 4/3, ending at exactly 4. Only
                    // MSCALE_X is read, because every scale here is uniform.
                    float scale = newSpan / lastSpan;
                    float target = values[Matrix.MSCALE_X] * scale;
                    if (target > MAX_SCALE) {
                        scale = MAX_SCALE / values[Matrix.MSCALE_X];
                    }
                    mOuterMatrix.postScale(scale, scale, x, y);
                    // Stored even when clamped, so spreading further at the cap yields a scale of
                    // 1 instead of a later jump.
                    lastSpan = newSpan;
                }
                lastX = x;
                lastY = y;
                changed();
                break;
            case MotionEvent.ACTION_UP:
                // Only the focal points at DOWN and UP are compared, each axis within the touch
                // slop; movement in between is not considered.
                int slop = android.view.ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (clickPoint != null && Math.abs(x - downX) < slop && Math.abs(y - downY) < slop) {
                    Matrix inverse = new Matrix();
                    // Rebuilt from the current matrices, since mOuterMatrix may have changed since
                    // the last draw. With the fit example above and an identity outer matrix, a
                    // tap at (540, 960) maps to (1000, 500), the picture's centre.
                    drawMatrix.set(fitMatrix());
                    drawMatrix.postConcat(mOuterMatrix);
                    // No tap is reported when the combined matrix cannot be inverted.
                    if (drawMatrix.invert(inverse)) {
                        float[] point = {x, y};
                        inverse.mapPoints(point);
                        clickPoint.onClickPoint(point[0], point[1]);
                    }
                }
                // fall through: a zoom below the fitted size springs back
            case MotionEvent.ACTION_CANCEL:
                // Reached for UP after the tap check, and for CANCEL. A scale of 1 or more keeps
                // its position, because panning has no bounds.
                float[] values = new float[9];
                mOuterMatrix.getValues(values);
                // zoomed out below the fitted size: back to the fitted placement
                if (values[Matrix.MSCALE_X] < 1f) {
                    mOuterMatrix.reset();
                    changed();
                }
                break;
            default:
                break;
        }
        return true;
    }
}
