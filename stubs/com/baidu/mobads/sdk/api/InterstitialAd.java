// Stand-in for the Baidu Mobads ad SDK (com.baidu.mobads.sdk.api): a blank interstitial; loading
// reports ready on the main thread, showing reports present and dismissed.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adPlaceId;
    private InterstitialAdListener listener;
    private boolean ready;

    public InterstitialAd(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main.post(() -> {
            ready = true;
            if (listener != null) listener.onAdReady();
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    /**
     * The activity is ignored and nothing appears: present and dismissed are reported together,
     * and onAdClick and onAdFailed never fire.
     */
    public void showAd(Activity activity) {
        if (!ready) return;
        ready = false;
        main.post(() -> {
            if (listener == null) return;
            listener.onAdPresent();
            listener.onAdDismissed();
        });
    }

    public void destroy() {
        listener = null;
        ready = false;
    }
}
