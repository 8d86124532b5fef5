// Stand-in for the Mintegral ad SDK (com.mintegral.msdk): a blank interstitial video; loading
// reports the campaign and the video loaded on the main thread, showing reports shown, video
// complete and close.
package com.mintegral.msdk.interstitialvideo.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MTGInterstitialVideoHandler {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final String unitId;
    private InterstitialVideoListener listener;
    private boolean ready;

    public MTGInterstitialVideoHandler(Context context, String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setInterstitialVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        main.post(() -> {
            ready = true;
            if (listener == null) return;
            listener.a("", unitId);
            listener.b("", unitId);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) return;
        ready = false;
        main.post(() -> {
            if (listener == null) return;
            listener.a();
            listener.d("", unitId);
            listener.a(true);
        });
    }
}
