/*
 * Adapts the Chartboost interstitial API, which works by location string rather than by ad object,
 * to the host's load/show adapter contract. One instance per location sits in a static map, and
 * one event tracker per location sits in a second map. The process-wide delegate in ChartboostSdk
 * looks both up by location to route cached, shown, clicked and dismissed events. load either
 * reports loaded at once or starts SDK caching with its listener on the tracker, and show adds the
 * display listener to that same tracker.
 */
package com.norbenix.chartboost;

import android.content.Context;
import android.text.TextUtils;

import com.chartboost.sdk.Chartboost;
import com.norbenix.AdCallback;
import com.norbenix.AdEvent;
import com.norbenix.AdRequest2;
import com.norbenix.CachedAd;
import com.norbenix.InterstitialAd2;
import com.norbenix.config.ClientConfig2;
import com.norbenix.config.ClientSettings;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.AdEventTracker;
import com.norbenix.util.AdUtils;

import java.util.HashMap;
import java.util.Map;

public class ChartboostInterstitialAd implements InterstitialAd2, CachedAd {

    private static final org.e.c_2 log = org.e.d_2.a(ThriftFieldNames.bN);

    /**
     * Entries are added by getOrCreate and never removed, so a location maps to the same object
     * for the life of the process.
     */
    private static final Map<String, ChartboostInterstitialAd> instances = new HashMap<>();
    private static final Map<String, AdEventTracker<AdEvent>> callbacksByLocation = new HashMap<>();

    private final String location;
    private ClientSettings config;
    private Long adId;

    /**
     * Synchronized so that concurrent first requests for a location share one instance. A null or
     * empty location yields null here instead of the constructor's exception.
     */
    public synchronized static ChartboostInterstitialAd getOrCreate(String location) {
        if (TextUtils.isEmpty(location)) {
            return null;
        }

        ChartboostInterstitialAd instance = instances.get(location);

        if (instance == null) {
            instances.put(location, (instance = new ChartboostInterstitialAd(location)));
        }

        return instance;
    }

    private ChartboostInterstitialAd(String location) {
        if (TextUtils.isEmpty(location)) {
            throw new IllegalArgumentException();
        } else {
            this.location = location;
        }
    }

    @Override
    public void load(Context context, AdRequest2 ctx, Map<String, Object> extra, final AdCallback<AdEvent> scheduler) {
        ClientConfig2 account = AdUtils.getAdInfo(extra);
        this.config = AdUtils.getAdMetadata(extra);
        // config and this TTL are overwritten on every load and are served back through getValue.
        this.adId = config.getCacheTtl();

        AdEventTracker<AdEvent> callbacks = ensureCallbacks();
        callbacks.setConfig(extra);

        // A missing app-id filter and a config whose address names another location both fail with
        // 100001. That code goes straight to the caller, since nothing is registered on the
        // tracker yet.
        if (TextUtils.isEmpty(account.getFilter())) {
            scheduler.onLoadFailed(this, 100001);
        } else if (!location.equals(config.getAddress())) {
            scheduler.onLoadFailed(this, 100001);
        } else {
            if (Chartboost.hasInterstitial(this.location)) {
                scheduler.onLoaded(this);
            } else {
                // Caching completes later in the delegate's onInterstitialCached, which finds this
                // tracker by location, so the listener and owner are set on it right after the
                // request.
                Chartboost.cacheInterstitial(location);
                callbacks.setFirstListener(scheduler);
                callbacks.updateConfig(extra);
                callbacks.setOwner(ChartboostInterstitialAd.this);
                callbacks.onLoadFailed(ChartboostInterstitialAd.this, 100006);
            }
        }
    }

    @Override
    public boolean isReady() {
        return Chartboost.hasInterstitial(this.location);
    }

    @Override
    public Object getValue(String type) {
        if (ThriftFieldNames.cc.equals(type)) {
            return config;
        } else if (ThriftFieldNames.cs.equals(type)) {
            return adId;
        } else {
            return null;
        }
    }

    public static AdEventTracker<AdEvent> getCallbacks(String location) {
        return callbacksByLocation.get(location);
    }

    public static ChartboostInterstitialAd findInstance(String location) {
        return instances.get(location);
    }

    /**
     * Trackers are keyed by location, so destroy never discards one, and the next load or show of
     * the same location reuses it.
     */
    private AdEventTracker<AdEvent> ensureCallbacks() {
        AdEventTracker<AdEvent> callbacks = callbacksByLocation.get(this.location);
        if (callbacks == null) {
            callbacksByLocation.put(this.location, (callbacks = new AdEventTracker<AdEvent>()));
        }
        return callbacks;
    }

    @Override
    public void show(AdRequest2 ctx, AdCallback<AdEvent> scheduler) {
        AdEventTracker<AdEvent> callbacks = ensureCallbacks();
        callbacks.setRequestId(ctx != null ? ctx.getUnitId() : null);
        callbacks.setSecondListener(scheduler);

        // Availability is rechecked in the SDK at show time. If the SDK no longer holds an ad for
        // the location, show fails with 100008 through the tracker.
        if (!Chartboost.hasInterstitial(this.location)) {
            callbacks.onShowFailed(this, 100008);
        } else {
            Chartboost.showInterstitial(this.location);
            callbacks.onShowRequested(this);
        }
    }

    @Override
    public void destroy() {
        // Only listeners are cleared; the instance and its tracker stay in the static maps for
        // reuse.
        AdEventTracker<AdEvent> callbacks = ensureCallbacks();
        callbacks.clearListeners();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }
}
