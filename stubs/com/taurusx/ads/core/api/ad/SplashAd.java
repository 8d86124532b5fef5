// Stand-in for the TaurusX ad SDK (com.taurusx.ads.core.api): a blank splash that shows in its
// container as soon as it is loaded: on the main thread it reports loaded, puts a blank view into
// the container and reports it shown, then after its display time reports dismissed.
package com.taurusx.ads.core.api.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.taurusx.ads.core.api.listener.newapi.SplashAdListener;
import com.taurusx.ads.core.api.model.ILineItem;

public class SplashAd {
    static final long DISPLAY_MILLIS = 5000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ILineItem lineItem = new ILineItem() {
    };
    private final Context context;
    private String adUnitId;
    private boolean muted;
    private ViewGroup container;
    private SplashAdListener listener;

    public SplashAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void setMuted(boolean value) {
        muted = value;
    }

    public void setContainer(ViewGroup value) {
        container = value;
    }

    public void setADListener(SplashAdListener value) {
        listener = value;
    }

    public void loadAd() {
        ViewGroup target = container;
        View blank = new View(context);
        // Loading never fails here, and the blank view always stays for the fixed DISPLAY_MILLIS;
        // the real SDK loads an ad over the network and can report a load failure.
        main.post(() -> {
            if (listener == null) return;
            listener.a(lineItem);
            if (target != null) target.addView(blank);
            listener.b(lineItem);
            main.postDelayed(() -> {
                if (target != null) target.removeView(blank);
                if (listener != null) listener.c(lineItem);
            }, DISPLAY_MILLIS);
        });
    }

    public void destroy() {
        listener = null;
    }
}
