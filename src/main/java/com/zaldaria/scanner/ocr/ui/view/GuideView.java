/*
 * Draws a dimming mask over the whole view with a rounded-rectangle window cleared out of it and
 * outlined by a border. setRect stores the window and builds its border path ahead of time. onDraw
 * works in an offscreen layer: it fills the mask, erases the window with a CLEAR transfer mode,
 * then strokes the border. Nothing is drawn until a rect has been set.
 */
package com.zaldaria.scanner.ocr.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.common.util.ScreenUtils;

public class GuideView extends View {
    private Paint maskPaint, borderPaint;
    private PorterDuffXfermode clearMode;
    /**
     * Window in view pixel coordinates; while null, no mask is shown.
     */
    private RectF rect = null;
    private Path rectPath = new Path();
    private Path maskPath = new Path();

    public GuideView(Context context) {
        this(context, null);
    }

    public GuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(Color.parseColor("#80000000"));

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(Color.parseColor("#FEDC24"));
        borderPaint.setStrokeWidth(ScreenUtils.dp2px(2));
        borderPaint.setStyle(Paint.Style.STROKE);

        clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (rect != null) {
            // The layer limits CLEAR to the mask, so the window reveals what lies behind the view
            // rather than erasing it.
            int sc = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);

            canvas.drawPath(getPath(), maskPaint);

            maskPaint.setXfermode(clearMode);
            canvas.drawRoundRect(rect, ScreenUtils.dp2px(4), ScreenUtils.dp2px(4), maskPaint);
            maskPaint.setXfermode(null);

            // The border is drawn after the erase so it stays visible along the edge of the
            // window.
            canvas.drawPath(rectPath, borderPaint);

            canvas.restoreToCount(sc);
        }
    }

    public void setRect(RectF rect) {
        this.rect = rect;

        rectPath.reset();
        // This corner radius must match the one used for the erased window, or the border and the
        // hole won't line up.
        rectPath.addRoundRect(rect, ScreenUtils.dp2px(4), ScreenUtils.dp2px(4), Path.Direction.CW);

        invalidate();
    }

    /**
     * Rebuilt on every draw so the mask follows the view's current size.
     */
    private Path getPath() {
        maskPath.reset();
        maskPath.moveTo(0, 0);
        maskPath.lineTo(getWidth(), 0);
        maskPath.lineTo(getWidth(), getHeight());
        maskPath.lineTo(0, getHeight());
        maskPath.close();
        return maskPath;
    }
}
