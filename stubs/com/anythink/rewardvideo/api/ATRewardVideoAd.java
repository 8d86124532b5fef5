// Stand-in for the TopOn/Anythink ad SDK (com.anythink): a blank rewarded video; loading reports
// loaded on the main thread, showing reports play start, play end, the reward and close.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;

public class ATRewardVideoAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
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
     * No video plays and every event fires at once, unlike the real SDK, which waits for playback
     * and the user's close.
     */
    public void show() {
        if (!ready) return;
        ready = false;
        main.post(() -> {
            if (listener == null) return;
            ATAdInfo info = new ATAdInfo(placementId);
            listener.a(info);
            listener.b(info);
            listener.d(info);
            listener.e(info);
        });
    }

    public void onDestory() {
        listener = null;
        ready = false;
    }
}
