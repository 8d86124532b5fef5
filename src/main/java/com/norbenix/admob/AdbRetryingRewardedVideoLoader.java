/*
 * Loads and shows a rewarded video through the Mobile Ads RewardedVideoAd object, keeping one
 * instance across load calls and throttling repeat requests. If a load call finds an ad already
 * loaded, it reports success at once. Otherwise a new request is refused with a failure until the
 * wait window from the previous request has passed or that request has finished. The window lives
 * in lastRequestTime and retryDelayMs, and both the loaded and failed callbacks reset these
 * fields. isReady and show read isLoaded from the ad object directly.
 */
package com.norbenix.admob;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.norbenix.AdCallback;
import com.norbenix.AdEvent;
import com.norbenix.AdRequest2;
import com.norbenix.CachedAd;
import com.norbenix.RewardedAdapter;
import com.norbenix.config.ClientSettings;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.AdEventTracker;
import com.norbenix.util.AdUtils;

import java.util.Map;

public class AdbRetryingRewardedVideoLoader implements RewardedAdapter, CachedAd {
    private final AdEventTracker<AdEvent> dispatcher = new AdEventTracker<>();
    private RewardedVideoAd rewardedAd;
    private ClientSettings config;
    private Long trackingId;
    private Context context;

    /**
     * A value of 0 here together with a retryDelayMs of -1 means no request is pending, and the
     * check in load then passes, because the current time minus 0 is never below -1.
     */
    private long lastRequestTime = 0;
    private long retryDelayMs = -1;

    @Override
    public void load(Context context, AdRequest2 request, Map<String, Object> extras, AdCallback<AdEvent> callback) {
        this.context = context;
        // setConfig runs before the early returns, whereas updateConfig runs only when a new
        // request is made.
        dispatcher.setConfig(extras);
        if (rewardedAd == null) {
            // The instance is obtained once and then kept; destroy only clears the listeners, so
            // it stays in use.
            rewardedAd = MobileAds.getRewardedVideoAdInstance(context);
        }
        if (rewardedAd.isLoaded()) {
            // If an ad is already loaded, this returns before config and trackingId are refreshed,
            // so getValue keeps the values from the earlier load.
            callback.onLoaded(this);
            return;
        }
        config = AdUtils.getAdMetadata(extras);
        trackingId = config.getCacheTtl();
        // A previous request is still within its wait window.
        if (System.currentTimeMillis() - lastRequestTime < retryDelayMs) {
            // For example, a timeout of 0 gives a 20000 ms window, so a request at t=100000
            // followed by a load at t=105000 gives 5000 < 20000 and fails with 100006 without a
            // new request.
            callback.onLoadFailed(this, 100006);
            return;
        }
        final Context appContext=context.getApplicationContext();
        // A getTimeoutMillis() of zero or below falls back to 20000 ms.
        retryDelayMs = config.getTimeoutMillis() > 0 ? config.getTimeoutMillis() : 20000;
        dispatcher.setFirstListener(callback);
        dispatcher.updateConfig(extras);
        // The wall clock drives the throttle window, while elapsedRealtime below measures the load
        // duration.
        lastRequestTime = System.currentTimeMillis();
        final long start = SystemClock.elapsedRealtime();
        // Each request replaces the listener, so the callbacks measure from the start time of the
        // latest request.
        rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                // Resetting the window on a result lets the next load call request again at once.
                lastRequestTime = 0;
                retryDelayMs = -1;
                long elapsed = SystemClock.elapsedRealtime() - start;
                dispatcher.reportTimedEvent(AdbRetryingRewardedVideoLoader.this,elapsed);
                // After the event is reported, a default broadcast goes out using the application
                // context captured before the request.
                AdUtils.sendDefaultBroadcast(appContext);
            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
                dispatcher.onClosed(AdbRetryingRewardedVideoLoader.this);
            }

            @Override
            public void onRewardedVideoCompleted() {

            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                dispatcher.onRewarded(AdbRetryingRewardedVideoLoader.this, rewardItem);
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                // Leaving the app is reported as a click first and then as left-application.
                dispatcher.onClicked(AdbRetryingRewardedVideoLoader.this);
                dispatcher.onLeftApplication(AdbRetryingRewardedVideoLoader.this);
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int error) {
                lastRequestTime = 0;
                retryDelayMs = -1;
                long elapsed = SystemClock.elapsedRealtime() - start;
                dispatcher.reportDelayedEvent(AdbRetryingRewardedVideoLoader.this,error, elapsed);
            }
        });
        AdRequest.Builder builder = new AdRequest.Builder();
        // A non-empty cache key from extras is registered on the request as a test device.
        if (!TextUtils.isEmpty(AdUtils.getCacheKey(extras))) {
            builder.addTestDevice(AdUtils.getCacheKey(extras));
        }
        // The load-requested event fires only after the throttle check passes, just before the
        // settings' address is passed to loadAd as the ad unit id.
        dispatcher.onLoadRequested(this);
        rewardedAd.loadAd(config.getAddress(), builder.build());
    }


    @Override
    public boolean isReady() {
        return rewardedAd != null && rewardedAd.isLoaded();
    }

    @Override
    public Object getValue(String tag) {
        if(ThriftFieldNames.CONFIG_KEY.equals(tag)){
            return config;
        }
        if(ThriftFieldNames.TRACKING_ID_KEY.equals(tag)){
            return trackingId;
        }
        return null;
    }

    @Override
    public void show(AdRequest2 request, AdCallback<AdEvent> callback) {
        dispatcher.setRequestId(request != null ? request.getUnitId() : null);
        dispatcher.setSecondListener(callback);
        // A null ad object or one that has not finished loading reports failure code 100008
        // instead of showing.
        if (rewardedAd == null || !rewardedAd.isLoaded()) {
            dispatcher.onShowFailed(this,100008);
            return;
        }
        rewardedAd.show();
        dispatcher.onShowRequested(this);
    }


    @Override
    public void destroy() {
        dispatcher.clearListeners();
    }

    @Override
    public void pause() {
        if (rewardedAd != null)
            rewardedAd.pause(context);
    }

    @Override
    public void resume() {
        if (rewardedAd != null)
            rewardedAd.resume(context);

    }
}
