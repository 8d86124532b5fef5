// Stand-in for the Tapjoy ad SDK (com.tapjoy): a placement with blank content; requesting content
// reports the request success and the content ready on the main thread (once connected), showing it
// reports it shown and dismissed.
package com.tapjoy;

import android.os.Handler;
import android.os.Looper;

public class TJPlacement {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String name;
    private final TJPlacementListener listener;
    private boolean contentReady;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    public void requestContent() {
        main.post(() -> {
            if (!Tapjoy.isConnected()) {
                if (listener != null) listener.a(this, new TJError(-1, "not connected"));
                return;
            }
            // Once connected, this stub always has content; with the real SDK a request can
            // succeed without content becoming ready.
            contentReady = true;
            if (listener == null) return;
            listener.b(this);
            listener.c(this);
        });
    }

    public boolean isContentReady() {
        return contentReady;
    }

    public void showContent() {
        if (!contentReady) return;
        contentReady = false;
        main.post(() -> {
            if (listener == null) return;
            listener.e(this);
            listener.d(this);
        });
    }
}
