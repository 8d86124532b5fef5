/*
 * Loads a new TaurusX rewarded video for each adapter instance and shows it on the current
 * Activity. load initializes the SDK, reads the config, builds the video with a listener that
 * forwards load, impression, close, click, error and reward events to the tracker, and starts
 * loading. show displays the video only once it is ready. destroy releases it and clears the
 * listeners.
 */
package com.norbenix.taurusx;

import android.app.Activity;
import android.content.Context;

import com.norbenix.AdCallback;
import com.norbenix.AdEvent;
import com.norbenix.AdManager;
import com.norbenix.AdRequest2;
import com.norbenix.RewardedAdapter;
import com.norbenix.config.ClientSettings;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.AdEventTracker;
import com.norbenix.util.AdUtils;
import com.norbenix.util.Reward;
import com.taurusx.ads.core.api.ad.RewardedVideoAd;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.listener.newapi.RewardedVideoAdListener;
import com.taurusx.ads.core.api.model.ILineItem;

import java.util.Map;

public class TaurusXRewardedAd implements RewardedAdapter {
    private static final org.e.c_2 LOG = org.e.d_2.a(ThriftFieldNames.LOG_TAG);

    /**
     * Application context kept from load so that show can look up the current Activity.
     */
    private Context appContext;

    private RewardedVideoAd rewardedAd;

    private ClientSettings config;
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

        RewardedVideoAd adView = new RewardedVideoAd(context);
        adView.setAdUnitId(placementId);
        // The mute flag is taken from config.isRetry().
        adView.setMuted(config.isRetry());

        RewardedVideoAdListener listener = new RewardedVideoAdListener() {
            @Override
            public void a(ILineItem iLineItem) {
                callbacks.onLoaded(TaurusXRewardedAd.this);
            }

            @Override
            public void b(ILineItem iLineItem) {
                callbacks.onImpression(TaurusXRewardedAd.this);
            }

            @Override
            public void c(ILineItem iLineItem) {
                callbacks.onClosed(TaurusXRewardedAd.this);
            }

            @Override
            public void d(ILineItem iLineItem) {
                callbacks.onClicked(TaurusXRewardedAd.this);
            }

            @Override
            public void a(AdError adError) {
                // Load failures carry the SDK's own error code.
                callbacks.onLoadFailed(TaurusXRewardedAd.this, adError.getCode());
            }

            @Override
            public void a(ILineItem iLineItem, RewardedVideoAd.RewardItem rewardItem) {
                // The SDK's reward item is not passed on, and an empty Reward is reported.
                callbacks.onRewarded(TaurusXRewardedAd.this, new Reward());
            }

            // This handler and the next two are empty, so those SDK events reach no listener.
            @Override
            public void e(ILineItem iLineItem) {

            }

            @Override
            public void f(ILineItem iLineItem) {

            }

            @Override
            public void g(ILineItem iLineItem) {

            }
        };
        adView.setADListener(listener);
        adView.loadAd();

        // The field is set only after loadAd starts, so isReady stays false until load has run.
        rewardedAd = adView;
    }

    @Override
    public boolean isReady() {
        return rewardedAd != null && rewardedAd.isReady();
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
        if (rewardedAd != null && rewardedAd.isReady()) {
            Activity activity = AdManager.getInstance(appContext).getCurrentActivity();
            // With a current Activity the video is shown on it. Without one, the no-argument show
            // is used instead of failing.
            if (activity != null) {
                rewardedAd.show(activity);
            } else {
                rewardedAd.show();
            }
            // The show request is reported right after either show call. Reward and close arrive
            // later through the listener.
            callbacks.onShowRequested(TaurusXRewardedAd.this);
        } else {
            callbacks.onShowFailed(this, 100008);
        }
    }

    @Override
    public void destroy() {
        if (rewardedAd != null) {
            rewardedAd.destroy();
        }
        // The field is cleared even when it was already null, so isReady returns false after
        // destroy.
        rewardedAd = null;
        callbacks.clearListeners();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }
}
