/*
 * Adapts the IronSource demand-only interstitial API to the InterstitialAd2 and CachedAd
 * contracts, with one object per instance id. getInstance creates or reuses the object. load reads
 * the slot settings from the config map, validates them and asks IronSource to load. show checks
 * readiness before displaying, and destroy clears the tracker's listeners. IronSource reports
 * events to one static listener that passes back the instance id, which is used to find the
 * matching object and AdEventTracker in two static maps, so load or show must have created the
 * tracker for events to reach callers.
 */
package com.norbenix.ironsource;

import android.content.Context;
import android.text.TextUtils;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;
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
import com.norbenix.util.Reward;

import java.util.HashMap;
import java.util.Map;

/**
 * Demand-only interstitial ad.
 */
public class DemandOnlyInterstitialAd implements InterstitialAd2, CachedAd {
    private static final org.e.c_2 logger = org.e.d_2.a(ThriftFieldNames.LOG_TAG);

    /**
     * Filled by getInstance and never emptied here, so each id keeps returning the same object
     * once it has been created.
     */
    private static final Map<String, DemandOnlyInterstitialAd> instances = new HashMap<>();
    /**
     * Trackers keyed by instance name and created lazily by getDispatcher; the static listener
     * looks them up by the id IronSource passes back.
     */
    private static final Map<String, AdEventTracker<AdEvent>> dispatchers = new HashMap<>();

    /**
     * Shared by all instances and overwritten on every load; it stays null until some load has
     * run.
     */
    private static Context appContext;

    /**
     * One listener serves every instance, routing each callback through the two maps by id; an id
     * with no tracker is ignored.
     */
    private static final ISDemandOnlyInterstitialListener demandOnlyListener = new ISDemandOnlyInterstitialListener() {
        @Override
        public void a(String s) {
        }

        @Override
        public void b(String s, IronSourceError ironSourceError) {
        }

        @Override
        public void b(String s) {
            AdEventTracker<AdEvent> dispatcher = dispatchers.get(s);
            DemandOnlyInterstitialAd ad = instances.get(s);
            // The slot config is read back through getValue; it is null if no object exists for
            // the id or load has not yet run on it.
            ClientSettings config = (ad != null ? (ClientSettings) ad.getValue(ThriftFieldNames.CONFIG_KEY) : null);
            if (null != dispatcher) {
                // Only slots whose zone equals REWARD_ZONE, ignoring case, get a reward event, and
                // it is sent before the opened event.
                if (null != config && ThriftFieldNames.REWARD_ZONE.equalsIgnoreCase(config.getZone())) {
                    dispatcher.onRewarded(ad, new Reward());
                }
                dispatcher.onOpened(ad);
            }
        }

        @Override
        public void c(String s) {
            // Uses the shared static context, so the broadcast uses whichever instance's load ran
            // last.
            AdUtils.sendDefaultBroadcast(appContext);
        }

        @Override
        public void a(String s, IronSourceError ironSourceError) {
        }

        @Override
        public void d(String s) {
            AdEventTracker<AdEvent> dispatcher = dispatchers.get(s);
            DemandOnlyInterstitialAd ad = instances.get(s);
            if (null != dispatcher) {
                dispatcher.onClosed(ad);
            }
        }
    };

    private Long numericId;// configured cache timeout
    private ClientSettings config;// config for specified slot
    private final String instanceName;// instance's canonical name

    /**
     * Synchronized so concurrent callers with the same id get one object; a null or empty id
     * returns null instead of throwing. Example: two calls with "slotA" return the same object,
     * and a call with "" returns null.
     */
    public static synchronized DemandOnlyInterstitialAd getInstance(final String instanceId) {
        if (TextUtils.isEmpty(instanceId)) {
            return null;
        }
        DemandOnlyInterstitialAd result = instances.get(instanceId);
        if (null != result) {
            return result;
        }
        DemandOnlyInterstitialAd instance = new DemandOnlyInterstitialAd(instanceId);
        instances.put(instanceId, instance);
        return instance;
    }

    /**
     * Private so that objects are created through getInstance; getInstance already filters out
     * empty ids before calling it.
     */
    private DemandOnlyInterstitialAd(final String instanceId) {
        if (TextUtils.isEmpty(instanceId)) {
            throw new IllegalArgumentException();
        } else {
            this.instanceName = instanceId;
        }
    }

    @Override
    public void load(final Context context, final AdRequest2 request, final Map<String, Object> config, final AdCallback<AdEvent> callback) {
        // Both the app-level info and this slot's metadata come from the same map; the metadata
        // and TTL are stored before validation, so getValue reflects this config even when load
        // fails.
        ClientConfig2 clientConfig = AdUtils.getAdInfo(config);
        this.config = AdUtils.getAdMetadata(config);
        this.numericId = this.config.getCacheTtl();

        // Set before the checks, so the shared listener has a context even when this load is
        // rejected.
        appContext = context.getApplicationContext();
        AdEventTracker<AdEvent> dispatcher = getDispatcher();
        dispatcher.setConfig(config);

        // An empty locale name and a slot address that differs from this instance's name both fail
        // with code 100001, sent straight to the callback and not through the tracker.
        if (TextUtils.isEmpty(clientConfig.getLocaleName())) {
            callback.onLoadFailed(this, 100001);
            return;
        }

        if (!instanceName.equals(this.config.getAddress())) {
            callback.onLoadFailed(this, 100001);
            return;
        }

        IronSource.setISDemandOnlyInterstitialListener(demandOnlyListener);

        // If an ad is already ready, load succeeds at once and the tracker's first listener and
        // owner are left as they were.
        if (IronSource.isISDemandOnlyInterstitialReady(instanceName)) {
            callback.onLoaded(this);
            return;
        }

        // The callback becomes the tracker's first listener so later events for this id can reach
        // it.
        dispatcher.setFirstListener(callback);
        dispatcher.updateConfig(config);

        dispatcher.setOwner(this);
        IronSource.loadISDemandOnlyInterstitial(instanceName);

        // After the load request has been issued, code 100006 is reported through the tracker.
        dispatcher.onLoadFailed(this, 100006);
    }

    @Override
    public boolean isReady() {
        return IronSource.isISDemandOnlyInterstitialReady(instanceName);
    }

    /**
     * Returns the stored config for CONFIG_KEY and the TTL for CACHE_TTL_KEY, both null before the
     * first load; any other key gives null.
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
     * Creates and stores a tracker on first use, so load, show and destroy on one object all share
     * it.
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
        // A null flow gives a null request id, which is still passed to the tracker.
        String requestId = flow != null ? flow.getUnitId() : null;
        dispatcher.setRequestId(requestId);

        // Registered before the readiness check, so it is in place when failure code 100008 is
        // reported.
        dispatcher.setSecondListener(callback);
        if (!IronSource.isISDemandOnlyInterstitialReady(instanceName)) {
            dispatcher.onShowFailed(this, 100008);
            return;
        }
        IronSource.showISDemandOnlyInterstitial(instanceName);
        // Reported after the SDK call returns; the opened and closed events arrive later through
        // the static listener.
        dispatcher.onShowRequested(this);
    }

    @Override
    public void destroy() {
        AdEventTracker<AdEvent> dispatcher = getDispatcher();
        // Only the listeners are cleared: the object and its tracker stay in their maps, so a
        // later getInstance or load with this id reuses both.
        dispatcher.clearListeners();
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }
}
