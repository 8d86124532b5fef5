/*
 * One shared instance that shows short toasts and can be called from any thread.
 */
package com.garvemex.util;

import android.app.Activity;
import android.widget.Toast;

/**
 * Short messages of the AR screens; an empty message shows nothing.
 */
public class SnackBarManager {
    private static final SnackBarManager INSTANCE = new SnackBarManager();

    private SnackBarManager() {
    }

    public static SnackBarManager getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, String message) {
        if (message == null || message.isEmpty()) {
            return;
        }
        // Posting through runOnUiThread lets render-thread callers use it.
        activity.runOnUiThread(() -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show());
    }
}
