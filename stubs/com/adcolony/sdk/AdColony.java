// Stand-in for the AdColony ad SDK (com.adcolony.sdk): once configured with an app id, a request
// for a zone is filled with a blank interstitial on the main thread; before that it is not filled.
package com.adcolony.sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public final class AdColony {
    private static String appId;
    private static String[] zoneIds;
    private static AdColonyRewardListener rewardListener;

    private AdColony() {
    }

    public static boolean configure(Application application, String id, String... zones) {
        appId = id;
        zoneIds = zones;
        return true;
    }

    public static boolean setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
        return true;
    }

    public static AdColonyRewardListener getRewardListener() {
        return rewardListener;
    }

    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appId == null) {
                listener.a(new AdColonyZone(zoneId));
            } else {
                listener.a(new AdColonyInterstitial(zoneId, listener));
            }
        });
        return true;
    }
}
