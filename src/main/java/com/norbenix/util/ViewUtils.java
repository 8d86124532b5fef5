/*
 * Static helpers with no state; the two removal helpers do nothing on a null container or view,
 * while dpToPx needs a non-null context.
 */
package com.norbenix.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * View helpers of the adapters' show: clearing the container, detaching a view, dp to pixels.
 */
public class ViewUtils {

    /**
     * Removes every child of container except view, so the container holds only the ad.
     */
    public static void removeOtherViews(ViewGroup container, View view) {
        if (container == null) {
            return;
        }
        // Walks from the last index down because removeViewAt shifts later children left; going
        // forward, the child after each removed one would be skipped. Example: children A, ad, B
        // give i=2 removes B, i=1 keeps ad, i=0 removes A.
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            if (container.getChildAt(i) != view) {
                container.removeViewAt(i);
            }
        }
    }

    /**
     * Detaches view from its parent, since a view can have only one parent.
     */
    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 5dp at density 2.75 is 13.75, returned as 14.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
