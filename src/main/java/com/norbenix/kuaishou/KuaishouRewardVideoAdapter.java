/*
 * Loads one Kuaishou rewarded video through the Kuaishou SDK and plays it, turning SDK callbacks
 * into events on an AdEventTracker. load must run first: it initializes the SDK, stores the
 * settings taken from params, registers the load listener and resolves the position id. show then
 * needs the ad stored by the load callback and an activity from AdManager. destroy drops the ad
 * and clears the tracker's listeners, so isReady reports false afterwards.
 */
package com.norbenix.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.norbenix.AdCallback;
import com.norbenix.AdEvent;
import com.norbenix.AdManager;
import com.norbenix.AdRequest2;
import com.norbenix.RewardedAdapter;
import com.norbenix.config.ClientConfig2;
import com.norbenix.config.ClientSettings;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.AdEventTracker;
import com.norbenix.util.AdUtils;
import com.norbenix.util.ArrayUtils;
import com.norbenix.util.Reward;

import org.e.c_2;
import org.e.d_2;

import java.util.List;
import java.util.Map;

/**
 * Kuaishou Rewarded video adapter.
 */
public class KuaishouRewardVideoAdapter implements RewardedAdapter {
    private static final c_2 LOG = d_2.a(ThriftFieldNames.LOG_TAG);

    /**
     * Receives every event for this adapter; the load listener and the show listener are
     * registered separately, so one tracker carries both the load and the show phase.
     */
    private final AdEventTracker<AdEvent> callbacks = new AdEventTracker<>();
    /**
     * Set only by a successful load callback and cleared by destroy; show fails with code 100008
     * while it is null.
     */
    private KsRewardVideoAd rewardVideoAd;
    private ClientSettings config;
    /**
     * Holds the settings' getCacheTtl value and is returned by getValue under KEY_AD_ID.
     */
    private Long adId;
    private Context context;
    private String placement;

    @Override
    public void load(Context context, AdRequest2 adRequest, Map<String, Object> params, AdCallback<AdEvent> listener) {
        // Initialize Kuaishou SDK
        ClientConfig2 info = AdUtils.getAdInfo(params);
        KsSdkHelper.init(context.getApplicationContext(), info);

        // Only the application context is kept; show gets the activity it passes to
        // showRewardVideoAd from AdManager instead.
        this.context = context.getApplicationContext();
        config = AdUtils.getAdMetadata(params);
        adId = config.getCacheTtl();
        // The load listener is registered before any failure path below, so even the early
        // failures reach the caller.
        callbacks.setFirstListener(listener);
        callbacks.updateConfig(params);
        callbacks.setOwner(this);

        String adUnitId = config.getAddress();
        placement = config.getHost();
        // Blank host values and the literal text "null", compared ignoring case, both fall back to
        // DEFAULT_PLACEMENT.
        if (TextUtils.isEmpty(placement) || "null".equalsIgnoreCase(placement)) {
            placement = ThriftFieldNames.DEFAULT_PLACEMENT;
        }

        long positionId = KsSdkHelper.parseId(adUnitId);
        // A parse result of -1 is treated as an unusable unit id and ends the load with code
        // 100001 before any SDK request is made.
        if (positionId == -1) {
            callbacks.onLoadFailed(this, 100001);
            return;
        }

        // adNum(1) asks for a single ad, which is why only the first list element is kept in the
        // load callback.
        KsScene scene = new KsScene.Builder(positionId)
            .adNum(1)
            .build();

        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        // A missing load manager is reported with the same code as an unusable unit id.
        if (loadManager == null) {
            callbacks.onLoadFailed(this, 100001);
            return;
        }

        loadManager.loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // SDK error codes are forwarded unchanged; the message text is dropped.
                callbacks.onLoadFailed(KuaishouRewardVideoAdapter.this, code);
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> ads) {
                // An empty result fails with code 3 and leaves rewardVideoAd as it was.
                if (ArrayUtils.size(ads) <= 0) {
                    callbacks.onLoadFailed(KuaishouRewardVideoAdapter.this, 3);
                    return;
                }

                // Get the first ad
                rewardVideoAd = ads.get(0);
                callbacks.onLoaded(KuaishouRewardVideoAdapter.this);
            }

            @Override
            public void onRequestResult(int adNumber) {
                // No action needed
            }
        });
    }

    @Override
    public boolean isReady() {
        // The SDK's isAdEnable can mark a stored ad as unusable, so a non-null ad alone does not
        // count as ready.
        return rewardVideoAd != null && rewardVideoAd.isAdEnable();
    }

    @Override
    public Object getValue(String name) {
        // Returns the stored settings or ad id for the two known keys and null for any other name.
        if (ThriftFieldNames.KEY_SETTINGS.equals(name)) {
            return config;
        }
        if (ThriftFieldNames.KEY_AD_ID.equals(name)) {
            return adId;
        }
        return null;
    }

    @Override
    public void show(AdRequest2 request, AdCallback<AdEvent> listener) {
        // A null request is allowed here and only leaves the request id null.
        String requestId = request != null ? request.getUnitId() : null;
        callbacks.setRequestId(requestId);
        // The show listener is attached before the checks below so both failure codes reach it.
        callbacks.setSecondListener(listener);

        if (rewardVideoAd == null) {
            callbacks.onShowFailed(this, 100008);
            return;
        }

        // The video is shown in whatever activity AdManager reports as current; if there is none,
        // show fails with code 100009.
        Activity activity = AdManager.getInstance(context).getCurrentActivity();
        if (activity == null) {
            callbacks.onShowFailed(this, 100009);
            return;
        }

        rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                callbacks.onClicked(KuaishouRewardVideoAdapter.this);
            }

            @Override
            public void onPageDismiss() {
                callbacks.onClosed(KuaishouRewardVideoAdapter.this);
            }

            @Override
            public void onVideoPlayStart() {
                // Video play start, not the show call itself, is what reports the show to the
                // tracker.
                callbacks.onShowRequested(KuaishouRewardVideoAdapter.this);
            }

            @Override
            public void onVideoPlayEnd() {
                // No action needed
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                // No action needed
            }

            @Override
            public void onVideoSkipToEnd(long position) {
                // No action needed
            }

            @Override
            public void onRewardVerify() {
                // Reward verification sends a default Reward; no name or amount from the SDK is
                // passed on.
                callbacks.onRewarded(KuaishouRewardVideoAdapter.this, new Reward());
            }

            @Override
            public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                // No action needed
            }
        });

        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
            .videoSoundEnable(this.config == null || !this.config.isRetry())
            .build();

        rewardVideoAd.showRewardVideoAd(activity, config);
    }

    @Override
    public void destroy() {
        // Drops the ad reference without calling the SDK; isReady becomes false and a later show
        // fails with 100008.
        rewardVideoAd = null;
        callbacks.clearListeners();
    }

    @Override
    public void pause() {
        // No action needed
    }

    @Override
    public void resume() {
        // No action needed
    }
}
