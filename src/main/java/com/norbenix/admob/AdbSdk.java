/*
 * Holds process-wide Google Mobile Ads state: the application context and the latest non-null
 * client config. It starts MobileAds when the config has a host value.
 */
package com.norbenix.admob;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.MobileAds;
import com.norbenix.config.ClientConfig2;
import com.norbenix.config.ThriftFieldNames;

public class AdbSdk {
    private static final org.e.c_2 logger = org.e.d_2.a(ThriftFieldNames.LOG_TAG);

    /**
     * Starts as an empty config, and setConfig ignores null, so getConfig never returns null.
     */
    private static ClientConfig2 config = new ClientConfig2();
    private static Context appContext;

    public static void initialize(final Context context, ClientConfig2 newConfig) {
        if (!isSdkAvailable()) return;
        // Only the application context is stored, so no Activity is kept alive.
        appContext = context.getApplicationContext();
        setConfig(newConfig);
        try {
            // An empty host skips MobileAds.initialize, but the context and config are still
            // stored.
            if (!TextUtils.isEmpty(newConfig.getHost())) {
                MobileAds.initialize(appContext, newConfig.getHost());
            }
        } catch (Exception pass) {
            pass.printStackTrace();
        }
    }

    public static Context getContext() {
        return appContext;
    }

    public static void setConfig(ClientConfig2 newConfig) {
        if (newConfig == null) return;
        config = newConfig;
    }

    public static boolean isSdkAvailable() {
        // Always true, so initialize never returns early here.
        return true;
    }

    public static ClientConfig2 getConfig() {
        return config;
    }
}
