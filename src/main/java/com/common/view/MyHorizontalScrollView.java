/*
 * Forwards each new horizontal offset and every finger lift to whichever single listener was last
 * set, and reports nothing while it is null.
 */
package com.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView that reports scroll changes and finger lifts to a single listener.
 */
public class MyHorizontalScrollView extends HorizontalScrollView {
    public interface ScrollListener{
        void onScrolled(int x);
        void onScrollStopped();
    }

    /**
     * Package-private and nullable; setting a new listener replaces the old one, and null turns
     * both reports off.
     */
    ScrollListener scrollListener;

    public MyHorizontalScrollView(Context context) {
        super(context);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only UP is reported, not CANCEL. The event is still passed to super so scrolling and
        // fling keep working.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (scrollListener != null) {
                scrollListener.onScrollStopped();
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Every scroll goes through onScrollChanged, whether a drag, a fling or a programmatic
        // scroll, and only the new left offset l is reported. onScrollStopped comes at the finger
        // lift, so onScrolled calls from a fling can still follow it.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrolled(l);
        }
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
