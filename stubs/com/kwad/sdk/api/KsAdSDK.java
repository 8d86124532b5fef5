// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): start-up and the ad loader.
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
    private static SdkConfig config;

    private KsAdSDK() {
    }

    public static boolean init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        return sdkConfig != null;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
