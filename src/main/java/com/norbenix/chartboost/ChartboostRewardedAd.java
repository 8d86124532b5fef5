/*
 * Mirrors the interstitial adapter for Chartboost rewarded video. One shared instance and one
 * event tracker per location live in static maps, and the delegate in ChartboostSdk looks them up
 * to deliver cached, shown, clicked, dismissed and reward-earned events. load checks the config
 * and either reports loaded immediately or asks the SDK to cache, with the eventual result routed
 * through the tracker. show reuses that tracker for display events.
 */
package com.norbenix.chartboost;

import android.content.Context;
import android.text.TextUtils;

import com.chartboost.sdk.Chartboost;
import com.norbenix.AdCallback;
import com.norbenix.AdEvent;
import com.norbenix.AdRequest2;
import com.norbenix.CachedAd;
import com.norbenix.RewardedAdapter;
import com.norbenix.config.ClientConfig2;
import com.norbenix.config.ClientSettings;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.AdEventTracker;
import com.norbenix.util.AdUtils;

import java.util.HashMap;
import java.util.Map;

public class ChartboostRewardedAd implements RewardedAdapter, CachedAd {

    private static final org.e.c_2 log = org.e.d_2.a(ThriftFieldNames.bN);

    /**
     * Filled only by getOrCreate and read by findInstance from delegate callbacks; nothing removes
     * entries.
     */
    private static final Map<String, ChartboostRewardedAd> instances = new HashMap<>();
    private static final Map<String, AdEventTracker<AdEvent>> callbacksByLocation = new HashMap<>();

    private final String location;
    private ClientSettings config;
    private Long adId;

    /**
     * Null or empty locations return null. Otherwise the first call for a location creates the
     * instance and later calls return it.
     */
    public synchronized static ChartboostRewardedAd getOrCreate(String location) {
        if (TextUtils.isEmpty(location)) {
            return null;
        }

        ChartboostRewardedAd instance = instances.get(location);

        if (instance == null) {
            instances.put(location, (instance = new ChartboostRewardedAd(location)));
        }

        return instance;
    }

    private ChartboostRewardedAd(String location) {
        if (TextUtils.isEmpty(location)) {
            throw new IllegalArgumentException();
        } else {
            this.location = location;
        }
    }

    @Override
    public void load(Context context, AdRequest2 ctx, Map<String, Object> extra, final AdCallback<AdEvent> scheduler) {
        ClientConfig2 account = AdUtils.getAdInfo(extra);
        // Both config and the TTL below are replaced on each load, so getValue reports the latest
        // values.
        this.config = AdUtils.getAdMetadata(extra);
        this.adId = config.getCacheTtl();

        AdEventTracker<AdEvent> callbacks = ensureCallbacks();
        callbacks.setConfig(extra);

        // Either failed check reports 100001 directly to the caller, without setting a listener on
        // the tracker.
        if (TextUtils.isEmpty(account.getFilter())) {
            scheduler.onLoadFailed(this, 100001);
        } else if (!location.equals(config.getAddress())) {
            scheduler.onLoadFailed(this, 100001);
        } else {
            // A video the SDK already holds counts as loaded immediately, so no listener is stored
            // for this load.
            if (Chartboost.hasRewardedVideo(location)) {
                scheduler.onLoaded(this);
            } else {
                // The cached result arrives asynchronously via the delegate's onRewardVideoCached,
                // so the load listener must sit on this location's tracker.
                Chartboost.cacheRewardedVideo(location);
                callbacks.setFirstListener(scheduler);
                callbacks.updateConfig(extra);
                callbacks.setOwner(this);
                callbacks.onLoadFailed(ChartboostRewardedAd.this, 100006);
            }
        }
    }

    @Override
    public boolean isReady() {
        return Chartboost.hasRewardedVideo(this.location);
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

    /**
     * Returns null until some instance for this location has run load, show or destroy; the
     * delegate skips events in that case.
     */
    public static AdEventTracker<AdEvent> getCallbacks(String location) {
        return callbacksByLocation.get(location);
    }

    public static ChartboostRewardedAd findInstance(String location) {
        return instances.get(location);
    }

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
        // A null request is tolerated and gives a null request id.
        callbacks.setRequestId(ctx != null ? ctx.getUnitId() : null);
        callbacks.setSecondListener(scheduler);

        // If the SDK holds no video for the location at show time, 100008 goes to the tracker
        // instead of a show.
        if (!Chartboost.hasRewardedVideo(this.location)) {
            callbacks.onShowFailed(this, 100008);
        } else {
            Chartboost.showRewardedVideo(this.location);
            callbacks.onShowRequested(this);
        }
    }

    @Override
    public void destroy() {
        // Clears listeners but keeps the instance and tracker registered, so a later load for this
        // location reuses both.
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
