/*
 * Loads and shows a rewarded video through the TT ad SDK under the host's rewarded adapter
 * contract. Unlike the Chartboost adapters, each object holds its own tracker and loaded ad. load
 * starts the SDK, registers the caller's listener on the tracker and requests a video for the
 * configured code id. When the video arrives, load attaches interaction listeners that feed
 * impression, click, close and verified-reward events to the tracker. show registers the display
 * listener, hooks download events and opens the ad on an Activity, so a successful load must come
 * first.
 */
package com.norbenix.pangle;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.norbenix.AdCallback;
import com.norbenix.AdEvent;
import com.norbenix.AdManager;
import com.norbenix.AdRequest2;
import com.norbenix.RewardedAdapter;
import com.norbenix.config.ClientSettings;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.AdEventTracker;
import com.norbenix.util.AdUtils;

import java.util.Map;

public class PangleRewardVideoAd implements RewardedAdapter {

    private static final org.e.c_2 log = org.e.d_2.a(ThriftFieldNames.bN);

    private Context context;
    private ClientSettings config;
    private Long adId;
    /**
     * Receives every SDK event for this ad. load sets its first listener, show sets its second,
     * and destroy clears both.
     */
    private final AdEventTracker<AdEvent> callbacks = new AdEventTracker<>();
    private TTRewardVideoAd rewardVideoAd;

    @Override
    public void load(Context context, AdRequest2 request, Map<String, Object> extra, final AdCallback<AdEvent> callback) {
        // The SDK is started through TtSdkInitializer with the client config before any request is
        // built.
        TtSdkInitializer.initSdk(context.getApplicationContext(), AdUtils.getAdInfo(extra));

        // Only the application context is kept; show derives an Activity from it when the host has
        // no current one.
        this.context = context.getApplicationContext();
        this.config = AdUtils.getAdMetadata(extra);
        this.adId = config.getCacheTtl();
        // The listener and owner are registered before the request, so both the error and the
        // success callbacks reach the caller.
        callbacks.setFirstListener(callback);
        callbacks.updateConfig(extra);
        callbacks.setOwner(this);

        TTAdManager mTTAdManager = TTAdSdk.getAdManager();
        // If the SDK manager is unavailable, the load fails with 100001 and no request is made.
        if (mTTAdManager == null) {
            callbacks.onLoadFailed(this, 100001);
            return;
        }

        final String code = config.getAddress();

        // The reward name "coin" and amount 1 are fixed here rather than read from config, and the
        // accepted image size is 1080 by 1920.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(code)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("coin")
                .setRewardAmount(1)
                .build();

        TTAdNative mTTAdNative = mTTAdManager.createAdNative(context);
        // Errors from this listener forward the SDK's own code, whereas the early failure above
        // uses a fixed one.
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                callbacks.onLoadFailed(PangleRewardVideoAd.this, code);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd r) {
                // Storing the ad is what makes isReady true. It stays set after show and is
                // cleared only by destroy.
                rewardVideoAd = r;

                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        callbacks.onImpression(PangleRewardVideoAd.this);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        callbacks.onClicked(PangleRewardVideoAd.this);
                    }

                    @Override
                    public void onAdClose() {
                        callbacks.onClosed(PangleRewardVideoAd.this);
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // Only verified rewards are forwarded, as a default Reward; the SDK's
                        // amount, name and error fields are dropped.
                        if (rewardVerify) {
                            callbacks.onRewarded(PangleRewardVideoAd.this, new com.norbenix.util.Reward());
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                    }

                });

                // Loaded is reported only after the interaction listener is attached, so this ad's
                // later events reach the tracker.
                callbacks.onLoaded(PangleRewardVideoAd.this);
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd r) {
            }
        });
    }

    @Override
    public boolean isReady() {
        return rewardVideoAd != null;
    }

    @Override
    public Object getValue(String type) {
        if (ThriftFieldNames.cc.equals(type)) {
            return config;
        } else if (ThriftFieldNames.cs.equals(type)) {
            return adId;
        } else {
            return null;
        }
    }

    @Override
    public void show(AdRequest2 request, final AdCallback<AdEvent> callback) {
        // A null request is allowed and leaves the request id null.
        callbacks.setRequestId(request != null ? request.getUnitId() : null);
        callbacks.setSecondListener(callback);

        // Without a loaded ad, show fails with 100008 through the tracker.
        if (rewardVideoAd == null) {
            callbacks.onShowFailed(PangleRewardVideoAd.this, 100008);
            return;
        }

        rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {

            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                // A finished download is reported through onErrorReported with the total size and
                // names; an install goes to onWarningReported with size 0.
                callbacks.onErrorReported(PangleRewardVideoAd.this, new AdCallback.AdError2(totalBytes, fileName, appName));
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                callbacks.onWarningReported(PangleRewardVideoAd.this, new AdCallback.AdError2(0, fileName, appName));
            }
        });

        // Prefers the host's current Activity. Otherwise AdUtils.asActivityCopy derives one from
        // the stored application context.
        Activity currentActivity = AdManager.getInstance(context).getCurrentActivity();
        if (currentActivity != null) {
            rewardVideoAd.showRewardVideoAd(currentActivity);
        } else {
            Activity activity = AdUtils.asActivityCopy(context);
            rewardVideoAd.showRewardVideoAd(activity);
        }

        // Show-requested follows the SDK call; the impression itself comes later through onAdShow.
        callbacks.onShowRequested(this);
    }

    @Override
    public void destroy() {
        // Clearing the ad makes isReady false and makes any later show fail with 100008.
        rewardVideoAd = null;
        callbacks.clearListeners();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }
}
