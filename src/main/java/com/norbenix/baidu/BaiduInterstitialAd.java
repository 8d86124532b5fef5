/*
 * Adapts Baidu's InterstitialAd to the InterstitialAd2 contract. load initializes the SDK, reads
 * settings from attrs, creates the ad against an Activity and starts loading. It may also schedule
 * one delayed retry on the shared AdEvent.HANDLER. Baidu listener callbacks go to an
 * AdEventTracker, and readiness comes from the SDK's own isAdReady. show prefers the current
 * foreground Activity, and destroy releases the SDK ad and the listeners.
 */
package com.norbenix.baidu;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.InterstitialAd;
import com.baidu.mobads.sdk.api.InterstitialAdListener;
import com.norbenix.AdCallback;
import com.norbenix.AdEvent;
import com.norbenix.AdManager;
import com.norbenix.AdRequest2;
import com.norbenix.InterstitialAd2;
import com.norbenix.config.ClientConfig2;
import com.norbenix.config.ClientSettings;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.AdEventTracker;
import com.norbenix.util.AdUtils;
import com.norbenix.util.Reward;

import java.util.Map;

/**
 * An implement of interstitial ad
 */
public class BaiduInterstitialAd implements InterstitialAd2 {
    private static final org.e.c_2 log = org.e.d_2.a(ThriftFieldNames.LOG_TAG);

    /**
     * The ad config
     */
    private ClientSettings adConfig;

    /**
     * The ad timeout [cache control]
     */
    private Long timeout;

    /**
     * The app context
     */
    private Context context;

    /**
     * Wrapped ad instance
     */
    private InterstitialAd ad;

    /**
     * The event tracker
     */
    private final AdEventTracker<AdEvent> callbacks = new AdEventTracker<>();

    @Override
    public void load(Context context, AdRequest2 request, Map<String, Object> attrs,
                     AdCallback<AdEvent> callback) {
        // Initailize context
        BaiduSdkInitializer.init2(context.getApplicationContext(), AdUtils.getAdInfo(attrs));
        this.context = context.getApplicationContext();
        ClientConfig2 clientConfig = AdUtils.getAdInfo(attrs);
        this.adConfig = AdUtils.getAdMetadata(attrs);
        // The cache TTL comes from the ad metadata and is returned by getValue under the CACHE_TTL
        // key.
        this.timeout = this.adConfig.getCacheTtl();

        // Initialize listeners
        this.callbacks.setFirstListener(callback);
        this.callbacks.updateConfig(attrs);
        this.callbacks.setOwner(this);
        // Initialize interstitial
        String adId = adConfig.getAddress();
        // The Baidu constructor takes an Activity, which AdUtils derives from the context passed
        // to load.
        Activity activity = AdUtils.asActivityFallback(context);
        final InterstitialAd ad = new InterstitialAd(activity, adId);
        // Retries loading if the ad is still not ready after the max wait time
        final Runnable loader = new Runnable() {
            @Override
            public void run() {
                // The readiness check stops a late retry from reloading an ad that has already
                // loaded.
                if (ad.isAdReady()) return;
                ad.loadAd();
            }
        };
        ad.setListener(new InterstitialAdListener() {
            @Override
            public void onAdReady() {
                // Both the ready and the failed callbacks cancel the pending retry, so the retry
                // runs only if neither callback arrives within the max wait.
                AdEvent.HANDLER.removeCallbacks(loader);
                callbacks.onLoaded(BaiduInterstitialAd.this);
            }

            @Override
            public void onAdPresent() {
                callbacks.onImpression(BaiduInterstitialAd.this);
            }

            @Override
            public void onAdClick(InterstitialAd interstitialAd) {
                callbacks.onClicked(BaiduInterstitialAd.this);
            }

            @Override
            public void onAdDismissed() {
                // For the configured reward zone, dismissing the ad first reports a default Reward
                // and then the close, so this interstitial can serve a rewarded placement.
                if (adConfig != null && ThriftFieldNames.REWARD_ZONE.equalsIgnoreCase(adConfig.getZone())) {
                    callbacks.onRewarded(BaiduInterstitialAd.this, new Reward());
                }
                callbacks.onClosed(BaiduInterstitialAd.this);
            }

            @Override
            public void onAdFailed(String message) {
                AdEvent.HANDLER.removeCallbacks(loader);
                callbacks.onLoadFailed(BaiduInterstitialAd.this, -1);
            }
        });
        ad.loadAd();
        this.ad = ad;
        // A negative max wait disables the retry. Otherwise one retry is posted; for example, 3000
        // ms calls loadAd again three seconds after the first request if the ad is still not
        // ready.
        if (clientConfig.getMaxWaitMs() >= 0) {
            AdEvent.HANDLER.postDelayed(loader, clientConfig.getMaxWaitMs());
        }
    }

    @Override
    public boolean isReady() {
        InterstitialAd ad = this.ad;
        return ad != null && ad.isAdReady();
    }

    @Override
    public Object getValue(String name) {
        if (ThriftFieldNames.AD_CONFIG.equals(name)) {
            return adConfig;
        } else if (ThriftFieldNames.CACHE_TTL.equals(name)) {
            return timeout;
        }
        return null;
    }

    @Override
    public void show(AdRequest2 request, AdCallback<AdEvent> callback) {
        this.callbacks.setRequestId(request != null ? request.getUnitId() : null);
        callbacks.setSecondListener(callback);
        InterstitialAd ad = this.ad;
        // Calling show before load, or after destroy, reports a show failure with code 100008 and
        // returns.
        if (ad == null) {
            callbacks.onShowFailed(this, 100008);
            return;
        }
        // The foreground Activity from AdManager is preferred; when there is none, the Activity
        // derived from the stored application context is used.
        Activity activity = AdManager.getInstance(context).getCurrentActivity();
        if (activity != null) {
            ad.showAd(activity);
        } else {
            ad.showAd(AdUtils.asActivityFallback(context));
        }
        // Show-requested is reported as soon as showAd returns; the impression itself arrives
        // later through onAdPresent.
        callbacks.onShowRequested(this);
    }

    @Override
    public void destroy() {
        InterstitialAd ad = this.ad;
        if (ad != null) {
            ad.destroy();
        }
        // Nulling the reference makes isReady false, and later show calls take the 100008 failure
        // path.
        this.ad = null;
        this.callbacks.clearListeners();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }
}
