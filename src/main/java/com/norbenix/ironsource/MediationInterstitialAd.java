/*
 * Wraps IronSource's mediation interstitial behind InterstitialAd2 and CachedAd, with one
 * AdEventTracker per object. load stores the slot settings, checks the locale name, installs a new
 * anonymous listener that routes SDK events to this object's tracker, and requests an interstitial
 * unless one is already ready. show registers the caller's callback, checks readiness and
 * displays. Each load replaces the listener registered with the SDK, so events go to the object
 * whose load ran most recently.
 */
package com.norbenix.ironsource;

import android.content.Context;
import android.text.TextUtils;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.norbenix.AdCallback;
import com.norbenix.AdEvent;
import com.norbenix.AdRequest2;
import com.norbenix.CachedAd;
import com.norbenix.config.ClientConfig2;
import com.norbenix.config.ClientSettings;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.AdEventTracker;
import com.norbenix.util.AdUtils;
import com.norbenix.util.Reward;

import java.util.Map;

/**
 * Interstitial Ad.
 */
public class MediationInterstitialAd implements com.norbenix.InterstitialAd2, CachedAd {
    private static final org.e.c_2 logger = org.e.d_2.a(ThriftFieldNames.LOG_TAG);

    /**
     * Per-object tracker; the provider hands out one shared object, so all mediation interstitial
     * callers use this tracker.
     */
    private final AdEventTracker<AdEvent> dispatcher = new AdEventTracker<>();

    private Context appContext;

    private Long numericId;// configured cache timeout
    private ClientSettings config;// config for specified slot

    @Override
    public void load(final Context context, final AdRequest2 request, final Map<String, Object> config, final AdCallback<AdEvent> callback) {
        appContext = context.getApplicationContext();
        // Metadata and TTL are stored before validation, so getValue reflects this config even if
        // load fails.
        this.config = AdUtils.getAdMetadata(config);
        this.numericId = this.config.getCacheTtl();

        dispatcher.setConfig(config);

        ClientConfig2 clientConfig = AdUtils.getAdInfo(config);
        // An empty locale name fails with code 100001 straight on the callback, before any
        // listener is installed.
        if (TextUtils.isEmpty(clientConfig.getLocaleName())) {
            callback.onLoadFailed(this, 100001);
            return;
        }

        // The listener captures this local context, so each listener broadcasts with the context
        // from its own load.
        Context listenerContext = context.getApplicationContext();
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void a(IronSourceError ironSourceError) {
            }

            @Override
            public void a() {
                AdUtils.sendDefaultBroadcast(listenerContext);
            }

            @Override
            public void b(IronSourceError ironSourceError) {
            }

            @Override
            public void c() {
                // The outer config field is read when the event fires, so it reflects the latest
                // load; a reward is sent before opened only when the zone equals REWARD_ZONE,
                // ignoring case.
                if (null != MediationInterstitialAd.this.config && ThriftFieldNames.REWARD_ZONE.equalsIgnoreCase(MediationInterstitialAd.this.config.getZone())) {
                    dispatcher.onRewarded(MediationInterstitialAd.this, new Reward());
                }
                dispatcher.onOpened(MediationInterstitialAd.this);
            }

            @Override
            public void d() {
                dispatcher.onClosed(MediationInterstitialAd.this);
            }

            // Two different SDK callbacks both report closed to the tracker.
            @Override
            public void e() {
                dispatcher.onClosed(MediationInterstitialAd.this);
            }

            @Override
            public void b() {
            }
        });

        // A ready ad short-circuits: the callback hears about it at once, and the tracker keeps
        // its previous first listener and owner.
        if (IronSource.isInterstitialReady()) {
            callback.onLoaded(this);
            return;
        }

        // On this path the callback is reached through the tracker instead of being called
        // directly.
        dispatcher.setFirstListener(callback);
        dispatcher.updateConfig(config);

        dispatcher.setOwner(this);
        IronSource.loadInterstitial();

        // Code 100006 goes through the tracker after the load request is made.
        dispatcher.onLoadFailed(this, 100006);
    }

    @Override
    public boolean isReady() {
        // Readiness is global to the SDK, not tied to this object or its config.
        return IronSource.isInterstitialReady();
    }

    /**
     * Returns the config for CONFIG_KEY and the TTL for CACHE_TTL_KEY, both null before any load;
     * other keys give null.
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

    @Override
    public void show(final AdRequest2 flow, final AdCallback<AdEvent> callback) {
        String requestId = flow != null ? flow.getUnitId() : null;
        dispatcher.setRequestId(requestId);

        // Set before the readiness check, so the tracker holds this callback when code 100008 is
        // reported.
        dispatcher.setSecondListener(callback);
        if (!IronSource.isInterstitialReady()) {
            dispatcher.onShowFailed(this, 100008);
            return;
        }
        IronSource.showInterstitial();
        dispatcher.onShowRequested(this);
    }

    @Override
    public void destroy() {
        // Only the listeners are cleared; the tracker object stays and is reused by the next load
        // or show.
        dispatcher.clearListeners();
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }
}
