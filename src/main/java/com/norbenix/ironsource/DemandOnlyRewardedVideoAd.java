/*
 * Adapts the IronSource demand-only rewarded video API to the RewardedAdapter and CachedAd
 * contracts, with one object per instance id obtained from getInstance. load stores and validates
 * the slot config, registers the shared listener and either reports an available video at once or
 * hands the callback to the tracker. show checks availability before displaying. SDK events reach
 * a single static listener that uses the instance id to look up the object and its AdEventTracker
 * in static maps, so opened, reward and closed events reach only ids whose tracker already exists.
 */
package com.norbenix.ironsource;

import android.content.Context;
import android.text.TextUtils;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;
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
import com.norbenix.util.Reward;

import java.util.HashMap;
import java.util.Map;

/**
 * Demand-only rewarded video ad.
 */
public class DemandOnlyRewardedVideoAd implements RewardedAdapter, CachedAd {
    private static final org.e.c_2 logger = org.e.d_2.a(ThriftFieldNames.LOG_TAG);

    /**
     * Entries are added by getInstance and never removed, so an id keeps mapping to the same
     * object.
     */
    private static final Map<String, DemandOnlyRewardedVideoAd> instances = new HashMap<>();
    /**
     * Lazily filled by getDispatcher and read by the static listener using the id IronSource
     * passes in.
     */
    private static final Map<String, AdEventTracker<AdEvent>> dispatchers = new HashMap<>();

    /**
     * Last application context given to any load; it is null until a load runs, and it is used for
     * the default broadcast.
     */
    private static Context appContext;

    /**
     * A single listener for all instances; each callback resolves its tracker by id and does
     * nothing when none exists.
     */
    private static final ISDemandOnlyRewardedVideoListener demandOnlyListener = new ISDemandOnlyRewardedVideoListener() {
        @Override
        public void a(String s) {
        }

        @Override
        public void b(String s, IronSourceError ironSourceError) {
        }

        @Override
        public void b(String s) {
            AdEventTracker<AdEvent> dispatcher = dispatchers.get(s);
            DemandOnlyRewardedVideoAd ad = instances.get(s);
            if (dispatcher != null) {
                dispatcher.onOpened(ad);
            }
        }

        @Override
        public void c(String s) {
            AdUtils.sendDefaultBroadcast(appContext);
        }

        @Override
        public void a(String s, IronSourceError err) {
        }

        @Override
        public void d(String s) {
            AdEventTracker<AdEvent> dispatcher = dispatchers.get(s);
            DemandOnlyRewardedVideoAd ad = instances.get(s);
            if (dispatcher != null) {
                // Every call here sends a reward, with no zone check, unlike the demand-only
                // interstitial.
                dispatcher.onRewarded(ad, new Reward());
            }
        }

        @Override
        public void e(String s) {
            AdEventTracker<AdEvent> dispatcher = dispatchers.get(s);
            DemandOnlyRewardedVideoAd ad = instances.get(s);
            if (dispatcher != null) {
                dispatcher.onClosed(ad);
            }
        }
    };

    private Long numericId;// configured cache timeout
    private ClientSettings config;// config for specified slot
    private final String instanceName;// instance's canonical name

    /**
     * Synchronized lookup-or-create per id; a null or empty id returns null. Example:
     * getInstance("v1") twice returns one object.
     */
    public static synchronized DemandOnlyRewardedVideoAd getInstance(final String instanceId) {
        if (TextUtils.isEmpty(instanceId)) {
            return null;
        }
        DemandOnlyRewardedVideoAd result = instances.get(instanceId);
        if (null != result) {
            return result;
        }
        DemandOnlyRewardedVideoAd instance = new DemandOnlyRewardedVideoAd(instanceId);
        instances.put(instanceId, instance);
        return instance;
    }

    /**
     * Only getInstance calls this, and it has already rejected empty ids.
     */
    private DemandOnlyRewardedVideoAd(final String instanceId) {
        if (TextUtils.isEmpty(instanceId)) {
            throw new IllegalArgumentException();
        } else {
            this.instanceName = instanceId;
        }
    }

    @Override
    public void load(final Context context, final AdRequest2 request, final Map<String, Object> config, final AdCallback<AdEvent> callback) {
        // App info and slot metadata come from the same map; the metadata and TTL are kept even if
        // a later check fails.
        ClientConfig2 clientConfig = AdUtils.getAdInfo(config);
        this.config = AdUtils.getAdMetadata(config);
        this.numericId = this.config.getCacheTtl();

        // Set before validation so the shared listener has a context after any load attempt.
        appContext = context.getApplicationContext();
        AdEventTracker<AdEvent> dispatcher = getDispatcher();
        dispatcher.setConfig(config);

        // A missing locale name or an address that differs from this instance name fails with code
        // 100001 directly on the callback.
        if (TextUtils.isEmpty(clientConfig.getLocaleName())) {
            callback.onLoadFailed(this, 100001);
            return;
        }

        if (!instanceName.equals(this.config.getAddress())) {
            callback.onLoadFailed(this, 100001);
            return;
        }

        // The same static listener object is registered on every load.
        IronSource.setISDemandOnlyRewardedVideoListener(demandOnlyListener);

        // If a video is already available, load succeeds immediately without touching the
        // tracker's listeners or owner.
        if (IronSource.isISDemandOnlyRewardedVideoAvailable(instanceName)) {
            callback.onLoaded(this);
            return;
        }

        // Unlike the early returns above, this path routes results through the tracker, with the
        // callback as its first listener.
        dispatcher.setFirstListener(callback);
        dispatcher.updateConfig(config);

        dispatcher.setOwner(this);

        // Code 100006 is reported through the tracker as the last step of load.
        dispatcher.onLoadFailed(this, 100006);
    }

    @Override
    public boolean isReady() {
        // Availability is queried from IronSource per instance name each time; nothing is cached
        // here.
        return IronSource.isISDemandOnlyRewardedVideoAvailable(instanceName);
    }

    /**
     * Returns the config for CONFIG_KEY and the TTL for CACHE_TTL_KEY, both null before the first
     * load; other keys return null.
     */
    @Override
    public Object getValue(final String name) {
        if (ThriftFieldNames.CONFIG_KEY.equals(name)) {
            return config;
        } else if (ThriftFieldNames.CACHE_TTL_KEY.equals(name)) {
            return this.numericId;
        } else {
            return null;
        }
    }

    /**
     * Creates and registers a tracker for this instance name the first time it is needed, then
     * returns the same one.
     */
    private AdEventTracker<AdEvent> getDispatcher() {
        // use instanceName as key
        AdEventTracker<AdEvent> dispatcher = dispatchers.get(instanceName);
        if (dispatcher == null) {
            dispatcher = new AdEventTracker<>();
            dispatchers.put(instanceName, dispatcher);
        }
        return dispatcher;
    }

    @Override
    public void show(final AdRequest2 flow, final AdCallback<AdEvent> callback) {
        AdEventTracker<AdEvent> dispatcher = getDispatcher();
        // A null flow is allowed and yields a null request id.
        String requestId = flow != null ? flow.getUnitId() : null;
        dispatcher.setRequestId(requestId);

        // Set before the availability check so the tracker holds the show callback when failure
        // code 100008 is raised.
        dispatcher.setSecondListener(callback);
        if (!IronSource.isISDemandOnlyRewardedVideoAvailable(instanceName)) {
            dispatcher.onShowFailed(this, 100008);
            return;
        }
        IronSource.showISDemandOnlyRewardedVideo(instanceName);
        // The opened, reward and closed events follow later through the static listener.
        dispatcher.onShowRequested(this);
    }

    @Override
    public void destroy() {
        AdEventTracker<AdEvent> dispatcher = getDispatcher();
        // Clears only the listeners; the object and its tracker remain registered and are reused
        // for this id.
        dispatcher.clearListeners();
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }
}
