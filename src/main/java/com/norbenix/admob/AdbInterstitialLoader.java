/*
 * Wraps an AdbAdapter mediation interstitial behind the InterstitialAd2 interface and turns its
 * listener callbacks into calls on one AdEventTracker. load must run before show. It reads the
 * settings from extras, registers the load callback as the first listener and starts the request.
 * The anonymous listener sets the loaded flag, and both isReady and show read that flag. show
 * registers the show callback as a second listener, and destroy clears the flag and the listeners.
 */
package com.norbenix.admob;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.norbenix.AdCallback;
import com.norbenix.AdEvent;
import com.norbenix.AdRequest2;
import com.norbenix.InterstitialAd2;
import com.norbenix.config.ClientSettings;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.AdEventTracker;
import com.norbenix.util.AdUtils;
import com.norbenix.util.Reward;

import java.util.Map;

public class AdbInterstitialLoader implements InterstitialAd2 {
    /**
     * Receives every load and show event for this ad, keeping the load callback and the show
     * callback as separate listeners.
     */
    private final AdEventTracker<AdEvent> dispatcher = new AdEventTracker<>();
    private final MediationInterstitialAdapter adapter = new AdbAdapter();
    /**
     * Set to true only in onAdLoaded and cleared only in destroy; isReady and show depend on it.
     */
    private boolean loaded = false;
    private ClientSettings config;
    /**
     * Holds the getCacheTtl() value of the settings read in load, which getValue returns for
     * TRACKING_ID_KEY.
     */
    private Long trackingId;

    @Override
    public void load(Context context, AdRequest2 request, Map<String, Object> extras, AdCallback<AdEvent> callback) {
        // The result is used on the next line, so a null return here would throw
        // NullPointerException before any listener is registered.
        config = AdUtils.getAdMetadata(extras);
        trackingId = config.getCacheTtl();
        Bundle bundle = new Bundle();
        // The settings' address goes to the adapter as the "pubid" server parameter.
        bundle.putString("pubid", config.getAddress());

        dispatcher.setFirstListener(callback);
        dispatcher.updateConfig(extras);
        dispatcher.onLoadRequested(this);
        // Timed with the monotonic elapsedRealtime clock, so wall-clock changes do not distort the
        // measured load duration.
        final long start = SystemClock.elapsedRealtime();
        // The mediation request is built from whether the cache key in extras matches the app's
        // package name, and the last Bundle passes empty extras.
        adapter.requestInterstitialAd(context, new MediationInterstitialListener() {
            @Override
            public void onAdLoaded(MediationInterstitialAdapter adapter) {
                loaded = true;
                // For example, a start of 1000 and a callback at 1450 report 450 ms to
                // reportTimedEvent.
                long elapsed = SystemClock.elapsedRealtime() - start;
                dispatcher.reportTimedEvent(AdbInterstitialLoader.this,elapsed);
            }

            @Override
            public void onAdFailedToLoad(MediationInterstitialAdapter adapter, int error) {
                long elapsed = SystemClock.elapsedRealtime() - start;
                dispatcher.reportDelayedEvent(AdbInterstitialLoader.this,error, elapsed);
            }

            @Override
            public void onAdOpened(MediationInterstitialAdapter adapter) {
            }

            @Override
            public void onAdClosed(MediationInterstitialAdapter adapter) {
                // A reward is emitted only when the zone equals REWARD_TYPE, ignoring case, and a
                // null config skips it. The reward comes before onClosed, so listeners see it
                // first.
                if (config != null && ThriftFieldNames.REWARD_TYPE.equalsIgnoreCase(config.getZone())) {
                    dispatcher.onRewarded(AdbInterstitialLoader.this, new Reward());
                }
                dispatcher.onClosed(AdbInterstitialLoader.this);
            }

            @Override
            public void onAdLeftApplication(MediationInterstitialAdapter adapter) {
                dispatcher.onLeftApplication(AdbInterstitialLoader.this);
            }

            @Override
            public void onAdClicked(MediationInterstitialAdapter adapter) {
                dispatcher.onClicked(AdbInterstitialLoader.this);
            }
        }, bundle, AdUtils.createMediationRequest(AdUtils.matchesPackageName(context,AdUtils.getCacheKey(extras))), new Bundle());
    }

    @Override
    public boolean isReady() {
        return loaded;
    }

    @Override
    public Object getValue(String tag) {
        if(ThriftFieldNames.CONFIG_KEY.equals(tag)) {
            return config;
        }
        if(ThriftFieldNames.TRACKING_ID_KEY.equals(tag)) {
            return trackingId;
        }
        return null;
    }

    @Override
    public void show(AdRequest2 request, AdCallback<AdEvent> callback) {
        // The request id and show callback are stored before the ready check, so a failed show
        // still reaches the show listener.
        dispatcher.setRequestId(request != null ? request.getUnitId() : null);
        dispatcher.setSecondListener(callback);
        if (!loaded) {
            // The ad has not loaded yet or was destroyed, so the code reports failure code 100008
            // and does not touch the adapter.
            dispatcher.onShowFailed(this, 100008);
            return;
        }
        adapter.showInterstitial();
        // The show-requested event follows the adapter's showInterstitial call.
        dispatcher.onShowRequested(this);
    }

    @Override
    public void destroy() {
        adapter.onDestroy();
        // After destroy, isReady returns false and show reports failure until a later load
        // succeeds.
        loaded = false;
        dispatcher.clearListeners();
    }

    @Override
    public void pause() {
        adapter.onPause();
    }

    @Override
    public void resume() {
        adapter.onResume();
    }
}
