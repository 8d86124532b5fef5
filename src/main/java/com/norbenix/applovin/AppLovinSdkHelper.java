/*
 * Static helpers used by the interstitial and rewarded adapters: they pick an SDK instance from a
 * parameter bundle, read placement and zone values, and translate AppLovin load error codes.
 */
package com.norbenix.applovin;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;

public class AppLovinSdkHelper {
    private static final String EMPTY = "";

    /**
     * A non-empty "sdkKey" selects a keyed instance with fresh settings; otherwise the context's
     * default instance is used. Both are tagged with the plugin version and the "admob" mediation
     * provider before being returned.
     */
    static AppLovinSdk createSdk(Bundle params, Context context) {
        String key = params.getString(BundleKeys.SDK_KEY);
        final AppLovinSdk sdk;
        if (!TextUtils.isEmpty(key)) {
            sdk = AppLovinSdk.getInstance(key, new AppLovinSdkSettings(), context);
        } else {
            sdk = AppLovinSdk.getInstance(context);
        }

        sdk.setPluginVersion("8.1.4.0");
        sdk.setMediationProvider("admob");

        return sdk;
    }

    /**
     * A missing placement key gives null, while a missing zone key below gives the empty string.
     */
    static String getPlacement(Bundle serverParams) {
        return serverParams.containsKey(BundleKeys.PLACEMENT) ? serverParams.getString(BundleKeys.PLACEMENT) : null;
    }

    static String getZoneId(Bundle serverParams) {
        return serverParams.containsKey(BundleKeys.ZONE_ID) ? serverParams.getString(BundleKeys.ZONE_ID) : EMPTY;
    }

    /**
     * Only two codes are translated: 204 becomes 3 and -102 becomes 2; any other code, such as
     * 500, becomes 0.
     */
    static int mapErrorCode(int code) {
        if (code == 204) {
            return 3;
        } else if (code == -102) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * Bundle keys used to configure the AppLovin SDK and ad requests.
     */
    private static class BundleKeys {
        /**
         * These strings must match the literal keys the adapters put into their bundles, or
         * createSdk will not find the key.
         */
        private static final String SDK_KEY = "sdkKey";
        private static final String PLACEMENT = "placement";
        private static final String ZONE_ID = "zone_id";
    }
}
