// Stand-in for the AppLovin ad SDK (com.applovin): one SDK instance per key, with its ad service.
package com.applovin.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class AppLovinSdk {
    private static final Map<String, AppLovinSdk> INSTANCES = new HashMap<>();

    private final String sdkKey;
    private final AppLovinSdkSettings settings;
    private final AppLovinAdService adService = new AppLovinAdService();
    private String pluginVersion;
    private String mediationProvider;

    private AppLovinSdk(String sdkKey, AppLovinSdkSettings settings) {
        this.sdkKey = sdkKey;
        this.settings = settings;
    }

    public static synchronized AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
        AppLovinSdk sdk = INSTANCES.get(sdkKey);
        if (sdk == null) {
            sdk = new AppLovinSdk(sdkKey, settings);
            INSTANCES.put(sdkKey, sdk);
        }
        return sdk;
    }

    /**
     * The manifest is not read here, unlike the real SDK, which takes the key from it.
     */
    public static AppLovinSdk getInstance(Context context) {
        return getInstance("", new AppLovinSdkSettings(), context);
    }

    public String getSdkKey() {
        return sdkKey;
    }

    public void setPluginVersion(String version) {
        pluginVersion = version;
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }
}
