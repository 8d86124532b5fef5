/*
 * Scrolls a ViewPager2 to a target page over a chosen duration by turning a ValueAnimator into a
 * fake drag. The animator runs from 0 to the total pixel distance. Each update feeds only the
 * change since the previous frame to fakeDragBy. The fake drag begins when the animation starts
 * and ends when it finishes.
 */
package com.zaldaria.scanner.ocr.util;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.viewpager2.widget.ViewPager2;

public class PagerScroller {
    /**
     * The previous animated offset, kept in a static field shared by all calls. It is reset at
     * each start, so only one such scroll should run at a time.
     */
    private static int lastOffset;

    public static void smoothScrollToPage(final ViewPager2 viewPager, int targetIndex, long duration) {
        lastOffset = 0;
        int startIndex = viewPager.getCurrentItem();
        // The total distance is page width times the page difference. Going from page 0 to page 2
        // on a 1080 px pager animates 0 to 2160, and a backward move gives a negative value.
        ValueAnimator animator = ValueAnimator.ofInt(0, viewPager.getWidth() * (targetIndex - startIndex));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentOffset = (int) animation.getAnimatedValue();
                // Only the change is applied. If the value goes from 400 to 1000, fakeDragBy
                // receives -600. The sign is negated because dragging left moves to later pages.
                float offset = currentOffset - lastOffset;
                viewPager.fakeDragBy(-offset);
                lastOffset = currentOffset;
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                viewPager.beginFakeDrag();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                viewPager.endFakeDrag();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.start();
    }
}
