/*
 * Adapts Baidu's SplashAd to the SplashAdapter contract. load initializes the SDK, reads settings
 * from attrs, and starts loading with a listener that forwards events to an AdEventTracker and
 * records readiness. show renders the ad into the request's container. The container is kept so
 * that the dismiss and failure callbacks can detach it from the host layout.
 */
package com.norbenix.baidu;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.norbenix.AdCallback;
import com.norbenix.AdEvent;
import com.norbenix.AdRequest2;
import com.norbenix.SplashAdapter;
import com.norbenix.config.ClientSettings;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.AdEventTracker;
import com.norbenix.util.AdUtils;
import com.norbenix.util.ViewUtils;

import java.util.Map;

/**
 * An implement of {@link SplashAdapter} for Baidu
 */
public class BaiduSplashAd implements SplashAdapter {
    private static final org.e.c_2 log = org.e.d_2.a(ThriftFieldNames.LOG_TAG);

    /**
     * The ad config
     */
    private ClientSettings adConfig;

    /**
     * The ad timeout [cache control]
     */
    private Long timeout;

    /**
     * The app context
     */
    private Context context;

    /**
     * The event tracker
     */
    private final AdEventTracker<AdEvent> callbacks = new AdEventTracker<>();

    /**
     * Wrapped ad instance
     */
    private SplashAd ad;

    /**
     * Only onADLoaded sets this flag and destroy does not clear it, but destroy nulls ad, so
     * isReady still returns false afterwards.
     */
    private boolean adReady = false;

    /**
     * Saved by show and detached from its parent when the ad is dismissed or fails.
     */
    private ViewGroup container;

    @Override
    public void load(Context context, AdRequest2 request, Map<String, Object> attrs,
                     AdCallback<AdEvent> callback) {
        // Initailize context
        BaiduSdkInitializer.init2(context.getApplicationContext(), AdUtils.getAdInfo(attrs));
        this.context = context.getApplicationContext();
        AdUtils.getAdInfo(attrs);
        this.adConfig = AdUtils.getAdMetadata(attrs);
        this.timeout = this.adConfig.getCacheTtl();

        // Initialize listeners
        this.callbacks.setFirstListener(callback);
        this.callbacks.updateConfig(attrs);
        this.callbacks.setOwner(this);
        // Initialize splash
        String adId = adConfig.getAddress();
        Activity activity = AdUtils.asActivityFallback(context);
        SplashAd ad = new SplashAd(activity, adId, new SplashInteractionListener() {
            @Override
            public void onAdPresent() {
                callbacks.onImpression(BaiduSplashAd.this);
            }

            @Override
            public void onAdClick() {
                callbacks.onClicked(BaiduSplashAd.this);
            }

            @Override
            public void onAdDismissed() {
                // The container is removed from its parent before the close is reported, so the
                // host layout no longer holds the splash.
                ViewUtils.removeFromParent(container);
                callbacks.onClosed(BaiduSplashAd.this);
            }

            @Override
            public void onLpClosed() {
            }

            @Override
            public void onAdFailed(String s) {
                // On failure the container is also detached, and the failure is reported as a load
                // failure with code -1 whether it happens while loading or while showing.
                ViewUtils.removeFromParent(container);
                callbacks.onLoadFailed(BaiduSplashAd.this, -1);
            }

            @Override
            public void onADLoaded() {
                adReady = true;
                callbacks.onLoaded(BaiduSplashAd.this);
            }
        });
        ad.load();
        this.ad = ad;
    }

    @Override
    public boolean isReady() {
        return ad != null && adReady;
    }

    @Override
    public Object getValue(String name) {
        if (ThriftFieldNames.AD_CONFIG.equals(name)) {
            return adConfig;
        } else if (ThriftFieldNames.CACHE_TTL.equals(name)) {
            return timeout;
        }
        return null;
    }

    @Override
    public void show(AdRequest2 request, AdCallback<AdEvent> callback) {
        this.callbacks.setRequestId(request != null ? request.getUnitId() : null);
        callbacks.setSecondListener(callback);
        // The container is stored before the null check, so a null container replaces any earlier
        // one and show returns without any callback.
        this.container = request.getContainer();
        if (container == null) return;
        SplashAd ad = this.ad;
        if (ad == null) {
            callbacks.onShowFailed(this, 100008);
            return;
        }
        // The SDK draws the splash into the container, and show-requested is reported right after
        // this call returns.
        ad.show(container);
        callbacks.onShowRequested(this);
    }

    @Override
    public void destroy() {
        SplashAd ad = this.ad;
        if (ad != null) {
            ad.destroy();
        }
        // Nulling the reference makes isReady false and sends later show calls to the 100008
        // failure path.
        this.ad = null;
        this.callbacks.clearListeners();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {

    }
}
