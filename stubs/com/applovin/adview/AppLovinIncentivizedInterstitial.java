// Stand-in for the AppLovin ad SDK (com.applovin): a blank rewarded ad; preloading reports it
// received on the main thread, showing reports displayed, the reward verified, video began and
// ended, and hidden.
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;

public class AppLovinIncentivizedInterstitial {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String zoneId;
    private AppLovinAd ad;

    private AppLovinIncentivizedInterstitial(String zoneId) {
        this.zoneId = zoneId;
    }

    public static AppLovinIncentivizedInterstitial create(String zoneId, AppLovinSdk sdk) {
        return new AppLovinIncentivizedInterstitial(zoneId);
    }

    public void preload(AppLovinAdLoadListener listener) {
        main.post(() -> {
            ad = new AppLovinAd(AppLovinAdSize.INTERSTITIAL, zoneId);
            if (listener != null) listener.a(ad);
        });
    }

    public boolean isAdReadyToDisplay() {
        return ad != null;
    }

    public void show(Context context, AppLovinAdRewardListener rewardListener, AppLovinAdVideoPlaybackListener videoPlaybackListener,
                     AppLovinAdDisplayListener displayListener, AppLovinAdClickListener clickListener) {
        AppLovinAd shown = ad;
        if (shown == null) return;
        ad = null;
        main.post(() -> {
            if (displayListener != null) displayListener.a(shown);
            // The reward response is an empty map here, unlike the real SDK, which passes the
            // server's reward details.
            if (rewardListener != null) rewardListener.a(shown, new HashMap<>());
            if (videoPlaybackListener != null) {
                videoPlaybackListener.a(shown);
                videoPlaybackListener.a(shown, 100d, true);
            }
            if (displayListener != null) displayListener.b(shown);
        });
    }
}
