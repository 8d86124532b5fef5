/*
 * Lets the user pan this layout with one finger and pinch with two to scale its first child.
 * onTouchEvent is a small state machine over touchMode. The first finger starts drag mode. A
 * second finger records the current scale and the finger spacing, then switches to zoom mode. Each
 * move then goes to dragContent, which scrolls this layout, or to zoomContent, which scales the
 * child. Panning changes this container's scroll offset while zoom sets the child's scale, so the
 * two are tracked separately.
 */
package com.zaldaria.scanner.ocr.ui.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class ZoomableLayout extends RelativeLayout {

    private final int dragMode = 1;
    private final int zoomMode = 2;
    /**
     * 0 means no gesture has started yet; dragMode and zoomMode are the other two values.
     */
    private int touchMode = 0;
    private View contentView;
    private PointF lastPoint;
    private float initialDistance = 0;
    /**
     * baseScale is the scale when the current pinch began and currentScale the latest one applied.
     * Each pinch multiplies from baseScale.
     */
    private float baseScale = 1f, currentScale = 1f;

    public ZoomableLayout(Context context) {
        super(context);
    }

    public ZoomableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Set only when children come from inflation. With no child, getChildAt(0) gives null and
        // zoomContent's calls land in its catch.
        contentView = getChildAt(0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchMode = dragMode;
            // Cleared so the first move takes a fresh reference point instead of jumping from the
            // last gesture's position.
            lastPoint = null;
        } else if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
            touchMode = zoomMode;
            baseScale = currentScale;
            // Uses pointers 0 and 1, so with three fingers down the ratio still follows only the
            // first two.
            initialDistance = TouchGeometry.distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (touchMode == dragMode) {
                dragContent(event);
            } else if (touchMode == zoomMode) {
                zoomContent(event);
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            // The pointer count still includes the finger being lifted, so a count of 2 leaves
            // one finger and resumes dragging.
            if (event.getPointerCount() == 2) {
                touchMode = dragMode;
                // Reset because the finger that remains may not be the tracked one. Without this,
                // the next move would jump.
                lastPoint = null;
            } else if (event.getPointerCount() > 2) {
                // With three or more fingers down, lifting one still leaves two, so zooming
                // continues with the same initialDistance and baseScale.
                touchMode = zoomMode;
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // Saves the final scale so the next pinch starts from the current size.
            baseScale = currentScale;
        }
        // Consuming every event, including ACTION_DOWN, is what lets the later moves of the
        // gesture arrive here.
        return true;
    }

    private void dragContent(MotionEvent event) {
        if (lastPoint == null) {
            lastPoint = new PointF(event.getX(), event.getY());
        }
        // The scroll offset moves opposite to the finger. A finger going from x 100 to 90 gives
        // scrollBy(10, 0), so the content follows the finger left.
        scrollBy((int) (lastPoint.x - event.getX()), (int) (lastPoint.y - event.getY()));
        lastPoint.x = event.getX();
        lastPoint.y = event.getY();
    }

    private void zoomContent(MotionEvent event) {
        // Any failure while reading pointer 1 or scaling the child is swallowed, leaving the
        // previous scale in place.
        try {
            float targetDistance = TouchGeometry.distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
            // The spacing ratio is multiplied by baseScale. Fingers starting 200 apart and now 300
            // apart at baseScale 1.5 give 300 / 200 * 1.5 = 2.25.
            float scale = targetDistance / initialDistance * baseScale;

            contentView.setScaleX(scale);
            contentView.setScaleY(scale);
            currentScale = scale;
        } catch (Throwable ignored) {
        }
    }

    /**
     * Static helpers for point and matrix maths. Only distance is called by ZoomableLayout.
     */
    public static class TouchGeometry {

        public static float distance(float x0, float y0, float x1, float y1) {
            float x = x0 - x1;
            float y = y0 - y1;
            return (float) Math.sqrt(x * x + y * y);
        }

        public static float[] midpoint(float x0, float y0, float x1, float y1) {
            return new float[]{(x0 + x1) / 2, (y0 + y1) / 2};
        }

        public static float[] getScale(Matrix transform) {
            if (transform != null) {
                float[] v = new float[9];
                transform.getValues(v);
                // These are raw matrix entries, so under rotation or skew they are not the pure
                // scale.
                return new float[]{v[Matrix.MSCALE_X], v[Matrix.MSCALE_Y]};
            }

            // A null matrix gives {0, 0}, not {1, 1}.
            return new float[2];
        }

        public static float[] getTranslation(Matrix transform) {
            if (transform != null) {
                float[] v = new float[9];
                transform.getValues(v);
                return new float[]{v[Matrix.MTRANS_X], v[Matrix.MTRANS_Y]};
            }

            // A null matrix gives {0, 0}, the same as no translation.
            return new float[2];
        }
    }
}
