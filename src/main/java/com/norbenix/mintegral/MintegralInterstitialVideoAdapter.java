/*
 * Loads and shows a Mintegral interstitial video through MTGInterstitialVideoHandler, forwarding
 * the handler's listener callbacks to an AdEventTracker. load initializes the SDK, reads settings
 * from params, derives the app id and unit id from the settings address, builds a handler with its
 * listener and starts loading; show then plays through that handler. The rewarded flag, reset by
 * each load, allows at most one reward event per load even though two callbacks can grant one.
 */
package com.norbenix.mintegral;

import android.content.Context;

import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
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

import org.e.c_2;
import org.e.d_2;

import java.util.Map;

/**
 * Mintegral Interstitial video adapter.
 */
public class MintegralInterstitialVideoAdapter implements InterstitialAd2 {
    private static final c_2 LOG = d_2.a(ThriftFieldNames.LOG_TAG);

    private final AdEventTracker<AdEvent> callbacks = new AdEventTracker<>();

    private MTGInterstitialVideoHandler videoHandler;
    private ClientSettings config;
    private Long adId;
    private Context context;
    /**
     * Shared by both reward paths in the listener; either path sets it when it sends a reward, and
     * only load clears it.
     */
    private boolean rewarded;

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
        rewarded = false;

        // Split the address on '_': first part (only with two or more parts) and last part
        String unitId = config.getAddress();
        String appId = null;
        String adUnitId = null;
        // For example, "111_222" gives app id "111" and unit id "222"; "a_b_c" gives "a" and "c"
        // and drops the middle part; "222" alone gives a null app id and unit id "222"; a null
        // address leaves both null.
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
        MTGInterstitialVideoHandler handler = new MTGInterstitialVideoHandler(context, appId, adUnitId);
        handler.setInterstitialVideoListener(new InterstitialVideoListener() {
            @Override
            public void a(String message) {
                // Every failure here is reported with code 0; the message text is dropped.
                callbacks.onLoadFailed(MintegralInterstitialVideoAdapter.this, 0);
            }

            @Override
            public void b(String campaignId, String unitId) {
                callbacks.onLoaded(MintegralInterstitialVideoAdapter.this);
            }

            @Override
            public void a() {
                // This callback reports the show; show itself sends no event when it reaches the
                // handler.
                callbacks.onShowRequested(MintegralInterstitialVideoAdapter.this);
            }

            @Override
            public void a(String campaignId, String unitId) {
            }

            @Override
            public void a(boolean completePlaying) {
                // Reward on close is given when the zone matches REWARD_ZONE, in any case, unless a
                // reward was reported already.
                if (!rewarded && config != null && ThriftFieldNames.REWARD_ZONE.equalsIgnoreCase(config.getZone())) {
                    rewarded = true;
                    callbacks.onRewarded(MintegralInterstitialVideoAdapter.this, new Reward());
                }
                // The close is sent after the reward check, so any reward reaches the tracker
                // before the close.
                callbacks.onClosed(MintegralInterstitialVideoAdapter.this);
            }

            @Override
            public void a(boolean completePlaying, int reason) {
                // Rewards only when completePlaying is true and no reward has been sent yet; the
                // reason code is ignored.
                if (completePlaying && !rewarded) {
                    rewarded = true;
                    callbacks.onRewarded(MintegralInterstitialVideoAdapter.this, new Reward());
                }
            }

            @Override
            public void c(String campaignId, String unitId) {
                callbacks.onClicked(MintegralInterstitialVideoAdapter.this);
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

        MTGInterstitialVideoHandler handler = videoHandler;
        if (handler == null) {
            // Without a handler show fails with code 100008; with one, show is called even if
            // isReady is false, and the outcome arrives through the handler's callbacks.
            callbacks.onShowFailed(this, 100008);
            return;
        }

        handler.show();
    }

    @Override
    public void destroy() {
        // Drops the handler reference and the listeners; the handler itself receives no call.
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
