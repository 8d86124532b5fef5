/*
 * Loads and shows a rewarded video through a mediation adapter, forwarding its events to a shared
 * dispatcher. load initializes the adapter once, attaching one listener that sets the loaded flag
 * and reports load time, failures, clicks, closes and rewards, then starts a load. show plays the
 * video only after that flag is set, and otherwise reports a show failure. The reward amount and
 * settings read during load are exposed through getValue.
 */
package com.norbenix.facebook;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.google.ads.mediation.facebook.FbAdapter;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdListener;
import com.norbenix.AdCallback;
import com.norbenix.AdEvent;
import com.norbenix.AdRequest2;
import com.norbenix.RewardedAdapter;
import com.norbenix.config.ClientSettings;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.AdEventTracker;
import com.norbenix.util.AdUtils;

import java.util.Map;

public class FbRewardedAdAdapter implements RewardedAdapter {
    private final AdEventTracker<AdEvent> dispatcher = new AdEventTracker<>();
    /**
     * Boxed so the listener can tell whether a start time was recorded; it reports -1 in place of
     * an elapsed time while this is null.
     */
    private Long loadStartTime;
    private ClientSettings config;
    /**
     * Set only by the listener's onAdLoaded and cleared only by destroy; nothing else resets it.
     */
    private boolean loaded = false;
    /**
     * Read from config.getCacheTtl() in load and returned by getValue for EXTRA_REWARD_AMOUNT.
     */
    private Long rewardAmount;
    private final MediationRewardedVideoAdAdapter mediationAdapter = new FbAdapter();

    @Override
    public void load(final Context context, AdRequest2 request, Map<String, Object> extras, final AdCallback<AdEvent> callback) {
        config = AdUtils.getAdMetadata(extras);
        rewardAmount = config.getCacheTtl();

        Bundle bundle = new Bundle();
        bundle.putString("pubid", config.getAddress());

        dispatcher.setFirstListener(callback);

        dispatcher.updateConfig(extras);

        // Initialization and its listener run only once per adapter; later loads reuse the
        // listener already registered, which reports to this instance's dispatcher.
        if(!mediationAdapter.isInitialized()){
            mediationAdapter.initialize(context, AdUtils.createMediationRequest(false), "", new MediationRewardedVideoAdListener(){

                @Override
                public void zzc(Bundle bundle) {

                }

                @Override
                public void onAdLoaded(MediationRewardedVideoAdAdapter loadedAdapter) {
                    loaded = true;
                    // A start at 5000 ms and a load callback at 5800 ms report 800.
                    dispatcher.reportTimedEvent(FbRewardedAdAdapter.this, loadStartTime != null ? SystemClock.elapsedRealtime() - loadStartTime : -1);
                }

                @Override
                public void onAdClosed(MediationRewardedVideoAdAdapter loadedAdapter) {
                    dispatcher.onClosed(FbRewardedAdAdapter.this);
                }

                @Override
                public void onAdOpened(MediationRewardedVideoAdAdapter loadedAdapter) {

                }

                @Override
                public void onVideoStarted(MediationRewardedVideoAdAdapter loadedAdapter) {

                }

                @Override
                public void onVideoCompleted(MediationRewardedVideoAdAdapter loadedAdapter) {

                }

                @Override
                public void onRewarded(MediationRewardedVideoAdAdapter loadedAdapter, RewardItem reward) {
                    dispatcher.onRewarded(FbRewardedAdAdapter.this, reward);
                }

                @Override
                public void onAdClicked(MediationRewardedVideoAdAdapter loadedAdapter) {
                    dispatcher.onClicked(FbRewardedAdAdapter.this);
                }

                @Override
                public void onAdLeftApplication(MediationRewardedVideoAdAdapter loadedAdapter) {
                    dispatcher.onLeftApplication(FbRewardedAdAdapter.this);
                }

                @Override
                public void onAdFailedToLoad(MediationRewardedVideoAdAdapter loadedAdapter, int errorCode) {
                    // A failure leaves loaded unchanged, so an ad loaded earlier stays ready.
                    dispatcher.reportDelayedEvent(FbRewardedAdAdapter.this, errorCode, loadStartTime != null ? SystemClock.elapsedRealtime() - loadStartTime : -1);
                }

                @Override
                public void onInitializationSucceeded(MediationRewardedVideoAdAdapter loadedAdapter) {

                }

                @Override
                public void onInitializationFailed(MediationRewardedVideoAdAdapter loadedAdapter, int errorCode) {

                }
            }, bundle, new Bundle());
        }

        dispatcher.setOwner(this);
        // Recorded after any initialization and just before loadAd, so the elapsed time covers the
        // load request alone.
        loadStartTime = SystemClock.elapsedRealtime();

        mediationAdapter.loadAd(AdUtils.createMediationRequest(false), bundle, new Bundle());
    }

    @Override
    public boolean isReady() {
        return loaded;
    }

    @Override
    public Object getValue(String name) {
        if (ThriftFieldNames.EXTRA_CONFIG.equals(name)) {
            return config;
        } else if (ThriftFieldNames.EXTRA_REWARD_AMOUNT.equals(name)) {
            return rewardAmount;
        }
        return null;
    }

    @Override
    public void show(AdRequest2 request, AdCallback<AdEvent> callback) {
        // The show callback is attached before the loaded check so that a failed show is delivered
        // to it as well.
        dispatcher.setRequestId(request != null ? request.getUnitId() : null);
        dispatcher.setSecondListener(callback);

        if (!loaded) {
            // Error code reported when showing before the ad has loaded
            dispatcher.onShowFailed(this, 100008);
            return;
        }

        mediationAdapter.showVideo();

        // Reported only after showVideo returns, and never when the ad is not loaded.
        dispatcher.onShowRequested(this);
    }

    @Override
    public void destroy() {
        mediationAdapter.onDestroy();
        // With loaded false, isReady is false and any later show reports the not-loaded failure
        // until a new load completes.
        loaded = false;

        dispatcher.clearListeners();
    }

    @Override
    public void pause() {
        mediationAdapter.onPause();
    }

    @Override
    public void resume() {
        mediationAdapter.onResume();
    }
}
