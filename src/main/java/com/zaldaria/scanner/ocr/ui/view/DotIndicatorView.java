/*
 * Banner page indicator that draws one dot per page on a rounded background pill, with the current
 * page's dot wider and brighter. It reads the page count, widths, spacing and current position
 * from the inherited config and paints with the inherited mPaint. onMeasure sizes the view to fit
 * all dots plus padding, and onDraw lays the dots out from left to right. With one page or fewer
 * it neither resizes nor draws.
 */
package com.zaldaria.scanner.ocr.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.common.util.ScreenUtils;
import com.youth.banner.indicator.BaseIndicator;

public class DotIndicatorView extends BaseIndicator {

    private static final int horizontalPadding = ScreenUtils.dp2px(8);
    private static final int verticalPadding = ScreenUtils.dp2px(3);

    /**
     * Starting radii taken from config; onMeasure recomputes them so config changes made later are
     * picked up.
     */
    private int normalRadius = config.getNormalWidth() / 2;
    private int selectedRadius = config.getSelectedWidth() / 2;
    private int maxRadius;

    public DotIndicatorView(Context context) {
        this(context, null);
    }

    public DotIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        if (count <= 1)
            return;

        normalRadius = config.getNormalWidth() / 2;
        selectedRadius = config.getSelectedWidth() / 2;
        maxRadius = Math.max(selectedRadius, normalRadius);

        // One selected dot plus count-1 normal dots and count-1 gaps. Example: 4 dots, normal 8,
        // selected 12, space 6 gives 24 + 12 + 18 = 54 before padding.
        int width = config.getNormalWidth() * (count - 1) + config.getSelectedWidth() + config.getIndicatorSpace() * (count - 1);
        int height = Math.max(config.getNormalWidth(), config.getSelectedWidth());
        setMeasuredDimension(width + horizontalPadding * 2, height + verticalPadding * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1)
            return;
        mPaint.setColor(Color.parseColor("#330C2749"));
        // A corner radius of half the height makes both ends of the background fully round.
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), getHeight() / 2.0f, getHeight() / 2.0f, mPaint);
        float curX = horizontalPadding;
        for (int i = 0; i < count; i++) {
            mPaint.setColor(config.getCurrentPosition() == i ? Color.WHITE : Color.parseColor("#66ffffff"));
            int width = config.getCurrentPosition() == i ? config.getSelectedWidth() : config.getNormalWidth();
            float radius = config.getCurrentPosition() == i ? selectedRadius : normalRadius;
            canvas.drawCircle(curX + radius, getHeight() / 2.0f, radius, mPaint);
            // Each dot advances by its own width plus the gap, so the dots after the selected one
            // shift right by its extra width.
            curX += width + config.getIndicatorSpace();
        }
    }
}
