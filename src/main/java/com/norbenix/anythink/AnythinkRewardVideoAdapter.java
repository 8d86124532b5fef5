/*
 * Wraps an AnyThink rewarded video ad behind the RewardedAdapter interface. load builds the
 * ATRewardVideoAd for the slot named in the request's ClientSettings. It attaches a listener that
 * turns every SDK callback but one into an event on the shared AdEventTracker, then starts
 * loading. show later checks readiness and displays the ad on the current Activity. The tracker
 * holds a first listener set in load and a second set in show, so load must run before show can
 * display anything. destroy releases the SDK ad and clears both listeners.
 */
package com.norbenix.anythink;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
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

import org.e.c_2;
import org.e.d_2;

public class AnythinkRewardVideoAdapter implements RewardedAdapter {
    /**
     * Fans events out to the listeners registered in load and show; this adapter owns it and
     * empties it in destroy.
     */
    private final AdEventTracker<AdEvent> listeners = new AdEventTracker<>();
    private Context context;
    private ATRewardVideoAd rewardVideoAd;
    private Long startTime;
    private ClientSettings config;
    private String sourceName;
    private static final c_2 log = d_2.a(ThriftFieldNames.LOG_TAG);

    @Override
    public void load(Context context, AdRequest2 request, Map<String, Object> info, final AdCallback<AdEvent> fn) {
        // Keeps the application context rather than the caller's, so the adapter does not hold on
        // to an Activity; show uses it to look up the current Activity.
        this.context = context.getApplicationContext();
        ClientSettings config = AdUtils.getAdMetadata(info);
        this.config = config;
        // The cache TTL from the settings is stored here and returned by getValue under
        // KEY_CACHE_TTL.
        this.startTime = config.getCacheTtl();
        listeners.setFirstListener(fn);
        listeners.updateConfig(info);
        listeners.setOwner(this);
        String slotId = config.getAddress();
        sourceName = config.getHost();
        // A blank host, or the literal text "null" in any case, falls back to the default source
        // name.
        if (TextUtils.isEmpty(sourceName) || "null".equalsIgnoreCase(sourceName)) {
            sourceName = ThriftFieldNames.DEFAULT_SOURCE;
        }
        // The caller's original context, not the application context, is handed to the SDK.
        ATRewardVideoAd anAd = new ATRewardVideoAd(context, slotId);
        anAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void a(AdError adError) {
                // Any load error is reported with code 0; the AdError details are not passed on.
                listeners.onLoadFailed(AnythinkRewardVideoAdapter.this, 0);
            }

            @Override
            public void a() {
                listeners.onLoaded(AnythinkRewardVideoAdapter.this);
            }

            @Override
            public void a(ATAdInfo atAdInfo) {
                listeners.onImpression(AnythinkRewardVideoAdapter.this);
            }

            // This callback is left empty, so it raises no event.
            @Override
            public void b(ATAdInfo atAdInfo) {
            }

            @Override
            public void c(ATAdInfo atAdInfo) {
                listeners.onClicked(AnythinkRewardVideoAdapter.this);
            }

            @Override
            public void d(ATAdInfo atAdInfo) {
                // A default Reward is sent; no amount or type is set on it here.
                Reward reward = new Reward();
                listeners.onRewarded(AnythinkRewardVideoAdapter.this, reward);
            }

            @Override
            public void e(ATAdInfo atAdInfo) {
                listeners.onClosed(AnythinkRewardVideoAdapter.this);
            }

            @Override
            public void a(AdError adError, ATAdInfo atAdInfo) {
                listeners.onShowFailed(AnythinkRewardVideoAdapter.this, 0);
            }
        });
        anAd.load();
        rewardVideoAd = anAd;
    }

    @Override
    public boolean isReady() {
        // Null before the first load and after destroy; otherwise the SDK's own readiness decides.
        return rewardVideoAd != null && rewardVideoAd.isAdReady();
    }

    @Override
    public void show(AdRequest2 video, final AdCallback<AdEvent> fn) {
        // The unit id of the show request tags later events; a null request leaves it null.
        listeners.setRequestId(video != null ? video.getUnitId() : null);
        listeners.setSecondListener(fn);
        ATRewardVideoAd anAd = rewardVideoAd;
        // Not loaded, destroyed or not yet ready all report a show failure with code 100008
        // instead of calling the SDK.
        if (anAd == null || !anAd.isAdReady()) {
            listeners.onShowFailed(this, 100008);
        } else {
            // Prefers the Activity that AdManager reports as current; without one, the SDK's
            // no-argument show is used.
            Activity activity = AdManager.getInstance(context).getCurrentActivity();
            if (activity != null) {
                anAd.show(activity);
            } else {
                anAd.show();
            }
            // Reported as soon as the SDK show call returns; the impression, reward and close
            // arrive later through the listener.
            listeners.onShowRequested(this);
        }
    }

    @Override
    public void destroy() {
        ATRewardVideoAd anAd = rewardVideoAd;
        if (anAd != null) {
            anAd.onDestory();
        }
        // Cleared even when already null, so a second destroy does nothing more and isReady turns
        // false.
        rewardVideoAd = null;
        listeners.clearListeners();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public Object getValue(String key) {
        // Only the config and cache TTL keys are answered; any other key, including null, yields
        // null.
        if (ThriftFieldNames.KEY_CONFIG.equals(key)) {
            return config;
        } else if (ThriftFieldNames.KEY_CACHE_TTL.equals(key)) {
            return startTime;
        } else {
            return null;
        }
    }
}
