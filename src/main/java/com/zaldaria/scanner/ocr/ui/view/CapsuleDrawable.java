/*
 * Paints a horizontal pill shape in one color: a half-disc at each end joined by a rectangle,
 * sized by the width and height passed in.
 */
package com.zaldaria.scanner.ocr.ui.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CapsuleDrawable extends Drawable {

    private Paint paint = new Paint();
    private int width,height,radius;

    public CapsuleDrawable() {
        paint.setAntiAlias(true);
    }

    public CapsuleDrawable(int color,int width, int height) {
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
        paint.setColor(color);
        this.width = width;
        this.height = height;
        // The end caps use half the shorter side; for example, width 120 and height 40 give radius
        // 20.
        radius = Math.min(this.width, this.height) / 2;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The left cap sweeps -180 degrees from the top round the left side. With the example
        // sizes it fills box 0..40, the right cap fills 80..120, and the rectangle covers 20..100.
        canvas.drawArc(0,0,radius *2,height,-90,-180,true,paint);
        canvas.drawArc(width-radius *2,0,width,height,-90,180,true,paint);
        canvas.drawRect(radius,0,width-radius,height,paint);
    }

    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
