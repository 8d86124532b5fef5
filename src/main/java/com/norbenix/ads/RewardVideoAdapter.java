/*
 * Wraps the SDK's rewarded video ad behind RewardedAdapter: load() needs an Activity to create and
 * load the SDK ad, and the SDK listener turns load, exposure, click, close, reward and error
 * callbacks into dispatcher events. isReady is true only after the SDK reports a load, and show()
 * then plays the ad on AdManager's current Activity when it has one.
 */
package com.norbenix.ads;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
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

import java.util.Map;

/**
 * Rewarded video adapter that wraps Tencent GDT RewardVideoAD.
 */
public class RewardVideoAdapter implements RewardedAdapter {

    private static final org.e.c_2 logger = org.e.d_2.a(com.norbenix.config.ThriftFieldNames.LOG_TAG);
    private final AdEventTracker<AdEvent> dispatcher = new AdEventTracker<AdEvent>();
    /**
     * Application context, used in show() to look up the AdManager instance.
     */
    private Context context;
    private ClientSettings config;
    private RewardVideoAD rewardAd;
    /**
     * Set only by the SDK's load callback; isReady also needs rewardAd to be non-null.
     */
    private boolean loaded;
    /**
     * Cache lifetime taken from the config and returned through getValue under the cache-TTL key.
     */
    private Long ttl;

    @Override
    public void load(Context context, AdRequest2 request, Map<String, Object> metadata, final AdCallback<AdEvent> listener) {
        // The caller's original context is kept because the Activity is resolved from it, while
        // fields and SDK init use the application context.
        Context source = context;
        context = context.getApplicationContext();
        GdtInitializer.initSdk(context, AdUtils.getAdInfo(metadata));
        this.context = context;
        this.config = AdUtils.getAdMetadata(metadata);
        this.ttl = this.config.getCacheTtl();
        dispatcher.setFirstListener(listener);
        dispatcher.updateConfig(metadata);
        dispatcher.setOwner(this);

        Activity activity = AdUtils.asActivityAlt(source);
        // Without an Activity no SDK ad is created, so rewardAd stays null and the load fails with
        // code 100009.
        if (!(activity instanceof Activity)) {
            dispatcher.onLoadFailed(this, 100009);
            return;
        }
        Activity activity1 = (Activity) activity;
        String placementId = this.config.getAddress();
        RewardVideoAD ad = new RewardVideoAD(activity1, placementId, new RewardVideoADListener() {
            @Override
            public void onReward(Map<String, Object> map) {
                // The reward is sent as a new empty Reward; the SDK's map is not read.
                dispatcher.onRewarded(RewardVideoAdapter.this, new Reward());
            }

            @Override
            public void onADExpose() {
                dispatcher.onImpression(RewardVideoAdapter.this);
            }

            @Override
            public void onADClose() {
                dispatcher.onClosed(RewardVideoAdapter.this);
            }

            @Override
            public void onADClick() {
                dispatcher.onClicked(RewardVideoAdapter.this);
            }

            @Override
            public void onError(AdError adError) {
                // Every SDK error is reported as a load failure, even one that arrives after a
                // successful load.
                dispatcher.onLoadFailed(RewardVideoAdapter.this, adError.getErrorCode());
            }

            @Override
            public void onADLoad() {
                loaded = true;
                dispatcher.onLoaded(RewardVideoAdapter.this);
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onADShow() {
            }
        });
        ad.loadAD();
        this.rewardAd = ad;
    }

    /* ---- Ad lifecycle ---- */

    @Override
    public boolean isReady() {
        return this.rewardAd != null
                && this.loaded;
    }

    @Override
    public Object getValue(String name) {
        if (ThriftFieldNames.CONFIG_KEY.equals(name)) {
            return this.config;
        } else if (ThriftFieldNames.CACHE_TTL_KEY.equals(name)) {
            return this.ttl;
        }
        return null;
    }

    /* ---- Presentation ---- */

    @Override
    public void show(AdRequest2 request, final AdCallback<AdEvent> listener) {
        // The request ID and show listener are set before the null check, so the show-failed event
        // below reaches this listener.
        dispatcher.setRequestId(request != null ? request.getUnitId() : null);
        dispatcher.setSecondListener(listener);
        RewardVideoAD wrapped = this.rewardAd;
        if (wrapped == null) {
            // Reached when load never created an ad or destroy() already ran; fails with code
            // 100008.
            dispatcher.onShowFailed(this, 100008);
            return;
        }
        AdManager manager = AdManager.getInstance(context);
        Activity current = manager.getCurrentActivity();
        // Prefers AdManager's current Activity, and falls back to the SDK's showAD() with no
        // argument when there is none.
        if (current != null) {
            wrapped.showAD(current);
        } else {
            wrapped.showAD();
        }
        // Reported right after the show call, not when the SDK's own show callback arrives.
        dispatcher.onShowRequested(this);
    }

    @Override
    public void destroy() {
        // Dropping the reference makes isReady false and makes any later show() fail with 100008.
        this.rewardAd = null;
        dispatcher.clearListeners();
    }

    /* ---- Ad Lifecycle ---- */

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }
}
