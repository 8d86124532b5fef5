/*
 * Adapts Baidu's RewardVideoAd to the RewardedAdapter contract. load initializes the SDK, reads
 * settings from attrs, builds the ad with a listener that forwards events to an AdEventTracker,
 * and starts loading. Load success is tied to onVideoDownloadSuccess rather than onAdLoaded. show
 * plays the ad without needing an Activity, and readiness is read from the SDK's isReady.
 */
package com.norbenix.baidu;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.norbenix.AdCallback;
import com.norbenix.AdEvent;
import com.norbenix.AdRequest2;
import com.norbenix.RewardedAdapter;
import com.norbenix.config.ClientSettings;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.AdEventTracker;
import com.norbenix.util.AdUtils;
import com.norbenix.util.Reward;

import java.util.Map;

/**
 * An implement of reward
 */
public class BaiduRewardVideoAd implements RewardedAdapter {
    private static final org.e.c_2 log = org.e.d_2.a(ThriftFieldNames.LOG_TAG);

    /**
     * The app context
     */
    private Context context;

    /**
     * Wrapped video ad
     */
    private RewardVideoAd ad;

    /**
     * The ad config
     */
    private ClientSettings adConfig;

    /**
     * The timeout of cache control
     */
    private Long timeout;

    /**
     * The even tracker
     */
    private final AdEventTracker<AdEvent> callbacks = new AdEventTracker<>();

    @Override
    public void load(Context context, AdRequest2 request, Map<String, Object> attrs,
                     AdCallback<AdEvent> callback) {
        // Initailize context
        BaiduSdkInitializer.init2(context.getApplicationContext(), AdUtils.getAdInfo(attrs));
        this.context = context.getApplicationContext();
        this.adConfig = AdUtils.getAdMetadata(attrs);
        this.timeout = this.adConfig.getCacheTtl();

        // Initialize listeners
        this.callbacks.setFirstListener(callback);
        this.callbacks.updateConfig(attrs);
        this.callbacks.setOwner(this);
        // Initialize video ad
        String adId = adConfig.getAddress();
        // The SDK constructor takes an Activity, which is obtained from the load context through
        // AdUtils.
        Activity activity = AdUtils.asActivityFallback(context);
        RewardVideoAd ad = new RewardVideoAd(activity, adId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                callbacks.onImpression(BaiduRewardVideoAd.this);
            }

            @Override
            public void onAdClick() {
                callbacks.onClicked(BaiduRewardVideoAd.this);
            }

            // The float argument is ignored, so every close is reported the same way.
            @Override
            public void onAdClose(float v) {
                callbacks.onClosed(BaiduRewardVideoAd.this);
            }

            // A request failure and a video download failure both map to a load failure with code
            // -1, and the message is dropped.
            @Override
            public void onAdFailed(String s) {
                callbacks.onLoadFailed(BaiduRewardVideoAd.this, -1);

            }

            // This callback is left empty, so onLoaded waits for the video download callback
            // below.
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onVideoDownloadSuccess() {
                callbacks.onLoaded(BaiduRewardVideoAd.this);
            }

            @Override
            public void onVideoDownloadFailed() {
                callbacks.onLoadFailed(BaiduRewardVideoAd.this, -1);
            }

            @Override
            public void playCompletion() {

            }

            @Override
            public void onAdSkip(float v) {

            }

            @Override
            public void onRewardVerify(boolean b) {
                // A reward is reported only when the SDK's verification flag is true, and a
                // default Reward object is passed.
                if (b) {
                    callbacks.onRewarded(BaiduRewardVideoAd.this, new Reward());
                }
            }
        });
        ad.load();
        this.ad = ad;
    }

    @Override
    public boolean isReady() {
        RewardVideoAd ad = this.ad;
        return ad != null && ad.isReady();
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
        RewardVideoAd ad = this.ad;
        // Calling show before load, or after destroy, reports a show failure with code 100008 and
        // returns.
        if (ad == null) {
            callbacks.onShowFailed(this, 100008);
            return;
        }
        // Show-requested is reported immediately after the SDK's show call returns; the impression
        // comes later through onAdShow.
        ad.show();
        callbacks.onShowRequested(this);
    }

    @Override
    public void destroy() {
        // Only the reference and the listeners are released here. With ad null, isReady returns
        // false and show takes the failure path.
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
