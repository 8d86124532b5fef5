// Stand-in for the TopOn/Anythink ad SDK (com.anythink): start-up settings.
package com.anythink.core.api;

import android.content.Context;

public final class ATSDK {
    private static String channel;
    private static String appId;
    private static String appKey;
    private static boolean networkLogDebug;

    private ATSDK() {
    }

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    public static void setChannel(String value) {
        channel = value;
    }

    /**
     * Only stores the id and key, unlike the real SDK, which starts itself up here.
     */
    public static void init(Context context, String id, String key) {
        appId = id;
        appKey = key;
    }

    public static boolean isInited() {
        return appId != null;
    }
}
