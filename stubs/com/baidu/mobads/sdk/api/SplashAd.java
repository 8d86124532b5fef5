// Stand-in for the Baidu Mobads ad SDK (com.baidu.mobads.sdk.api): a blank splash; loading reports
// loaded on the main thread, showing puts a blank view into the container and reports present and
// dismissed.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adPlaceId;
    private SplashInteractionListener listener;
    private boolean ready;

    public SplashAd(Context context, String adPlaceId, SplashInteractionListener listener) {
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void load() {
        main.post(() -> {
            ready = true;
            if (listener != null) listener.onADLoaded();
        });
    }

    public void show(ViewGroup container) {
        if (!ready || container == null) return;
        ready = false;
        View blank = new View(container.getContext());
        container.addView(blank);
        // The blank view is added and removed within one turn, and onAdFailed, onAdClick and
        // onLpClosed never fire.
        main.post(() -> {
            if (listener == null) return;
            listener.onAdPresent();
            container.removeView(blank);
            listener.onAdDismissed();
        });
    }

    public void destroy() {
        listener = null;
    }
}
