/*
 * A Scroller whose scrolls always run for the duration held in this object, whatever duration
 * callers pass. That is 1200 milliseconds unless setDuration changes it.
 */
package com.zaldaria.scanner.ocr.ui.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 设置动画时间
 */
public class DurationScroller extends Scroller {

    /**
     * 动画效果 1000=1秒
     */
    private int duration = 1200;

    public DurationScroller(Context context) {
        super(context);
    }

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public DurationScroller(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    /**
     * 设置动画效果
     */
    public void setDuration(int duration) {
        // Takes effect on the next startScroll. A scroll already running keeps the duration it
        // started with.
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The caller's duration argument is ignored in favour of the field.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // The four-argument form would otherwise use Scroller's own default length, so it is
        // routed through the field too.
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
