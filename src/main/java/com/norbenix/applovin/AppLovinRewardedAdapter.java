/*
 * Loads and shows AppLovin rewarded ads through an AppLovinIncentivizedInterstitial bound to the
 * configured zone. load gets the SDK from AppLovinSdkHelper, creates the rewarded object and
 * preloads it, reporting the result through the AdEventTracker. Readiness is asked of the SDK
 * object itself rather than kept in a field. show hands it four listeners, and the reward comes
 * from the playback listener, not the reward listener. The tracker receives the load callback in
 * load and the show callback in show.
 */
package com.norbenix.applovin;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.norbenix.AdCallback;
import com.norbenix.AdEvent;
import com.norbenix.AdRequest2;
import com.norbenix.RewardedAdapter;
import com.norbenix.config.ClientConfig2;
import com.norbenix.config.ClientSettings;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.AdEventTracker;
import com.norbenix.util.AdUtils;
import com.norbenix.util.Reward;

import org.e.d_2;
import org.e.c_2;

import java.util.Map;

public class AppLovinRewardedAdapter implements RewardedAdapter {

    private static final c_2 LOG = d_2.a(ThriftFieldNames.LOGGER_NAME);
    private final AdEventTracker<AdEvent> adEventTracker = new AdEventTracker<>();
    private ClientSettings adConfig;
    /**
     * adTimestamp holds the config's cache TTL and is returned under TIMESTAMP_KEY.
     */
    private Long adTimestamp;
    private Context appContext;
    private AppLovinSdk sdk;
    /**
     * rewardedAd is created only when load passes the empty-key check, so it stays null after a
     * failed load.
     */
    private AppLovinIncentivizedInterstitial rewardedAd;

    @Override
    public void load(Context context, AdRequest2 request, Map<String, Object> extras, AdCallback<AdEvent> callback) {
        ClientConfig2 clientConfig2 = AdUtils.getAdInfo(extras);
        adConfig = AdUtils.getAdMetadata(extras);
        adTimestamp = adConfig.getCacheTtl();
        appContext = context.getApplicationContext();
        // The zone is read before the key check and fixed when the rewarded object is created; a
        // later config change does not move it.
        String zoneId = adConfig.getAddress();

        if (TextUtils.isEmpty(clientConfig2.getUserAgent())) {
            callback.onLoadFailed(this, 100001);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("sdkKey", clientConfig2.getUserAgent());
        bundle.putString("zone_id", adConfig.getAddress());
        bundle.putString("placement", request.getUnitId());
        sdk = AppLovinSdkHelper.createSdk(bundle,appContext);
        // The rewarded object is tied to this zone and SDK instance; preload below fetches its ad.
        rewardedAd = AppLovinIncentivizedInterstitial.create(zoneId, sdk);

        adEventTracker.setFirstListener(callback);
        adEventTracker.updateConfig(extras);
        adEventTracker.setOwner(this);
        final long startTime = SystemClock.elapsedRealtime();
        // The success handler does not store the ad; later readiness comes from
        // isAdReadyToDisplay.
        rewardedAd.preload(new AppLovinAdLoadListener() {
            @Override
            public void a(AppLovinAd appLovinAd) {
                // Report action on loaded ad.
                adEventTracker.reportTimedEvent(AppLovinRewardedAdapter.this, SystemClock.elapsedRealtime() - startTime);
            }

            @Override
            public void a(int i) {
                // Load errors are translated the same way as for interstitials; for example, -102
                // is reported as 2.
                final int error = AppLovinSdkHelper.mapErrorCode(i);
                // Report the load failure.
                adEventTracker.reportDelayedEvent(AppLovinRewardedAdapter.this, error, SystemClock.elapsedRealtime() - startTime);
            }
        });

    }

    @Override
    public boolean isReady() {
        // Returns false before any successful load setup, and otherwise defers to the SDK's
        // readiness check.
        return rewardedAd != null && rewardedAd.isAdReadyToDisplay();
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
        adEventTracker.setRequestId(request != null ? request.getUnitId() : null);
        adEventTracker.setSecondListener(callback);
        // Showing without a ready ad fails with 100008, after the show callback is registered.
        if (rewardedAd == null || !rewardedAd.isAdReadyToDisplay()) {
            adEventTracker.onShowFailed(this, 100008);
            return;
        }

        // The listener arguments are, in order: reward, video playback, display and click. All
        // reward-listener methods are empty, so no reward is reported from them.
        rewardedAd.show(appContext, new AppLovinAdRewardListener() {
            @Override
            public void a(AppLovinAd appLovinAd) {

            }

            @Override
            public void a(AppLovinAd appLovinAd, int i) {

            }

            @Override
            public void a(AppLovinAd appLovinAd, Map map) {

            }

            @Override
            public void b(AppLovinAd appLovinAd, Map map) {

            }

            @Override
            public void c(AppLovinAd appLovinAd, Map map) {

            }
        }, new AppLovinAdVideoPlaybackListener() {
            @Override
            public void a(AppLovinAd appLovinAd) {

            }

            // The double argument is not used, only the boolean flag; for example, an early skip
            // gives false, so no reward is reported, but the close is still reported through the
            // display listener.
            @Override
            public void a(AppLovinAd appLovinAd, double v, boolean b) {
                // The reward is reported when playback ends with the video fully watched.
                if (b) {
                    adEventTracker.onRewarded(AppLovinRewardedAdapter.this, new Reward());
                }
            }
        }, new AppLovinAdDisplayListener() {
            @Override
            public void a(AppLovinAd appLovinAd) {
                // Report action on shown ad.
                adEventTracker.onImpression(AppLovinRewardedAdapter.this);
            }

            @Override
            public void b(AppLovinAd appLovinAd) {
                // Report that the ad was closed.
                adEventTracker.onClosed(AppLovinRewardedAdapter.this);
            }
        }, new AppLovinAdClickListener() {
            @Override
            public void a(AppLovinAd appLovinAd) {
                // Report action on clicked ad.
                adEventTracker.onClicked(AppLovinRewardedAdapter.this);
            }
        });
    }

    @Override
    public void destroy() {
        // Only the tracker listeners are cleared; rewardedAd is kept, so isReady still follows the
        // SDK object after this call.
        adEventTracker.clearListeners();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }
}
