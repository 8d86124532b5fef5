// Stand-in for the Tencent GDT ad SDK (com.qq.e): a blank splash; fetching reports it loaded on the
// main thread, showing puts a blank view into the container and reports present, exposure and
// dismissal.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.compliance.DownloadConfirmListener;

public class SplashAD {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String posId;
    private final SplashADListener listener;
    private final int fetchDelay;
    private DownloadConfirmListener downloadConfirmListener;
    private boolean loaded;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        downloadConfirmListener = listener;
    }

    public void fetchAdOnly() {
        main.post(() -> {
            loaded = true;
            listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L);
        });
    }

    public void showAd(ViewGroup container) {
        if (!loaded || container == null) return;
        loaded = false;
        View blank = new View(container.getContext());
        container.addView(blank);
        // Dismissal follows at once, with no onADTick countdown, and fetchDelay is unused; GDT
        // counts the splash down on screen before dismissing it.
        main.post(() -> {
            listener.onADPresent();
            listener.onADExposure();
            container.removeView(blank);
            listener.onADDismissed();
        });
    }
}
