/*
 * Draws a filled, anti-aliased circle in a fixed width and height given at construction. The
 * radius is half the smaller side.
 */
package com.zaldaria.scanner.ocr.ui.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public class CircleDrawable extends Drawable {

    private Paint paint = new Paint();
    private int width;
    private int height;
    private int radius;

    public CircleDrawable() {
        paint.setAntiAlias(true);
    }

    /**
     * The battery argument is used as the paint colour.
     */
    public CircleDrawable(int battery, int width, int height) {

        paint.setAntiAlias(true);
        paint.setColor(battery);
        this.width = width;
        this.height = height;
        // Integer division: for 30 by 21 the radius is 21 / 2 = 10, so the circle fits within the
        // shorter side.
        this.radius = Math.min(width, height) / 2;
    }


    @Override
    public void draw(Canvas canvas) {
        // The centre comes from the stored size, not getBounds(), so setBounds does not move the
        // circle.
        canvas.drawCircle(this.width / 2, this.height / 2, this.radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return -3;
    }
}
