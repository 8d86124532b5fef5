// Stand-in for the Mintegral ad SDK (com.mintegral.msdk): start-up with the app id and key.
package com.mintegral.msdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MIntegralSDK {
    public static final String APP_ID = "appId";
    public static final String APP_KEY = "appKey";

    private Map<String, String> configuration;

    public Map<String, String> getMTGConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put(APP_ID, appId);
        map.put(APP_KEY, appKey);
        return map;
    }

    /**
     * Only stores the map and ignores context; the Mintegral SDK starts its services here.
     */
    public void init(Map<String, String> map, Context context) {
        configuration = map;
    }

    public boolean isInit() {
        return configuration != null;
    }
}
