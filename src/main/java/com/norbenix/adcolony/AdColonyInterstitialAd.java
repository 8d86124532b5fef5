/*
 * Loads and shows one AdColony interstitial and reports its lifecycle through an AdEventTracker.
 * load configures the SDK, stores the ad metadata, registers the caller's listener and requests an
 * interstitial for the configured address. The SDK listener methods store the result and turn SDK
 * calls into tracker events. show calls the stored interstitial, so it relies on an earlier
 * successful load. When the metadata's zone matches the rewarded zone name, closing the ad also
 * reports a reward.
 */
package com.norbenix.adcolony;

import android.content.Context;
import android.os.SystemClock;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;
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

public class AdColonyInterstitialAd implements InterstitialAd2 {

    private static final org.e.c_2 logger = org.e.d_2.a(ThriftFieldNames.LOG_TAG);

    /**
     * Holds the load-time listener as the first listener and the show-time listener as the second.
     */
    private final AdEventTracker<AdEvent> callbacks = new AdEventTracker<>();
    private ClientSettings adConfig;
    private AdColonyInterstitial interstitial;

    @Override
    public void load(final Context context, AdRequest2 request, Map<String, Object> config, AdCallback<AdEvent> cb) {
        // Runs before the request so the SDK is configured first; AdColonySdk ignores repeat calls
        // once it has configured the SDK.
        AdColonySdk.configure(context, AdUtils.getAdInfo(config));
        adConfig = AdUtils.getAdMetadata(config);
        callbacks.setFirstListener(cb);
        callbacks.updateConfig(config);
        callbacks.onLoadRequested(this);
        // Start time on the monotonic clock for the reported load latency. For example, a fill
        // after 850 ms reports 850.
        final long startTime = SystemClock.elapsedRealtime();
        AdColony.requestInterstitial(adConfig.getAddress(), new AdColonyInterstitialListener() {

            // Stores the filled interstitial, which makes isReady true, and reports the elapsed
            // time.
            public void a(AdColonyInterstitial ad) {
                interstitial = ad;
                callbacks.reportTimedEvent(AdColonyInterstitialAd.this, SystemClock.elapsedRealtime() - startTime);
            }

            // Reports a delayed event with the fixed code 3 and the elapsed time. No interstitial
            // is stored, so isReady stays false.
            public void a(AdColonyZone zone) {
                callbacks.reportDelayedEvent(AdColonyInterstitialAd.this, 3, SystemClock.elapsedRealtime() - startTime);
            }

            public void b(AdColonyInterstitial ad) {
            }

            public void c(AdColonyInterstitial ad) {
                // The reward is reported before the close event, and only when metadata exists and
                // its zone equals the rewarded zone name, ignoring case.
                if (adConfig != null && ThriftFieldNames.REWARDED_ZONE.equalsIgnoreCase(adConfig.getZone())) {
                    callbacks.onRewarded(AdColonyInterstitialAd.this, new Reward());
                }
                callbacks.onClosed(AdColonyInterstitialAd.this);
            }

            public void d(AdColonyInterstitial ad) {
                callbacks.onLeftApplication(AdColonyInterstitialAd.this);
            }

            public void e(AdColonyInterstitial ad) {
                callbacks.onClicked(AdColonyInterstitialAd.this);
            }
        });
    }

    @Override
    public boolean isReady() {
        return interstitial != null;
    }

    @Override
    public Object getValue(String name) {
        if (ThriftFieldNames.KEY_AD_CONFIG.equals(name)) return adConfig;
        return null;
    }

    @Override
    public void destroy() {
        // Reads the field into a local so the check and the destroy act on the same reference.
        // Clearing the field afterwards makes isReady false.
        AdColonyInterstitial interstitial = this.interstitial;
        if (interstitial != null) interstitial.destroy();
        this.interstitial = null;
        callbacks.clearListeners();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void show(AdRequest2 request, AdCallback<AdEvent> cb) {
        // A null request gives a null request id.
        callbacks.setRequestId(request != null ? request.getUnitId() : null);
        callbacks.setSecondListener(cb);
        // Show-requested is reported before the SDK is asked to display the ad.
        callbacks.onShowRequested(this);
        interstitial.show();
    }
}
