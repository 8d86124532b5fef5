/*
 * Loads and shows a Mintegral rewarded video through MTGRewardVideoHandler, forwarding its
 * listener callbacks to an AdEventTracker. load initializes the SDK, reads settings from params,
 * splits the settings address into app id and unit id, attaches the listener and starts loading;
 * show plays the stored handler. Rewards come only from the close callback, which carries the
 * completion flag and the reward name and amount.
 */
package com.norbenix.mintegral;

import android.content.Context;

import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.RewardVideoListener;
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

import org.e.c_2;
import org.e.d_2;

import java.util.Map;

/**
 * Mintegral rewarded video adapter.
 */
public class MintegralRewardVideoAdapter implements RewardedAdapter {
    private static final c_2 LOG = d_2.a(ThriftFieldNames.LOG_TAG);

    private final AdEventTracker<AdEvent> callbacks = new AdEventTracker<>();

    private MTGRewardVideoHandler videoHandler;
    private ClientSettings config;
    private Long adId;
    private Context context;

    @Override
    public void load(Context context, AdRequest2 adRequest, Map<String, Object> params, AdCallback<AdEvent> listener) {
        // Initialize Mintegral SDK
        ClientConfig2 info = AdUtils.getAdInfo(params);
        MintegralSdkInitializer.initSdk(context.getApplicationContext(), info);

        this.context = context.getApplicationContext();
        config = AdUtils.getAdMetadata(params);
        adId = config.getCacheTtl();
        // The listener is registered before the handler exists, so every handler callback can
        // reach it.
        callbacks.setFirstListener(listener);
        callbacks.updateConfig(params);
        callbacks.setOwner(this);

        // Split the address on '_': first part (only with two or more parts) and last part
        String unitId = config.getAddress();
        String appId = null;
        String adUnitId = null;
        // For example, "111_222" gives app id "111" and unit id "222"; "a_b_c" gives "a" and "c";
        // an address without an underscore gives a null app id; a null address leaves both null.
        if (unitId != null) {
            String[] parts = unitId.split("_");
            if (parts != null && parts.length >= 2) {
                appId = parts[0];
            }
            if (parts != null && parts.length >= 1) {
                adUnitId = parts[parts.length - 1];
            }
        }

        // The handler is built with the context as passed in, not the application context stored
        // above.
        MTGRewardVideoHandler handler = new MTGRewardVideoHandler(context, appId, adUnitId);
        handler.setRewardVideoListener(new RewardVideoListener() {
            @Override
            public void a(String message) {
                // Every failure here is reported with code 0; the message text is dropped.
                callbacks.onLoadFailed(MintegralRewardVideoAdapter.this, 0);
            }

            @Override
            public void b(String campaignId, String unitId) {
                callbacks.onLoaded(MintegralRewardVideoAdapter.this);
            }

            @Override
            public void a() {
                callbacks.onShowRequested(MintegralRewardVideoAdapter.this);
            }

            @Override
            public void a(String campaignId, String unitId) {
            }

            @Override
            public void a(boolean completePlaying, String rewardName, float rewardAmount) {
                // Only a completed play earns a reward, and the amount is cast to int, so 2.9
                // becomes 2.
                if (completePlaying) {
                    callbacks.onRewarded(MintegralRewardVideoAdapter.this, new Reward(rewardName, (int) rewardAmount));
                }
                // The close follows the optional reward in every case, so listeners get the reward
                // first.
                callbacks.onClosed(MintegralRewardVideoAdapter.this);
            }

            @Override
            public void c(String campaignId, String unitId) {
                callbacks.onClicked(MintegralRewardVideoAdapter.this);
            }

            @Override
            public void b(String message) {
            }

            @Override
            public void d(String campaignId, String unitId) {
            }

            @Override
            public void e(String campaignId, String unitId) {
            }
        });

        handler.load();
        // The handler is stored after load() is called, so isReady and show see it while loading
        // is still in progress.
        videoHandler = handler;
    }

    @Override
    public boolean isReady() {
        return videoHandler != null && videoHandler.isReady();
    }

    @Override
    public Object getValue(String name) {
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
        String requestId = request != null ? request.getUnitId() : null;
        callbacks.setRequestId(requestId);
        callbacks.setSecondListener(listener);

        MTGRewardVideoHandler handler = videoHandler;
        // Without a handler show fails with code 100008; otherwise the handler is shown without
        // checking isReady.
        if (handler == null) {
            callbacks.onShowFailed(this, 100008);
            return;
        }

        handler.show("1");
    }

    @Override
    public void destroy() {
        videoHandler = null;
        callbacks.clearListeners();
    }

    @Override
    public void pause() {
        // No pause action needed for Mintegral SDK
    }

    @Override
    public void resume() {
        // No resume action needed for Mintegral SDK
    }
}
