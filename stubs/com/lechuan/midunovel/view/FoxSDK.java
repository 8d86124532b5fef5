// Stand-in for the Fox/Tuia (lechuan midunovel) ad SDK (com.lechuan.midunovel.view): start-up with the app key and secret.
package com.lechuan.midunovel.view;

import android.app.Application;

public final class FoxSDK {
    private static String appKey;
    private static String appSecret;

    private FoxSDK() {
    }

    public static void init(Application application, String key, String secret) {
        appKey = key;
        appSecret = secret;
    }

    public static boolean isInit() {
        return appKey != null;
    }
}
