/*
 * Wraps IronSource's mediation rewarded video behind RewardedAdapter and CachedAd, with one
 * AdEventTracker per object. load stores the slot settings, validates the locale name, installs an
 * anonymous listener that turns SDK callbacks into opened, reward and closed events on this
 * tracker, and then reports success at once if a video is available. show checks availability,
 * displays and reports show-requested. The provider shares one object for all mediation rewarded
 * requests.
 */
package com.norbenix.ironsource;

import android.content.Context;
import android.text.TextUtils;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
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

import java.util.Map;

/**
 * Rewarded Video Ad.
 */
public class RewardedVideoAd2 implements RewardedAdapter, CachedAd {
    private static final org.e.c_2 logger = org.e.d_2.a(ThriftFieldNames.LOG_TAG);

    /**
     * Per-object tracker that receives every event from the listener installed in load.
     */
    private final AdEventTracker<AdEvent> dispatcher = new AdEventTracker<>();

    private Context appContext;

    private Long numericId;// configured cache timeout
    private ClientSettings config;// config for specified slot

    @Override
    public void load(final Context context, final AdRequest2 request, final Map<String, Object> config, final AdCallback<AdEvent> callback) {
        appContext = context.getApplicationContext();
        // Slot metadata and TTL are kept even when the locale check below fails.
        this.config = AdUtils.getAdMetadata(config);
        this.numericId = this.config.getCacheTtl();

        dispatcher.setConfig(config);

        ClientConfig2 clientConfig = AdUtils.getAdInfo(config);
        // An empty locale name fails with code 100001 directly on the callback, and no listener is
        // set.
        if (TextUtils.isEmpty(clientConfig.getLocaleName())) {
            callback.onLoadFailed(this, 100001);
            return;
        }

        // Captured by the listener so its broadcast uses this load's application context.
        Context listenerContext = context.getApplicationContext();
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void a() {
            }

            @Override
            public void a(boolean b) {
                AdUtils.sendDefaultBroadcast(listenerContext);
            }

            @Override
            public void a(IronSourceError ironSourceError) {
            }

            @Override
            public void a(Placement placement) {
                // Every call sends a reward, with no zone check, unlike the mediation
                // interstitial.
                dispatcher.onRewarded(RewardedVideoAd2.this, new Reward());
            }

            @Override
            public void c() {
            }

            @Override
            public void b(Placement placement) {
                dispatcher.onClosed(RewardedVideoAd2.this);
            }

            @Override
            public void d() {
            }

            @Override
            public void b() {
                dispatcher.onOpened(RewardedVideoAd2.this);
            }

        });

        // An available video ends load immediately with success; the tracker's listeners and owner
        // are left unchanged.
        if (IronSource.isRewardedVideoAvailable()) {
            callback.onLoaded(this);
            return;
        }

        // Otherwise the callback becomes the tracker's first listener for later events.
        dispatcher.setFirstListener(callback);
        dispatcher.updateConfig(config);

        dispatcher.setOwner(this);

        // Code 100006 is reported through the tracker as the last step of load.
        dispatcher.onLoadFailed(this, 100006);
    }

    @Override
    public boolean isReady() {
        // Availability is a global SDK query, not specific to this object.
        return IronSource.isRewardedVideoAvailable();
    }


    /**
     * Returns the config for CONFIG_KEY and the TTL for CACHE_TTL_KEY, both null before the first
     * load; any other key gives null.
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
        // A null flow yields a null request id.
        String requestId = flow != null ? flow.getUnitId() : null;
        dispatcher.setRequestId(requestId);

        // Set before the availability check, so the tracker holds this callback when failure code
        // 100008 is raised.
        dispatcher.setSecondListener(callback);
        if (!IronSource.isRewardedVideoAvailable()) {
            dispatcher.onShowFailed(this, 100008);
            return;
        }
        IronSource.showRewardedVideo();
        // Reported right after the show call; opened, reward and closed follow through the
        // listener.
        dispatcher.onShowRequested(this);
    }

    @Override
    public void destroy() {
        // Clears the tracker's listeners but keeps the tracker, which is reused on the next load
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
