// Stand-in for the TopOn/Anythink ad SDK (com.anythink): a blank interstitial; loading reports
// loaded on the main thread, showing reports shown and closed.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;

public class ATInterstitial {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        main.post(() -> {
            ready = true;
            if (listener != null) listener.a();
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        show();
    }

    /**
     * Closed follows shown at once, unlike the real SDK, which reports closed only when the user
     * closes the ad.
     */
    public void show() {
        if (!ready) return;
        ready = false;
        main.post(() -> {
            if (listener == null) return;
            ATAdInfo info = new ATAdInfo(placementId);
            listener.b(info);
            listener.a(info);
        });
    }

    public void onDestory() {
        listener = null;
        ready = false;
    }
}
