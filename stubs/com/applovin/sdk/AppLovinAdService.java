// Stand-in for the AppLovin ad SDK (com.applovin): loads a blank ad and hands it over on the main
// thread.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

public class AppLovinAdService {
    AppLovinAdService() {
    }

    /**
     * Always succeeds; a(int) failure is never reported here, unlike the real service.
     */
    public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new AppLovinAd(AppLovinAdSize.INTERSTITIAL, zoneId)));
    }

    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new AppLovinAd(size, null)));
    }
}
