/*
 * Dims the whole view and cuts a clear rectangle out of its center. The rectangle is 80% of the
 * view's width, and its height comes from a width-to-height ratio. onDraw paints into an offscreen
 * layer and fills it. It then erases the path from getPath with a CLEAR transfer mode before
 * merging the layer back.
 */
package com.zaldaria.scanner.ocr.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

public class CardCopyTipView extends View {
    private Paint paint;
    private PorterDuffXfermode clearMode;
    private Path path;
    /**
     * Width divided by height of the cutout; it must be non-zero because getPath divides by it.
     */
    private float widthHeightScale = 1f;

    public CardCopyTipView(Context context) {
        this(context, null);
    }

    public CardCopyTipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardCopyTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#b3000000"));
        clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        path = new Path();
    }

    public void setWidthHeightScale(float widthHeightScale) {
        this.widthHeightScale = widthHeightScale;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The layer keeps the CLEAR erase inside this view's own pixels; without it, the erase
        // would punch through to whatever lies beneath.
        int sc = canvas.saveLayer(0, 0, getWidth(), getHeight(), paint, Canvas.ALL_SAVE_FLAG);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);

        paint.setXfermode(clearMode);
        canvas.drawPath(getPath(), paint);
        // Reset here so the next frame's dimming fill isn't drawn in clear mode.
        paint.setXfermode(null);
        canvas.restoreToCount(sc);
    }

    private Path getPath() {
        path.reset();
        float left = getWidth() * 0.1f;
        float right = getWidth() * 0.9f;
        // Example: width 1000 gives left 100 and right 900. A ratio of 1.6 then gives height 500,
        // so in a 1200 px tall view the cutout spans 350 to 850.
        float height = (right - left) / widthHeightScale;
        float top = getHeight() / 2f - height / 2;
        float bottom = getHeight() / 2f + height / 2;
        path.addRect(left, top, right, bottom, Path.Direction.CCW);
        return path;
    }
}
