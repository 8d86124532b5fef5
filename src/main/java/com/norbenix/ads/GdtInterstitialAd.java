/*
 * Loads and shows an interstitial through UnifiedInterstitialAD, choosing full-screen or popup
 * mode from the settings host. load reads the settings and cache TTL from the config map, routes
 * SDK listener events into the AdEventTracker and starts the matching load call. show presents the
 * ad on the current activity, or through the application context when there is none, and then
 * reports the show request. isReady needs both a stored ad and a received ad.
 */
package com.norbenix.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.norbenix.AdCallback;
import com.norbenix.AdEvent;
import com.norbenix.AdManager;
import com.norbenix.AdRequest2;
import com.norbenix.InterstitialAd2;
import com.norbenix.config.ClientSettings;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.AdEventTracker;
import com.norbenix.util.AdUtils;
import com.norbenix.util.Reward;

import java.util.Map;

public class GdtInterstitialAd implements InterstitialAd2 {
    private static final org.e.c_2 LOG = org.e.d_2.a(ThriftFieldNames.LOGGER_NAME);
    private Context appContext;
    /**
     * Cache lifetime taken from the settings and exposed through getValue under KEY_CACHE_TTL.
     */
    private Long cacheTtl;

    /**
     * Normalised ad mode; it picks both the load call and the matching show call.
     */
    private String host;
    private ClientSettings settings;
    private UnifiedInterstitialAD interstitialAd;
    private boolean loaded;

    private final AdEventTracker<AdEvent> tracker = new AdEventTracker<>();

    @Override
    public void load(Context context, AdRequest2 adRequest, final Map<String, Object> configInfo, AdCallback<AdEvent> callback) {
        GdtInitializer.initSdk(context.getApplicationContext(), AdUtils.getAdInfo(configInfo));
        appContext = context.getApplicationContext();

        settings = AdUtils.getAdMetadata(configInfo);

        cacheTtl = settings.getCacheTtl();

        // The tracker is set up before the activity check so that the 100009 failure below reaches
        // the callback.
        tracker.setFirstListener(callback);
        tracker.updateConfig(configInfo);
        tracker.setOwner(this);
        Activity activity = AdUtils.asActivityAlt(context);
        if (!(activity instanceof Activity)) {
            tracker.onLoadFailed(this, 100009);
            return;
        }
        Activity activity2 = (Activity) activity;
        String unitId = settings.getAddress();
        host = settings.getHost();
        // An empty host, or the literal text "null", defaults to full-screen mode.
        if (TextUtils.isEmpty(host) || "null".equalsIgnoreCase(host)) {
            host = ThriftFieldNames.FULL_SCREEN;
        }
        // Any host other than full-screen or popup fails the load with code 100001 and no ad is
        // created.
        if (ThriftFieldNames.FULL_SCREEN.equalsIgnoreCase(host) || ThriftFieldNames.POPUP.equalsIgnoreCase(host)) {
            UnifiedInterstitialAD interstitialAd = new UnifiedInterstitialAD(activity2, unitId, new UnifiedInterstitialADListener() {
                @Override
                public void onNoAD(AdError adError) {
                    tracker.onLoadFailed(GdtInterstitialAd.this, adError.getErrorCode());
                }

                @Override
                public void onADReceive() {
                    loaded = true;
                    tracker.onLoaded(GdtInterstitialAd.this);
                }

                @Override
                public void onVideoCached() {

                }

                @Override
                public void onRenderSuccess() {
                }

                @Override
                public void onRenderFail() {
                }

                @Override
                public void onADOpened() {
                }

                @Override
                public void onADExposure() {
                    tracker.onImpression(GdtInterstitialAd.this);
                }

                @Override
                public void onADClicked() {
                    tracker.onClicked(GdtInterstitialAd.this);
                }

                @Override
                public void onADLeftApplication() {
                    tracker.onLeftApplication(GdtInterstitialAd.this);
                }

                @Override
                public void onADClosed() {
                    // Closing an ad in the rewarded zone counts as earning the reward
                    if (settings != null && ThriftFieldNames.REWARDED_ZONE.equalsIgnoreCase(settings.getZone())) {
                        // The reward is reported before the close event, so listeners see
                        // onRewarded first.
                        tracker.onRewarded(GdtInterstitialAd.this, new Reward());
                    }
                    tracker.onClosed(GdtInterstitialAd.this);
                }
            });
            // Autoplay starts muted only when the settings exist and isRetry is true.
            VideoOption option = new VideoOption.Builder().setAutoPlayMuted(settings != null && settings.isRetry()).build();
            interstitialAd.setVideoOption(option);
            // Full-screen loading pairs with showFullScreenAD in show, and popup loading with
            // show.
            if (ThriftFieldNames.FULL_SCREEN.equalsIgnoreCase(host)) {
                interstitialAd.loadFullScreenAD();
            } else {
                interstitialAd.loadAD();
            }
            // The ad is stored right after loading starts, but isReady stays false until
            // onADReceive sets loaded.
            this.interstitialAd = interstitialAd;
        } else {
            tracker.onLoadFailed(GdtInterstitialAd.this, 100001);
        }
    }

    @Override
    public boolean isReady() {
        return interstitialAd != null && loaded;
    }

    @Override
    public Object getValue(String key) {
        if (ThriftFieldNames.KEY_SETTINGS.equals(key)) {
            return settings;
        } else if (ThriftFieldNames.KEY_CACHE_TTL.equals(key)) {
            return cacheTtl;
        }
        return null;
    }

    @Override
    public void show(AdRequest2 extras, AdCallback<AdEvent> callback) {
        // The request id and second listener are set before the null check, so a show failure with
        // code 100008 reaches the new callback.
        tracker.setRequestId(extras != null ? extras.getUnitId() : null);
        tracker.setSecondListener(callback);
        if (interstitialAd == null) {
            tracker.onShowFailed(this, 100008);
            return;
        }
        Activity activity = AdManager.getInstance(appContext).getCurrentActivity();
        UnifiedInterstitialAD interstitialAd = this.interstitialAd;
        if (activity != null) {
            if (ThriftFieldNames.FULL_SCREEN.equalsIgnoreCase(host)) {
                interstitialAd.showFullScreenAD(activity);
            } else {
                interstitialAd.show(activity);
            }
        } else {
            // Without a current activity, full-screen mode passes the application context through
            // asActivityAlt, while popup mode calls show with no activity.
            if (ThriftFieldNames.FULL_SCREEN.equalsIgnoreCase(host)) {
                interstitialAd.showFullScreenAD(AdUtils.asActivityAlt(appContext));
            } else {
                interstitialAd.show();
            }
        }
        // This reports only that show was called; the actual display is reported later by
        // onADExposure.
        tracker.onShowRequested(this);
    }

    @Override
    public void destroy() {
        // Clearing the reference makes isReady false, and a later show reports failure code
        // 100008.
        interstitialAd = null;
        tracker.clearListeners();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }
}
