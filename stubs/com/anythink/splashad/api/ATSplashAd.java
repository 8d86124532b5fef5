// Stand-in for the TopOn/Anythink ad SDK (com.anythink): a blank splash that loads into the given
// container as it is made: on the main thread it reports loaded, puts a blank view into the
// container and reports the show, then counts down its display time and reports dismissed.
package com.anythink.splashad.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;

public class ATSplashAd {
    static final long DISPLAY_MILLIS = 5000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private ATSplashAdListener listener;

    /**
     * No request is made, so a(AdError) never fires here, unlike the real SDK, whose splash loads
     * can fail.
     */
    public ATSplashAd(Activity activity, ViewGroup container, String placementId, ATSplashAdListener listener) {
        this.listener = listener;
        ATAdInfo info = new ATAdInfo(placementId);
        View blank = new View(activity);
        main.post(() -> {
            if (this.listener == null) return;
            this.listener.a();
            container.addView(blank);
            this.listener.a(info);
            for (long left = DISPLAY_MILLIS; left > 0; left -= 1000) {
                final long tick = left;
                main.postDelayed(() -> {
                    if (this.listener != null) this.listener.a(tick);
                }, DISPLAY_MILLIS - left);
            }
            main.postDelayed(() -> {
                container.removeView(blank);
                if (this.listener != null) this.listener.b(info);
            }, DISPLAY_MILLIS);
        });
    }

    public void onDestory() {
        listener = null;
    }
}
