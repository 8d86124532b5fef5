/*
 * Loads a TaurusX mixed banner view and places it in the caller's container. load initializes the
 * SDK, reads the config, sizes the view from the screen orientation and a parsed preferred size,
 * wires SDK events to the tracker and starts loading. show attaches the loaded view to the
 * request's fallback container and binds an attach listener with a keep-alive choice. destroy
 * releases the view and the listeners.
 */
package com.norbenix.taurusx;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.norbenix.AdCallback;
import com.norbenix.AdEvent;
import com.norbenix.AdRequest2;
import com.norbenix.BannerAd;
import com.norbenix.config.ClientConfig;
import com.norbenix.config.ClientSettings;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.AdEventTracker;
import com.norbenix.util.AdUtils;
import com.norbenix.util.ViewUtils;
import com.taurusx.ads.core.api.ad.MixViewAd;
import com.taurusx.ads.core.api.ad.config.AdSize;
import com.taurusx.ads.core.api.ad.nativead.layout.InteractiveArea;
import com.taurusx.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.listener.newapi.AdListener;
import com.taurusx.ads.core.api.model.BannerAdSize;
import com.taurusx.ads.core.api.model.ILineItem;
import com.taurusx.ads.core.api.utils.ScreenUtil;

import java.util.Map;

public class TaurusXBannerAd implements BannerAd {
    private static final org.e.c_2 LOG = org.e.d_2.a(ThriftFieldNames.LOG_TAG);
    /**
     * A main-thread Handler shared by every banner instance and passed to the attach listener in
     * show.
     */
    private static final Handler TAG = new Handler(Looper.getMainLooper());

    private MixViewAd bannerAd;

    private ClientSettings config;
    private String adType;

    private final AdEventTracker<AdEvent> callbacks = new AdEventTracker<AdEvent>();

    /**
     * Default keep-alive taken from the config's auto-refresh flag. show uses it only when the
     * request gives no override of its own.
     */
    private boolean keepAlive = false;

    @Override
    public void load(Context context, AdRequest2 request, Map<String, Object> params, AdCallback<AdEvent> callback) {
        TaurusXInitializer.initializeTaurusX(context.getApplicationContext(), AdUtils.getAdInfo(params));
        ClientConfig apiConfig = AdUtils.getAdDetails(params);
        config = AdUtils.getAdMetadata(params);
        keepAlive = apiConfig.getAutoRefresh();
        adType = config.getZone();

        callbacks.setFirstListener(callback);
        callbacks.updateConfig(params);
        callbacks.setOwner(this);

        final String placementId = config.getAddress();
        // The preferred-size parameter is parsed into a point and later used as the express ad
        // size.
        final Point size = AdUtils.parsePoint(AdUtils.getPreferredTitle(params));

        MixViewAd adView = new MixViewAd(context);
        adView.setAdUnitId(placementId);
        // Portrait screens get the taller 320x100 banner size, and landscape screens get 320x50.
        if (ScreenUtil.isScreenPortrait(context)) {
            adView.setBannerAdSize(BannerAdSize.BANNER_320_100);
        } else {
            adView.setBannerAdSize(BannerAdSize.BANNER_320_50);
        }
        adView.setExpressAdSize(new AdSize(size.x, size.y));
        adView.setMuted(config.isRetry());
        // Uses a large native layout in which the whole area is interactive.
        adView.setNativeAdLayout(NativeAdLayout
                .getLargeLayout1()
                .setInteractiveArea(InteractiveArea.All()));

        AdListener listener = new AdListener() {
            @Override
            public void a(ILineItem iLineItem) {
                callbacks.onLoaded(TaurusXBannerAd.this);
            }

            @Override
            public void b(ILineItem iLineItem) {
                callbacks.onImpression(TaurusXBannerAd.this);
            }

            @Override
            public void c(ILineItem iLineItem) {
                callbacks.onClosed(TaurusXBannerAd.this);
            }

            @Override
            public void d(ILineItem iLineItem) {
                callbacks.onClicked(TaurusXBannerAd.this);
            }

            @Override
            public void a(AdError adError) {
                // Load failures carry the SDK's own error code.
                callbacks.onLoadFailed(TaurusXBannerAd.this, adError.getCode());
            }
        };
        adView.setADListener(listener);
        adView.loadAd();

        // The field is set only after loadAd starts, so isReady stays false until load has run.
        bannerAd = adView;
    }

    @Override
    public boolean isReady() {
        return bannerAd != null && bannerAd.isReady();
    }

    @Override
    public Object getValue(String key) {
        if (ThriftFieldNames.KEY_CONFIG.equals(key)) {
            return config;
        } else if (ThriftFieldNames.KEY_ZONE.equals(key)) {
            return adType;
        }
        return null;
    }

    @Override
    public void show(AdRequest2 request, AdCallback<AdEvent> callback) {
        ViewGroup container = request.getFallbackContainer();

        // With no container, show returns before any show listener or request id is stored.
        if (container == null) {
            return;
        }
        callbacks.setRequestId(request != null ? request.getUnitId() : null);
        callbacks.setSecondListener(callback);

        final View adView = bannerAd.getAdView();

        if (request.isCloseable()) {
            container.setVisibility(View.VISIBLE);
        }
        // In autoplay mode, every other child is removed so that only the ad view stays in the
        // container.
        if (request.isAutoplay()) {
            ViewUtils.removeOtherViews(container, adView);
        }
        // When the view already sits in this container, the method returns early. This stops a
        // repeated show from binding a second attach listener or adding the view again.
        if (adView.getParent() == container) {
            return;
        }
        // A non-null personalized flag on the request overrides the default. For example, null
        // uses keepAlive from auto-refresh, while FALSE forces false.
        boolean isAlive = request.getPersonalized() != null ? request.getPersonalized() : keepAlive;
        AdUtils.bindAttachListener(LOG, TAG, adView, this, callbacks, isAlive, null);
        // The view must first leave any previous parent. Android's addView throws
        // IllegalStateException for a child that already has a parent.
        ViewUtils.removeFromParent(adView);
        container.addView(adView);
    }

    @Override
    public void destroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        callbacks.clearListeners();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }
}
