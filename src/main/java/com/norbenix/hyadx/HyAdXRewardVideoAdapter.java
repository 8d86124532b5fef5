/*
 * Adapts the HyAdX motivate video ad to the RewardedAdapter interface. load initializes the SDK,
 * reads the placement from the config map and starts loading. Every SDK callback goes into one
 * event tracker, which also holds the load and show listeners. show plays the video and reports
 * that a show was requested, and the callback wired to onRewarded reports the reward. destroy
 * drops the ad, so isReady turns false.
 */
package com.norbenix.hyadx;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.hytt.hyadxopensdk.hyadxopenad.HyAdXOpenMotivateVideoAd;
import com.hytt.hyadxopensdk.interfoot.HyAdXOpenListener;
import com.norbenix.AdCallback;
import com.norbenix.AdEvent;
import com.norbenix.AdRequest2;
import com.norbenix.RewardedAdapter;
import com.norbenix.config.ClientSettings;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.AdEventTracker;
import com.norbenix.util.AdUtils;
import com.norbenix.util.Reward;
import org.e.c_2;
import org.e.d_2;

import java.util.Map;

public class HyAdXRewardVideoAdapter implements RewardedAdapter {
    private static final c_2 logger = d_2.a(ThriftFieldNames.LOGGER_NAME);
    private final AdEventTracker<AdEvent> callbacks = new AdEventTracker<>();
    private ClientSettings config;
    private Context context;
    private HyAdXOpenMotivateVideoAd videoAd;
    private boolean loaded;
    /**
     * Cache lifetime from the settings, returned by getValue under EXPIRY_KEY.
     */
    private Long expiry;

    @Override
    public void load(Context context, AdRequest2 adRequest, Map<String, Object> config, AdCallback<AdEvent> loadCallback) {
        // SDK initialization comes first; once it has succeeded, later calls return early.
        HyAdXSdkInitializer.initSdk(context.getApplicationContext(), AdUtils.getAdInfo(config));

        this.context = context.getApplicationContext();
        this.config = AdUtils.getAdMetadata(config);
        this.expiry = this.config.getCacheTtl();

        // Listeners are set before the Activity check, so the early failure still reaches
        // loadCallback.
        this.callbacks.setFirstListener(loadCallback);
        this.callbacks.updateConfig(config);
        this.callbacks.setOwner(this);

        // A non-Activity context fails the load with code 100009 and leaves videoAd null.
        if (!(context instanceof Activity)) {
            callbacks.onLoadFailed(HyAdXRewardVideoAdapter.this, 100009);
            return;
        }
        Activity activity = (Activity) context;
        String posid = this.config.getAddress();
        HyAdXOpenMotivateVideoAd videoAd = new HyAdXOpenMotivateVideoAd(
                activity,
                posid,
                new HyAdXOpenListener() {
                    public void a(int resultCode, String message) {
                        callbacks.onLoadFailed(HyAdXRewardVideoAdapter.this, resultCode);
                    }

                    @Override
                    public void b(int contentType, String message) {
                        callbacks.onImpression(HyAdXRewardVideoAdapter.this);
                    }

                    @Override
                    public void c(int reason, String message) {
                        callbacks.onClicked(HyAdXRewardVideoAdapter.this);
                    }

                    @Override
                    public void d(int updateMode, String message) {
                        callbacks.onClosed(HyAdXRewardVideoAdapter.this);
                    }

                    @Override
                    public void a(int requestType, String autoRefresh, View adContainer) {
                        // The flag is set before the event, so isReady already holds when
                        // listeners learn of the load.
                        loaded = true;
                        callbacks.reportTimedEvent(HyAdXRewardVideoAdapter.this, (long) requestType);
                    }

                    @Override
                    public void e(int enterMode, String token) {

                    }

                    @Override
                    public void f(int resultCode, String message) {

                    }

                    @Override
                    public void g(int action, String message) {

                    }

                    @Override
                    public void h(int impressionId, String requestId) {
                        // A new Reward from its default constructor is sent; the callback's
                        // arguments are not put into it.
                        Reward reward = new Reward();
                        callbacks.onRewarded(HyAdXRewardVideoAdapter.this, reward);
                    }
                });
        videoAd.load();
        this.videoAd = videoAd;
    }

    @Override
    public boolean isReady() {
        // Needs both a built ad and the success callback; loaded is never cleared, so after
        // destroy only the null check makes this false.
        return videoAd != null && loaded;
    }

    @Override
    public void show(final AdRequest2 request, final AdCallback<AdEvent> showCallback) {
        String id = request != null ? request.getUnitId() : null;
        this.callbacks.setRequestId(id);
        // Request id and show listener are set before the null check, so the failure below reaches
        // showCallback.
        this.callbacks.setSecondListener(showCallback);

        // videoAd is null after a non-Activity load, after destroy, or before any load; each case
        // fails the show with code 100008.
        if (videoAd == null) {
            this.callbacks.onShowFailed(HyAdXRewardVideoAdapter.this, 100008);
            return;
        }

        videoAd.show();
        // Reported right after the SDK call returns, not from an SDK callback.
        this.callbacks.onShowRequested(HyAdXRewardVideoAdapter.this);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        this.videoAd = null;
        this.callbacks.clearListeners();
    }

    @Override
    public Object getValue(String key) {
        // Any other key, including null, returns null.
        if (ThriftFieldNames.CONFIG_KEY.equals(key)) {
            return this.config;
        } else if (ThriftFieldNames.EXPIRY_KEY.equals(key)) {
            return this.expiry;
        }

        return null;
    }
}
