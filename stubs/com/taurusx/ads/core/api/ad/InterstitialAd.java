// Stand-in for the TaurusX ad SDK (com.taurusx.ads.core.api): a blank interstitial; loading reports
// it loaded on the main thread, showing reports shown and closed.
package com.taurusx.ads.core.api.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.taurusx.ads.core.api.listener.newapi.AdListener;
import com.taurusx.ads.core.api.model.ILineItem;

public class InterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ILineItem lineItem = new ILineItem() {
    };
    private String adUnitId;
    private AdListener listener;
    private boolean muted;
    private boolean ready;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void setMuted(boolean value) {
        muted = value;
    }

    public void setADListener(AdListener value) {
        listener = value;
    }

    public void loadAd() {
        // Loading always succeeds in this stub; the real SDK loads over the network and can report
        // a failure.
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
            listener.c(lineItem);
        });
    }

    public void destroy() {
        listener = null;
        ready = false;
    }
}
