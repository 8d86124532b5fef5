/*
 * Adapts a TaurusX rewarded video to the framework, with one adapter per ad unit id kept in a
 * static registry. load initializes TaurusX, checks that the configured address matches this
 * instance's unit, and registers a listener once that forwards SDK events into the shared tracker.
 * It then either reports loaded from the SDK's pool or starts a fresh load. Readiness, showing and
 * destruction go through TaurusXAdLoader by unit id rather than through the stored ad object, and
 * show needs the framework's current activity.
 */
package com.norbenix.taurusx;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.norbenix.AdCallback;
import com.norbenix.AdEvent;
import com.norbenix.AdManager;
import com.norbenix.AdRequest2;
import com.norbenix.CachedAd;
import com.norbenix.RewardedAdapter;
import com.norbenix.config.ClientSettings;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.AdEventTracker;
import com.norbenix.util.AdUtils;
import com.norbenix.util.Reward;
import com.taurusx.ads.core.api.TaurusXAdLoader;
import com.taurusx.ads.core.api.ad.RewardedVideoAd;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.listener.newapi.RewardedVideoAdListener;
import com.taurusx.ads.core.api.model.ILineItem;

import org.e.c_2;
import org.e.d_2;

import java.util.HashMap;
import java.util.Map;

public class TaurusRewardedAd implements RewardedAdapter, CachedAd {
    private static final c_2 LOG = d_2.a(ThriftFieldNames.LOG_TAG);
    /**
     * Static, so every instance's show uses the application context from the most recent load.
     */
    private static android.content.Context appContext;
    // get a static instance
    private static final Map<String, TaurusRewardedAd> instances = new HashMap<>();
    private final AdEventTracker<AdEvent> listeners = new AdEventTracker<AdEvent>();
    private final String adUnitId;
    private RewardedVideoAd rewardedVideoAd;
    private Long requestTime;
    private ClientSettings adConfig;

    /**
     * Private so instances come only from getInstance; an empty id is rejected here as well.
     */
    private TaurusRewardedAd(String adUnitId) {
        if (TextUtils.isEmpty(adUnitId)) {
            throw new IllegalArgumentException();
        }
        this.adUnitId = adUnitId;
    }

    /**
     * Synchronized so callers with the same id share one adapter from the static map, whose
     * entries are never removed. An empty or null id returns null instead of throwing.
     */
    public static synchronized TaurusRewardedAd getInstance(String adUnitId) {
        if (TextUtils.isEmpty(adUnitId)) {
            return null;
        }

        TaurusRewardedAd existing = instances.get(adUnitId);
        if (existing != null) {
            return existing;
        }

        TaurusRewardedAd fresh = new TaurusRewardedAd(adUnitId);
        instances.put(adUnitId, fresh);
        return fresh;
    }

    @Override
    public void load(Context context, AdRequest2 adRequest, Map<String, Object> settings, AdCallback<AdEvent> callback) {
        final Map<String, Object> trackerParams = settings;

        // 初始化 TaurusX SDK
        TaurusXInitializer.initializeTaurusX(context.getApplicationContext(), AdUtils.getAdInfo(trackerParams));

        appContext = context.getApplicationContext();

        // Get configuration and start making calls.
        adConfig = AdUtils.getAdMetadata(trackerParams);
        requestTime = adConfig.getCacheTtl();

        listeners.setFirstListener(callback);
        listeners.updateConfig(trackerParams);

        listeners.setOwner(this);

        // 配置的广告位必须与该实例的 adUnitId 一致
        if (!adUnitId.equals(adConfig.getAddress())) {
            // Example: an instance created for unit A but loaded with a config addressing unit B
            // fails with 100001, reported straight to the callback rather than through the
            // tracker.
            callback.onLoadFailed(this, 100001);
            return;
        }

        // The SDK object and its listener are created once per adapter; later loads reuse them
        // until destroy clears the field.
        if (rewardedVideoAd == null) {
            // 用 TaurusX 的 loader 创建 rewarded 对象
            rewardedVideoAd = TaurusXAdLoader.getRewardedVideo(context, adUnitId);
            // 注册 TaurusX 的 listener，把事件转发给自己的 listeners
            rewardedVideoAd.setADListener(new RewardedVideoAdListener() {
                @Override
                public void a(AdError adError) {
                    // Unlike the Anythink adapters, the SDK's own error code is passed on.
                    listeners.onLoadFailed(TaurusRewardedAd.this, adError.getCode());
                }

                @Override
                public void a(ILineItem iLineItem) {
                    listeners.onLoaded(TaurusRewardedAd.this);
                }

                @Override
                public void b(ILineItem iLineItem) {
                    listeners.onImpression(TaurusRewardedAd.this);
                }

                @Override
                public void c(ILineItem iLineItem) {
                    listeners.onClosed(TaurusRewardedAd.this);
                }

                @Override
                public void d(ILineItem iLineItem) {
                    listeners.onClicked(TaurusRewardedAd.this);
                }

                @Override
                public void a(ILineItem iLineItem, RewardedVideoAd.RewardItem rewardItem) {
                    // The SDK's reward item is not read; a new default Reward is sent.
                    listeners.onRewarded(TaurusRewardedAd.this, new Reward());
                }

                // 其余回调不处理
                @Override
                public void e(ILineItem iLineItem) {
                }

                @Override
                public void f(ILineItem iLineItem) {
                }

                @Override
                public void g(ILineItem iLineItem) {
                }
            });
        }

        // 检查 TaurusX 的广告池里是否已经有可用广告
        if (TaurusXAdLoader.isRewardedVideoReady(adUnitId)) {
            // 已有可用广告，直接通知加载成功
            callback.onLoaded(this);
            // When the SDK pool already holds an ad, loaded goes straight to the load callback and
            // no new request is started.
            return;
        } else {
            // Otherwise a load starts and the tracker reports failure 100006 at once; a later SDK
            // success still reaches onLoaded through the listener.
            TaurusXAdLoader.loadRewardedVideo(context, adUnitId);
            listeners.onLoadFailed(this, 100006);
        }
    }

    @Override
    public boolean isReady() {
        return TaurusXAdLoader.isRewardedVideoReady(adUnitId);
    }

    @Override
    public Object getValue(String key) {
        if (ThriftFieldNames.SETTINGS_KEY.equals(key)) {
            return adConfig;
        }

        if (ThriftFieldNames.CACHE_TTL_KEY.equals(key)) {
            return requestTime;
        }

        return null;
    }

    @Override
    public void show(AdRequest2 adRequest, AdCallback<AdEvent> callback) {
        listeners.setRequestId(adRequest != null ? adRequest.getUnitId() : null);
        listeners.setSecondListener(callback);

        // Readiness is checked by unit id at show time, so an ad pooled by the SDK counts even if
        // this adapter's load reported failure.
        if (!TaurusXAdLoader.isRewardedVideoReady(adUnitId)) {
            listeners.onShowFailed(this, 100008);
            return;
        }

        // Uses the static context from the last load; with no current activity, the show fails
        // with 100009.
        Activity activity = AdManager.getInstance(appContext).getCurrentActivity();

        if (activity == null) {
            listeners.onShowFailed(this, 100009);
            return;
        }

        TaurusXAdLoader.showRewardedVideo(activity, adUnitId);
        listeners.onShowRequested(this);
    }

    @Override
    public void destroy() {
        // 关键点：这里把真正的广告销毁，但 adUnitId 对应的条目仍然在 instances 里
        TaurusXAdLoader.destroyAd(adUnitId);
        // Clearing the field makes the next load create and wire a new SDK object and listener.
        rewardedVideoAd = null;
        listeners.clearListeners();
    }

    @Override
    public void pause() {
        // Not used.
    }

    @Override
    public void resume() {
        // Not used.
    }
}
