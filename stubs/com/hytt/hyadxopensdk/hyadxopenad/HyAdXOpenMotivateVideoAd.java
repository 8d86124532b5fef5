// Stand-in for the HyAdX open ad SDK (com.hytt.hyadxopensdk): a blank rewarded ("motivate") video;
// loading reports it loaded on the main thread, showing reports exposure, video start and end, the
// reward and close.
package com.hytt.hyadxopensdk.hyadxopenad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.hytt.hyadxopensdk.interfoot.HyAdXOpenListener;

public class HyAdXOpenMotivateVideoAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final HyAdXOpenListener listener;
    private boolean loaded;

    public HyAdXOpenMotivateVideoAd(Activity activity, String posId, HyAdXOpenListener listener) {
        this.listener = listener;
    }

    public void load() {
        main.post(() -> {
            loaded = true;
            listener.a(0, "", null);
        });
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        main.post(() -> {
            listener.b(0, "");
            listener.e(0, "");
            listener.g(0, "");
            listener.h(0, "");
            listener.d(0, "");
        });
    }
}
