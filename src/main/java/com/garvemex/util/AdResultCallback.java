/*
 * One shared, stateless instance that reads the display size of whichever activity it is given.
 */
package com.garvemex.util;

import android.app.Activity;
import android.graphics.Point;

/**
 * Screen-size helper of the AR presenters: their reticle is placed from the real display size.
 */
public class AdResultCallback {
    private static final AdResultCallback INSTANCE = new AdResultCallback();

    private AdResultCallback() {
    }

    public static AdResultCallback getInstance() {
        return INSTANCE;
    }

    /**
     * The full display size in pixels, system bars included.
     */
    public Point getScreenSize(Activity activity) {
        Point size = new Point();
        // The display fills the new Point in place.
        activity.getWindowManager().getDefaultDisplay().getRealSize(size);
        return size;
    }
}
