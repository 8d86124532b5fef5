// Stand-in for the AdColony ad SDK (com.adcolony.sdk): a blank filled interstitial; showing reports
// it opened, the reward to the SDK's reward listener, and closed, on the main thread.
package com.adcolony.sdk;

import android.os.Handler;
import android.os.Looper;

public class AdColonyInterstitial {
    private final String zoneId;
    private AdColonyInterstitialListener listener;
    private boolean shown;

    AdColonyInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        this.zoneId = zoneId;
        this.listener = listener;
    }

    public String getZoneID() {
        return zoneId;
    }

    /**
     * True only once shown here; in the SDK an unshown interstitial also expires after a time.
     */
    public boolean isExpired() {
        return shown;
    }

    public boolean show() {
        if (shown || listener == null) return false;
        shown = true;
        AdColonyInterstitialListener current = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            current.b(this);
            AdColonyRewardListener rewardListener = AdColony.getRewardListener();
            if (rewardListener != null) rewardListener.a(new AdColonyReward(zoneId, "", 1));
            current.c(this);
        });
        return true;
    }

    public boolean destroy() {
        listener = null;
        return true;
    }
}
