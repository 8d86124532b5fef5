// Stand-in for Google Mobile Ads (play-services-ads, not on Maven Central): the app's one rewarded
// video ad; loading makes a blank video ready on the main thread, showing reports opened, started,
// completed, the reward and closed.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private String adUnitId;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener value) {
        listener = value;
    }

    /**
     * Never fails: loading always reports success, unlike the real ad, which can call
     * onRewardedVideoAdFailedToLoad.
     */
    public void loadAd(String unitId, AdRequest request) {
        adUnitId = unitId;
        main.post(() -> {
            loaded = true;
            if (listener != null) listener.onRewardedVideoAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        main.post(() -> {
            if (listener == null) return;
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoStarted();
            listener.onRewardedVideoCompleted();
            // A fixed reward of amount 1, not the ad unit's configured reward.
            listener.onRewarded(new RewardItem() {
                @Override
                public String getType() {
                    return "";
                }

                @Override
                public int getAmount() {
                    return 1;
                }
            });
            listener.onRewardedVideoAdClosed();
        });
    }

    public void pause(Context context) {
    }

    public void resume(Context context) {
    }

    public void destroy(Context context) {
        listener = null;
        loaded = false;
    }
}
