// Stand-in for the TaurusX ad SDK (com.taurusx.ads.core.api): a blank rewarded video; loading
// reports it loaded on the main thread, showing reports shown, video start and completion, the
// reward and close.
package com.taurusx.ads.core.api.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.taurusx.ads.core.api.listener.newapi.RewardedVideoAdListener;
import com.taurusx.ads.core.api.model.ILineItem;

public class RewardedVideoAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ILineItem lineItem = new ILineItem() {
    };
    private String adUnitId;
    private RewardedVideoAdListener listener;
    private boolean muted;
    private boolean ready;

    public RewardedVideoAd(Context context) {
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setMuted(boolean value) {
        muted = value;
    }

    public void setADListener(RewardedVideoAdListener value) {
        listener = value;
    }

    public void loadAd() {
        main.post(() -> {
            ready = true;
            if (listener != null) listener.a(lineItem);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        show();
    }

    public void show() {
        if (!ready) return;
        ready = false;
        main.post(() -> {
            if (listener == null) return;
            listener.b(lineItem);
            listener.e(lineItem);
            listener.f(lineItem);
            // The reward is a fixed item of amount 1 whatever the ad unit, whereas the real SDK
            // reports the reward the ad unit is set up with.
            listener.a(lineItem, new RewardItem("", 1));
            listener.c(lineItem);
        });
    }

    public void destroy() {
        listener = null;
        ready = false;
    }

    public static class RewardItem {
        private final String type;
        private final int amount;

        public RewardItem(String type, int amount) {
            this.type = type;
            this.amount = amount;
        }

        public String getType() {
            return type;
        }

        public int getAmount() {
            return amount;
        }
    }
}
