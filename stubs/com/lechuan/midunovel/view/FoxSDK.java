// Stand-in for the Fox (lechuan midunovel) ad SDK: init with the app's key and secret; the SDK's
// views load only after it.
package com.lechuan.midunovel.view;

import android.app.Application;

public class FoxSDK {
    private static String appKey;

    public static void init(Application application, String key, String secret) {
        if (application == null || key == null || key.isEmpty() || secret == null || secret.isEmpty()) {
            throw new IllegalArgumentException("app key and secret are required");
        }
        appKey = key;
    }

    static boolean isInitialized() {
        return appKey != null;
    }
}
