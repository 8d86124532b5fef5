/*
 * Draws a filled and outlined quadrilateral over the view, using four corner points given as
 * fractions of the view's size. setPoint stores the corners and requests a redraw. onSizeChanged
 * caches the pixel size. onDraw scales each corner by that size, fills the closed path and then
 * strokes its four edges. Nothing is drawn until the view has a non-zero size and a points array
 * has been set.
 */
package com.zaldaria.scanner.ocr.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.common.util.EdgePoint;
import com.common.util.ScreenUtils;

public class CameraShadeView extends View {
    /**
     * Pixel size cached by onSizeChanged; both stay 0 before the first layout, and onDraw uses
     * that to skip drawing.
     */
    int viewWidth, viewHeight;
    /**
     * Must hold at least four corners in drawing order, with x and y as fractions of width and
     * height; indexes 0 to 3 are read without a length check.
     */
    EdgePoint[] points;
    Paint fillPaint, strokePaint;
    Path path = new Path();

    public CameraShadeView(Context context) {
        this(context, null);
    }

    public CameraShadeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraShadeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillPaint = new Paint();
        fillPaint.setColor(Color.parseColor("#33FEDC24"));
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setAntiAlias(true);

        strokePaint = new Paint();
        strokePaint.setColor(Color.parseColor("#FEDC24"));
        strokePaint.setStrokeWidth(ScreenUtils.dp2px(2));
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        strokePaint.setAntiAlias(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewWidth == 0 || viewHeight == 0) {
            return;
        }
        if (points == null) {
            return;
        }

        // The shared path is reset on every draw so corners from earlier frames don't pile up.
        // Example: a corner at x 0.25 in an 800 px wide view lands at 200 px.
        path.reset();
        path.moveTo(points[0].x * viewWidth, points[0].y * viewHeight);
        path.lineTo(points[1].x * viewWidth, points[1].y * viewHeight);
        path.lineTo(points[2].x * viewWidth, points[2].y * viewHeight);
        path.lineTo(points[3].x * viewWidth, points[3].y * viewHeight);
        path.close();

        canvas.drawPath(path, fillPaint);

        // The edges are stroked after the fill so the outline sits on top, and the last line runs
        // from corner 3 back to corner 0 to close the shape.
        canvas.drawLine(points[0].x * viewWidth, points[0].y * viewHeight, points[1].x * viewWidth, points[1].y * viewHeight, strokePaint);
        canvas.drawLine(points[1].x * viewWidth, points[1].y * viewHeight, points[2].x * viewWidth, points[2].y * viewHeight, strokePaint);
        canvas.drawLine(points[2].x * viewWidth, points[2].y * viewHeight, points[3].x * viewWidth, points[3].y * viewHeight, strokePaint);
        canvas.drawLine(points[3].x * viewWidth, points[3].y * viewHeight, points[0].x * viewWidth, points[0].y * viewHeight, strokePaint);
    }

    /**
     * Keeps a reference to the caller's array, so later edits to it show up at the next redraw.
     */
    public void setPoint(EdgePoint[] points) {
        this.points = points;
        invalidate();
    }
}
