/*
 * Loads and shows AppLovin interstitials directly through the AppLovin SDK. load gets the SDK from
 * AppLovinSdkHelper and asks its ad service for the next ad, by zone when one is configured and by
 * interstitial size otherwise. The delivered ad is kept in loadedAd, which both isReady and show
 * depend on. show builds a new dialog, routes impression, close, reward and click events to the
 * AdEventTracker and renders the stored ad. The tracker receives the load callback in load and the
 * show callback in show.
 */
package com.norbenix.applovin;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.norbenix.AdCallback;
import com.norbenix.AdEvent;
import com.norbenix.AdRequest2;
import com.norbenix.InterstitialAd2;
import com.norbenix.config.ClientConfig2;
import com.norbenix.config.ClientSettings;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.AdEventTracker;
import com.norbenix.util.AdUtils;
import com.norbenix.util.Reward;

import org.e.d_2;
import org.e.c_2;

import java.util.Map;

public class AppLovinInterstitialAdapter implements InterstitialAd2 {

    private static final c_2 LOG = d_2.a(ThriftFieldNames.LOGGER_NAME);
    private final AdEventTracker<AdEvent> adEventTracker = new AdEventTracker<>();
    private ClientSettings adConfig;
    /**
     * adTimestamp holds the config's cache TTL and is returned under TIMESTAMP_KEY.
     */
    private Long adTimestamp;
    /**
     * The application context is stored instead of the passed one, so the held reference does not
     * keep an Activity alive.
     */
    private Context appContext;
    private AppLovinSdk sdk;
    /**
     * loadedAd is null until a load succeeds and is reset by destroy; a non-null value means the
     * ad is ready.
     */
    private AppLovinAd loadedAd;

    @Override
    public void load(Context context, AdRequest2 request, Map<String, Object> extras, AdCallback<AdEvent> callback) {
        ClientConfig2 clientConfig2 = AdUtils.getAdInfo(extras);
        adConfig = AdUtils.getAdMetadata(extras);
        adTimestamp = adConfig.getCacheTtl();
        // The config, TTL and context are stored before the empty-key check, so getValue works
        // even after a failed load.
        appContext = context.getApplicationContext();
        if (TextUtils.isEmpty(clientConfig2.getUserAgent())) {
            callback.onLoadFailed(this, 100001);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("sdkKey", clientConfig2.getUserAgent());
        bundle.putString("zone_id", adConfig.getAddress());
        bundle.putString("placement", request.getUnitId());
        // The bundle exists only to carry the key to createSdk, which reads "sdkKey" to pick a
        // keyed or default SDK instance.
        sdk = AppLovinSdkHelper.createSdk(bundle,appContext);
        String zoneId = adConfig.getAddress();

        adEventTracker.setFirstListener(callback);
        adEventTracker.updateConfig(extras);
        adEventTracker.setOwner(this);
        final long startTime = SystemClock.elapsedRealtime();
        final AppLovinAdLoadListener adLoadListener = new AppLovinAdLoadListener() {
            @Override
            public void a(AppLovinAd appLovinAd) {
                // Keep the loaded ad for showing.
                loadedAd = appLovinAd;
                // Report that event is loaded.
                adEventTracker.reportTimedEvent(AppLovinInterstitialAdapter.this, SystemClock.elapsedRealtime() - startTime);
            }

            @Override
            public void a(int i) {
                // The AppLovin error code is translated first; for example, 204 is reported as 3.
                final int error = AppLovinSdkHelper.mapErrorCode(i);
                // Report the load failure.
                adEventTracker.reportDelayedEvent(AppLovinInterstitialAdapter.this, error, SystemClock.elapsedRealtime() - startTime);
            }
        };
        // A null or empty zone falls back to a generic interstitial-size request.
        if (!TextUtils.isEmpty(zoneId)) {
            sdk.getAdService().loadNextAdForZoneId(zoneId, adLoadListener);
        } else {
            sdk.getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, adLoadListener);
        }
    }

    @Override
    public boolean isReady() {
        return loadedAd != null;
    }

    @Override
    public Object getValue(String key) {
        if (ThriftFieldNames.CONFIG_KEY.equals(key)) {
            return adConfig;
        }
        if (ThriftFieldNames.TIMESTAMP_KEY.equals(key)) {
            return adTimestamp;
        }
        return null;
    }

    @Override
    public void show(AdRequest2 request, AdCallback<AdEvent> callback) {
        // The request id and show callback are set before the readiness check, so a show failure
        // is also reported through the tracker.
        adEventTracker.setRequestId(request != null ? request.getUnitId() : null);
        adEventTracker.setSecondListener(callback);
        // Showing before a successful load fails with 100008.
        if (loadedAd == null) {
            adEventTracker.onShowFailed(this, 100008);
            return;
        }
        // A new dialog is built on each show, using the SDK and application context stored by
        // load.
        final AppLovinInterstitialAdDialog fullScreenAd = AppLovinInterstitialAd.create(sdk, appContext);
        fullScreenAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void a(AppLovinAd appLovinAd) {
                // Report action on shown ad.
                adEventTracker.onImpression(AppLovinInterstitialAdapter.this);
            }

            // On hide, the reward is reported before the close, and only when the config zone
            // equals REWARD_ZONE ignoring case; a null config skips the reward.
            @Override
            public void b(AppLovinAd appLovinAd) {
                // Report a reward when the configured zone is the reward zone.
                if (adConfig != null &&  ThriftFieldNames.REWARD_ZONE.equalsIgnoreCase(adConfig.getZone())) {
                    adEventTracker.onRewarded(AppLovinInterstitialAdapter.this, new Reward());
                }
                // Report that the ad was closed.
                adEventTracker.onClosed(AppLovinInterstitialAdapter.this);
            }
        });
        fullScreenAd.setAdClickListener(new AppLovinAdClickListener() {
            @Override
            public void a(AppLovinAd appLovinAd) {
                // Report action on clicked ad.
                adEventTracker.onClicked(AppLovinInterstitialAdapter.this);
            }
        });
        fullScreenAd.setAdVideoPlaybackListener(new AppLovinAdVideoPlaybackListener() {
            @Override
            public void a(AppLovinAd appLovinAd) {

            }

            @Override
            public void a(AppLovinAd appLovinAd, double v, boolean b) {

            }
        });
        // Renders the ad stored by the load listener.
        fullScreenAd.showAndRender(loadedAd);

    }

    @Override
    public void destroy() {
        // Cleanup ad reference.
        loadedAd = null;
        // Clearing loadedAd makes isReady false; the tracker stops reporting to either callback.
        adEventTracker.clearListeners();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }
}
