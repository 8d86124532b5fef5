/*
 * Loads a new TaurusX interstitial for each adapter instance and shows it on the current Activity.
 * load initializes the SDK, reads the config, builds the ad with a listener that forwards events
 * to the tracker, and starts loading. show displays the ad only when it is loaded. destroy
 * releases the ad and the listeners.
 */
package com.norbenix.taurusx;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.norbenix.AdCallback;
import com.norbenix.AdEvent;
import com.norbenix.AdManager;
import com.norbenix.AdRequest2;
import com.norbenix.InterstitialAd2;
import com.norbenix.config.ClientSettings;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.AdEventTracker;
import com.norbenix.util.AdUtils;
import com.norbenix.util.Reward;
import com.taurusx.ads.core.api.ad.InterstitialAd;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.listener.newapi.AdListener;
import com.taurusx.ads.core.api.model.ILineItem;

import java.util.Map;

public class TaurusXInterstitialAd implements InterstitialAd2 {
    private static final org.e.c_2 LOG = org.e.d_2.a(ThriftFieldNames.LOG_TAG);

    /**
     * Application context kept from load so that show can look up the current Activity.
     */
    private Context appContext;

    private InterstitialAd interstitialAd;

    private ClientSettings config;
    private String adType;

    /**
     * The cache time-to-live from the config, returned by getValue under KEY_CACHE_TTL.
     */
    private Long timestamp;

    private final AdEventTracker<AdEvent> callbacks = new AdEventTracker<AdEvent>();

    @Override
    public void load(Context context, AdRequest2 request, Map<String, Object> params, AdCallback<AdEvent> callback) {
        TaurusXInitializer.initializeTaurusX(context.getApplicationContext(), AdUtils.getAdInfo(params));
        appContext = context.getApplicationContext();
        config = AdUtils.getAdMetadata(params);
        timestamp = config.getCacheTtl();

        callbacks.setFirstListener(callback);
        callbacks.updateConfig(params);
        callbacks.setOwner(this);

        final String placementId = config.getAddress();
        adType = config.getHost();

        // An empty host, a null host or the literal "null" in any case falls back to DEFAULT_HOST.
        // For example, "NULL" becomes DEFAULT_HOST.
        if (TextUtils.isEmpty(adType) || "null".equalsIgnoreCase(adType)) {
            adType = ThriftFieldNames.DEFAULT_HOST;
        }
        InterstitialAd adView = new InterstitialAd(context);
        adView.setAdUnitId(placementId);
        // The mute flag is taken from config.isRetry().
        adView.setMuted(config.isRetry());

        AdListener listener = new AdListener() {
            @Override
            public void a(ILineItem iLineItem) {
                callbacks.onLoaded(TaurusXInterstitialAd.this);
            }

            @Override
            public void b(ILineItem iLineItem) {
                callbacks.onImpression(TaurusXInterstitialAd.this);
            }

            @Override
            public void c(ILineItem iLineItem) {
                callbacks.onClosed(TaurusXInterstitialAd.this);
            }

            @Override
            public void d(ILineItem iLineItem) {
                // Ads in the reward zone also report a reward
                if (config != null && ThriftFieldNames.REWARD_ZONE.equalsIgnoreCase(config.getZone())) {
                    callbacks.onRewarded(TaurusXInterstitialAd.this, new Reward());
                }
                // The click is forwarded after any reward.
                callbacks.onClicked(TaurusXInterstitialAd.this);
            }

            @Override
            public void a(AdError adError) {
                // Load failures carry the SDK's own error code.
                callbacks.onLoadFailed(TaurusXInterstitialAd.this, adError.getCode());
            }
        };
        adView.setADListener(listener);
        adView.loadAd();

        // The field is set only after loadAd starts, so isReady stays false until load has run.
        interstitialAd = adView;
    }

    @Override
    public boolean isReady() {
        return interstitialAd != null && interstitialAd.isReady();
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

        // Not loaded, not ready and destroyed all end in failure code 100008.
        if (interstitialAd != null && interstitialAd.isReady()) {
            Activity activity = AdManager.getInstance(appContext).getCurrentActivity();
            // With a current Activity the ad is shown on it. Without one, the no-argument show is
            // used instead of failing.
            if (activity != null) {
                interstitialAd.show(activity);
            } else {
                interstitialAd.show();
            }
            // The show request is reported right after either show call, whichever path ran.
            callbacks.onShowRequested(TaurusXInterstitialAd.this);
        } else {
            callbacks.onShowFailed(this, 100008);
        }
    }

    @Override
    public void destroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // The field is cleared even when it was already null, so isReady returns false after
        // destroy.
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
