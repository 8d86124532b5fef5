/*
 * Keeps one interstitial adapter per TaurusX placement id in a static registry and lets the SDK
 * loader cache the ad between requests. load wires the listener once per instance and then reports
 * success at once if the loader already holds a ready ad. Otherwise load starts a background load
 * and reports failure for the current request. show asks the loader to display the ad on the
 * current Activity. Because instances are shared, each load writes its own callback and config
 * into the same object.
 */
package com.norbenix.taurusx;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.norbenix.AdCallback;
import com.norbenix.AdEvent;
import com.norbenix.AdManager;
import com.norbenix.AdRequest2;
import com.norbenix.CachedAd;
import com.norbenix.InterstitialAd2;
import com.norbenix.config.ClientSettings;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.AdEventTracker;
import com.norbenix.util.AdUtils;
import com.norbenix.util.Reward;
import com.taurusx.ads.core.api.TaurusXAdLoader;
import com.taurusx.ads.core.api.ad.InterstitialAd;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.listener.newapi.AdListener;
import com.taurusx.ads.core.api.model.ILineItem;

import java.util.HashMap;
import java.util.Map;

public class TaurusXCachedInterstitialAd implements InterstitialAd2, CachedAd {
    private static final org.e.c_2 LOG = org.e.d_2.a(ThriftFieldNames.LOG_TAG);

    /**
     * Keyed by the network string, which is also the placement id. Access goes through the
     * synchronized getOrCreate.
     */
    private static final Map<String, TaurusXCachedInterstitialAd> loaders = new HashMap<String, TaurusXCachedInterstitialAd>();

    /**
     * Static, so it is shared by every cached instance and set by whichever load ran last. show
     * uses it to find the current Activity.
     */
    private static Context appContext;

    private InterstitialAd interstitialAd;

    private ClientSettings config;

    /**
     * The cache time-to-live from the config, returned by getValue under KEY_CACHE_TTL.
     */
    private Long timestamp;

    private final String placementId;

    private final AdEventTracker<AdEvent> callbacks = new AdEventTracker<AdEvent>();

    private TaurusXCachedInterstitialAd(String id) {
        // getOrCreate rejects empty ids before it gets here, so this throw is reached only through
        // direct construction.
        if (TextUtils.isEmpty(id)) {
            throw new IllegalArgumentException();
        }
        placementId = id;
    }

    /**
     * Synchronized so that concurrent callers asking for the same network share one instance. For
     * example, two calls with "p1" return the same object, and "" returns null.
     */
    public static synchronized TaurusXCachedInterstitialAd getOrCreate(String network) {
        if (TextUtils.isEmpty(network)) {
            return null;
        }
        TaurusXCachedInterstitialAd instance = loaders.get(network);
        if (instance == null) {
            instance = new TaurusXCachedInterstitialAd(network);
            loaders.put(network, instance);
        }
        return instance;
    }

    @Override
    public void load(Context context, AdRequest2 request, Map<String, Object> params, AdCallback<AdEvent> callback) {
        TaurusXInitializer.initializeTaurusX(context.getApplicationContext(), AdUtils.getAdInfo(params));
        appContext = context.getApplicationContext();
        config = AdUtils.getAdMetadata(params);
        timestamp = config.getCacheTtl();

        callbacks.setFirstListener(callback);
        callbacks.updateConfig(params);
        callbacks.setOwner(this);

        // The configured address must equal the id this instance was created for. An instance for
        // "p1" given the address "p2" reports 100001 straight to the callback, bypassing the
        // tracker.
        if (!placementId.equals(config.getAddress())) {
            callback.onLoadFailed(this, 100001);
            return;
        }

        // The SDK interstitial and its listener are created only on the first load, or after
        // destroy. The listener reads the config field when an event fires, so it sees the most
        // recent load's config.
        if (interstitialAd == null) {
            interstitialAd = TaurusXAdLoader.getInterstitial(context, placementId);
            AdListener listener = new AdListener() {
                @Override
                public void a(ILineItem iLineItem) {
                    callbacks.onLoaded(TaurusXCachedInterstitialAd.this);
                }

                @Override
                public void b(ILineItem iLineItem) {
                    callbacks.onImpression(TaurusXCachedInterstitialAd.this);
                }

                @Override
                public void c(ILineItem iLineItem) {
                    callbacks.onClosed(TaurusXCachedInterstitialAd.this);
                }

                @Override
                public void d(ILineItem iLineItem) {
                    // Ads in the reward zone also report a reward
                    if (config != null && ThriftFieldNames.REWARD_ZONE.equalsIgnoreCase(config.getZone())) {
                        callbacks.onRewarded(TaurusXCachedInterstitialAd.this, new Reward());
                    }
                    callbacks.onClicked(TaurusXCachedInterstitialAd.this);
                }

                @Override
                public void a(AdError adError) {
                    callbacks.onLoadFailed(TaurusXCachedInterstitialAd.this, adError.getCode());
                }
            };
            interstitialAd.setADListener(listener);
        }
        // Readiness is asked of the loader by placement id, not of the interstitialAd object.
        if (TaurusXAdLoader.isInterstitialReady(placementId)) {
            // A cache hit notifies the caller's callback directly, while SDK-driven events go
            // through the tracker.
            callback.onLoaded(this);
        } else {
            // Start caching for a later request; this request fails
            TaurusXAdLoader.loadInterstitial(context, placementId);
            // This request fails with 100006 through the tracker while the loader fills the cache.
            callbacks.onLoadFailed(TaurusXCachedInterstitialAd.this, 100006);
        }
    }

    @Override
    public boolean isReady() {
        return TaurusXAdLoader.isInterstitialReady(placementId);
    }

    @Override
    public Object getValue(String key) {
        if (ThriftFieldNames.KEY_CONFIG.equals(key)) {
            return config;
        } else if (ThriftFieldNames.KEY_CACHE_TTL.equals(key)) {
            return timestamp;
        }
        return null;
    }

    @Override
    public void show(AdRequest2 request, AdCallback<AdEvent> callback) {
        callbacks.setRequestId(request != null ? request.getUnitId() : null);
        callbacks.setSecondListener(callback);

        // 100008 means the loader has no ready ad and 100009 means there is no current Activity.
        // Unlike the non-cached interstitial, this class has no show path without an Activity.
        if (!TaurusXAdLoader.isInterstitialReady(placementId)) {
            callbacks.onShowFailed(this, 100008);
        } else {
            Activity activity = AdManager.getInstance(appContext).getCurrentActivity();
            if (activity == null) {
                callbacks.onShowFailed(this, 100009);
            } else {
                TaurusXAdLoader.showInterstitial(activity, placementId);
                callbacks.onShowRequested(TaurusXCachedInterstitialAd.this);
            }
        }
    }

    @Override
    public void destroy() {
        // The instance stays in the registry. Because interstitialAd becomes null, the next load
        // builds a new SDK interstitial and listener.
        TaurusXAdLoader.destroyAd(placementId);
        interstitialAd = null;
        callbacks.clearListeners();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }
}
