/*
 * Draws a ring-shaped progress indicator: a thick outer track, a thinner inner track, and a
 * progress arc over the outer track that starts at the top and grows clockwise. setProgress clamps
 * the value to 0..100 and redraws. onDraw recomputes both rectangles from the current size on
 * every frame.
 */
package com.zaldaria.scanner.ocr.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.common.util.ScreenUtils;

public class CircleView extends View {
    /**
     * Stroke width in pixels; it is the outer inset and, tripled, the inner inset.
     */
    private final int strokeWidth = ScreenUtils.dp2px(6);

    private Paint trackPaint;
    private Paint progressPaint;
    private float progress = 0f;
    private RectF innerRect;
    private RectF outerRect;


    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(Color.RED);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStyle(Paint.Style.STROKE);

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(Color.parseColor("#F2F3F7"));
        trackPaint.setStyle(Paint.Style.STROKE);

        outerRect = new RectF();
        innerRect = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (getWidth() <= 0 || getHeight() <= 0) return;
        // Insetting by a full stroke width keeps the stroked outer arc inside the view bounds.
        outerRect.left = strokeWidth;
        outerRect.top = strokeWidth;
        outerRect.right = getWidth() - strokeWidth;
        outerRect.bottom = getHeight() - strokeWidth;

        innerRect.left = strokeWidth * 3;
        innerRect.top = strokeWidth * 3;
        innerRect.right = getWidth() - strokeWidth * 3;
        innerRect.bottom = getHeight() - strokeWidth * 3;

        trackPaint.setStrokeWidth(strokeWidth);
        canvas.drawArc(outerRect, 0, 360, false, trackPaint);

        // The inner track uses a third of the stroke width, so the paint is set back to the full
        // width each frame before the outer track is drawn.
        trackPaint.setStrokeWidth(strokeWidth / 3.0f);
        canvas.drawArc(innerRect, 0, 360, false, trackPaint);

        // Converts percent to whole degrees, truncating; 37.5 gives 135. Starting at -90 puts zero
        // progress at twelve o'clock.
        int progressAngle = (int) (progress / 100.0f * 360);
        canvas.drawArc(outerRect, -90, progressAngle, false, progressPaint);
    }

    public void setProgress(float progress) {
        // Values outside 0..100 are pinned, so 150 becomes 100 and -5 becomes 0.
        if (progress <= 0f) progress = 0f;
        if (progress >= 100f) progress = 100f;
        this.progress = progress;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }
}
