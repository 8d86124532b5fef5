// Stand-in for the TaurusX ad SDK (com.taurusx.ads.core.api): a blank banner/native view; loading
// reports it loaded on the main thread, attaching the view to a window reports it shown.
package com.taurusx.ads.core.api.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.taurusx.ads.core.api.ad.config.AdSize;
import com.taurusx.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.taurusx.ads.core.api.listener.newapi.AdListener;
import com.taurusx.ads.core.api.model.BannerAdSize;
import com.taurusx.ads.core.api.model.ILineItem;

public class MixViewAd {
    private final ILineItem lineItem = new ILineItem() {
    };
    private final FrameLayout view;
    private String adUnitId;
    private BannerAdSize bannerAdSize;
    private AdSize expressAdSize;
    private NativeAdLayout nativeAdLayout;
    private boolean muted;
    private AdListener listener;
    private boolean ready;

    public MixViewAd(Context context) {
        // The ad view stays an empty FrameLayout, and the size, layout and mute settings are only
        // stored, so nothing ad-like is drawn.
        view = new FrameLayout(context);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.b(lineItem);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void setBannerAdSize(BannerAdSize size) {
        bannerAdSize = size;
    }

    public void setExpressAdSize(AdSize size) {
        expressAdSize = size;
    }

    public void setNativeAdLayout(NativeAdLayout layout) {
        nativeAdLayout = layout;
    }

    public void setMuted(boolean value) {
        muted = value;
    }

    public void setADListener(AdListener value) {
        listener = value;
    }

    public void loadAd() {
        // Loading always succeeds here, unlike the real SDK, which can fail.
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            if (listener != null) listener.a(lineItem);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public View getAdView() {
        return view;
    }

    public void destroy() {
        listener = null;
        ready = false;
    }
}
