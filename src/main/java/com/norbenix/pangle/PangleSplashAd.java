/*
 * Loads a splash ad through the TT ad SDK and, on show, places its view into the container
 * supplied with the show request. Each object owns its tracker and loaded ad. load starts the SDK
 * and builds the request with a download type taken from consent or config. On success it attaches
 * interaction listeners that report click, impression and a single close to the tracker. show
 * registers the display listener, hooks download events and inserts the view, so a successful load
 * must come first.
 */
package com.norbenix.pangle;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.norbenix.AdCallback;
import com.norbenix.AdEvent;
import com.norbenix.AdManager;
import com.norbenix.AdRequest2;
import com.norbenix.SplashAdapter;
import com.norbenix.config.ClientSettings;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.AdEventTracker;
import com.norbenix.util.AdUtils;

import java.util.Map;

public class PangleSplashAd implements SplashAdapter {

    private static final org.e.c_2 log = org.e.d_2.a(ThriftFieldNames.bN);

    private Context context;
    private ClientSettings config;
    private String slotId;
    private Long adId;
    private final AdEventTracker<AdEvent> callbacks = new AdEventTracker<>();
    /**
     * Typed as Object and only ever assigned the SDK's splash ad; show casts it back after an
     * instanceof check.
     */
    private Object splashAd;

    @Override
    public void load(Context context, AdRequest2 request, Map<String, Object> extra, final AdCallback<AdEvent> callback) {
        // The SDK is started with the client config before anything else in load.
        TtSdkInitializer.initSdk(context.getApplicationContext(), AdUtils.getAdInfo(extra));

        this.context = context.getApplicationContext();
        this.config = AdUtils.getAdMetadata(extra);
        this.adId = config.getCacheTtl();
        // The listener and owner go on the tracker before the request, so every callback below can
        // reach the caller.
        callbacks.setFirstListener(callback);
        callbacks.updateConfig(extra);
        callbacks.setOwner(this);

        TTAdManager mTTAdManager = TTAdSdk.getAdManager();
        // Without an SDK manager the load fails with 100001 and no request is made.
        if (mTTAdManager == null) {
            callbacks.onLoadFailed(this, 100001);
            return;
        }

        final String code = config.getAddress();

        this.slotId = config.getHost();

        // an explicit consent setting wins over the per-slot download setting
        Boolean isConsent = AdManager.getInstance(context).getConsent();
        boolean enable = isConsent != null ? isConsent : config.isDownloadEnabled();

        // For example, a null consent with downloads enabled in config gives 1, while consent
        // false gives 0 whatever the config says.
        int downloadType = enable ? 1 : 0 ;

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(code)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setDownloadType(downloadType)
                .build();

        TTAdNative mTTAdNative = mTTAdManager.createAdNative(context);
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {

            @Override
            public void onError(int code, String message) {
                // Load errors pass on the SDK's own code, while a timeout is reported with the
                // fixed code 100002.
                callbacks.onLoadFailed(PangleSplashAd.this, code);
            }

            @Override
            public void onTimeout() {
                callbacks.onLoadFailed(PangleSplashAd.this, 100002);
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // Storing the ad makes isReady true until destroy.
                splashAd = ad;

                // The closed flag lives in this listener object, so the single-close guarantee
                // holds per loaded ad.
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {

                    // skip and time-over may both fire; report the close only once
                    boolean closed = false;

                    @Override
                    public void onAdClicked(View view, int type) {
                        callbacks.onClicked(PangleSplashAd.this);
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        callbacks.onImpression(PangleSplashAd.this);
                    }

                    @Override
                    public void onAdSkip() {
                        if (!closed) {
                            closed = true;
                            callbacks.onClosed(PangleSplashAd.this);
                        }
                    }

                    @Override
                    public void onAdTimeOver() {
                        if (!closed) {
                            closed = true;
                            callbacks.onClosed(PangleSplashAd.this);
                        }
                    }

                });

                // Loaded is signalled only once the interaction listener is in place.
                callbacks.onLoaded(PangleSplashAd.this);
            }

        });
    }

    @Override
    public boolean isReady() {
        return splashAd != null;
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
        // A null request is tolerated for the request id.
        callbacks.setRequestId(request != null ? request.getUnitId() : null);
        callbacks.setSecondListener(callback);

        // With no loaded ad, show fails with 100008 through the tracker.
        if (splashAd == null) {
            callbacks.onShowFailed(PangleSplashAd.this, 100008);
            return;
        }

        // splashAd is only ever assigned a TTSplashAd, so this check guards the cast. If the check
        // fails, nothing is shown or reported.
        if (splashAd instanceof TTSplashAd) {
            TTSplashAd ad = (TTSplashAd) splashAd;

            ad.setDownloadListener(new TTAppDownloadListener() {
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
                    // Download completion is forwarded as onErrorReported with the total size and
                    // names, and installation as onWarningReported with size 0.
                    callbacks.onErrorReported(PangleSplashAd.this, new AdCallback.AdError2(totalBytes, fileName, appName));
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    callbacks.onWarningReported(PangleSplashAd.this, new AdCallback.AdError2(0, fileName, appName));
                }
            });

            View splashView = ((TTSplashAd) splashAd).getSplashView();
            // The view is added to the container carried by the request, so this step needs a
            // non-null request that has a container.
            request.getContainer().addView(splashView);

            // Show-requested follows insertion of the view; the impression comes later through
            // onAdShow.
            callbacks.onShowRequested(this);
        }
    }

    @Override
    public void destroy() {
        // Clearing the reference makes isReady false and makes a later show fail with 100008.
        splashAd = null;
        callbacks.clearListeners();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

}
