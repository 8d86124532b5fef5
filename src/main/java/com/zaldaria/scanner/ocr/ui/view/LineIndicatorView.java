/*
 * Tab indicator for a pager navigator that draws a bitmap stretched into a line rectangle under
 * the tabs. The navigator hands over tab geometry through onPositionDataProvide. Each
 * onPageScrolled picks left and right edges for the current and next tab according to the mode,
 * then blends them by the scroll offset through the two interpolators. It pins the rectangle to
 * the bottom of the view and requests a redraw, while onDraw only scales the bitmap into that
 * rectangle. Setters store values without redrawing, so changes show at the next scroll callback.
 */
package com.zaldaria.scanner.ocr.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.zaldaria.scanner.ocr.R;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public class LineIndicatorView extends View implements IPagerIndicator {
    /**
     * MATCH_EDGE follows the whole tab, WRAP_CONTENT follows the tab's content bounds, and EXACTLY
     * centers a line of lineWidth on the tab; the field default of 0 selects MATCH_EDGE.
     */
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;
    /**
     * Gap between the line and the view's bottom edge.
     */
    private float yOffset;
    /**
     * Inset from each side of the tab or content bounds; MODE_EXACTLY ignores it.
     */
    private float xOffset;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private int mode;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    /**
     * Decoded once in the constructor and rescaled to the line rectangle on every draw.
     */
    private final Bitmap lineBitmap;
    private List<PositionData> positionDataList;
    private final RectF lineRect = new RectF();

    public LineIndicatorView(Context context) {
        super(context);
        lineBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.line_choose);
        initDimensions(context);
    }

    private void initDimensions(Context context) {
        // Defaults are a 3dp line height and, for MODE_EXACTLY, a 10dp line width.
        lineHeight = UIUtil.dip2px(context, 3.0);
        lineWidth = UIUtil.dip2px(context, 10.0);
        roundRadius = lineHeight / 2.0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 画线
        Bitmap b = Bitmap.createScaledBitmap(lineBitmap, (int) lineRect.width(), (int) lineRect.height(), true);
        // The bitmap was scaled to the rectangle's size truncated to whole pixels, so it is placed
        // at the rectangle's top-left corner.
        canvas.drawBitmap(b, lineRect.left, lineRect.top, null);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Without tab geometry there is nothing to place, so the previous rectangle is kept.
        if (positionDataList == null || positionDataList.isEmpty()) {
            return;
        }
        // 计算锚点位置
        PositionData current = FragmentContainerHelper.getImitativePositionData(positionDataList, position);
        // The tab the pager is scrolling toward; positionOffset runs from 0 at the current tab to
        // 1 at this one.
        PositionData next = FragmentContainerHelper.getImitativePositionData(positionDataList, position + 1);
        float leftX;
        float nextLeftX;
        float rightX;
        float nextRightX;
        if (mode == MODE_WRAP_CONTENT) {
            leftX = current.mContentLeft + xOffset;
            nextLeftX = next.mContentLeft + xOffset;
            rightX = current.mContentRight - xOffset;
            nextRightX = next.mContentRight - xOffset;
        } else if (mode == MODE_EXACTLY) {
            // Example: a tab at left 100 with width 80 and lineWidth 30 gives a line from 125 to
            // 155.
            leftX = current.mLeft + (current.width() - lineWidth) / 2;
            nextLeftX = next.mLeft + (next.width() - lineWidth) / 2;
            rightX = current.mLeft + (current.width() + lineWidth) / 2;
            nextRightX = next.mLeft + (next.width() + lineWidth) / 2;
        } else { // MODE_MATCH_EDGE
            leftX = current.mLeft + xOffset;
            nextLeftX = next.mLeft + xOffset;
            rightX = current.mRight - xOffset;
            nextRightX = next.mRight - xOffset;
        }

        // 根据偏移量插值计算线条位置
        lineRect.left = leftX + (nextLeftX - leftX) * startInterpolator.getInterpolation(positionOffset);
        lineRect.right = rightX + (nextRightX - rightX) * endInterpolator.getInterpolation(positionOffset);
        // Top and bottom depend on the current height, so the rectangle is only right once the
        // view has been laid out.
        lineRect.top = getHeight() - lineHeight - yOffset;
        lineRect.bottom = getHeight() - yOffset;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positionDataList = dataList;
    }

    @Override
    public void onPageSelected(int state) {

    }
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public float getYOffset() {
        return yOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public float getXOffset() {
        return xOffset;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Only the three mode constants are accepted; any other value throws and leaves the mode
     * unchanged.
     */
    public void setMode(int mode) {
        if (mode == MODE_MATCH_EDGE || mode == MODE_WRAP_CONTENT || mode == MODE_EXACTLY) {
            this.mode = mode;
        } else {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
    }

    public Interpolator getStartInterpolator() {
        return startInterpolator;
    }

    /**
     * A null interpolator falls back to linear, so onPageScrolled never calls through null.
     */
    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
        if (this.startInterpolator == null) {
            this.startInterpolator = new LinearInterpolator();
        }
    }

    public Interpolator getEndInterpolator() {
        return endInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
        if (this.endInterpolator == null) {
            this.endInterpolator = new LinearInterpolator();
        }
    }
}
