// Stand-in for the TopOn/Anythink ad SDK (com.anythink): loads one blank native ad and reports it
// on the main thread.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private Map<String, Object> localExtra;
    private NativeAd nativeAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
        localExtra = extra;
    }

    /**
     * Always succeeds and ignores localExtra, unlike the real SDK, whose requests can fail through
     * a(AdError).
     */
    public void makeAdRequest() {
        new Handler(Looper.getMainLooper()).post(() -> {
            nativeAd = new NativeAd(placementId);
            listener.a();
        });
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }
}
