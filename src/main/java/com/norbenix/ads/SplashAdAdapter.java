/*
 * Wraps the SDK's splash ad behind SplashAdapter in two phases: load() fetches the ad without
 * showing it, and show() displays it in the request's container. SDK callbacks become dispatcher
 * events for load, failure, impression, click and dismissal, and isReady needs both a held ad and
 * a load callback. load() needs an Activity, and show() decides from AdManager's consent or the
 * config whether app downloads start without a confirm dialog.
 */
package com.norbenix.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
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

/**
 * Splash ad session adapter that wraps Tencent GDT SplashAD.
 */
public class SplashAdAdapter implements SplashAdapter {

    private static final org.e.c_2 logger = org.e.d_2.a(com.norbenix.config.ThriftFieldNames.LOG_TAG);
    private final AdEventTracker<AdEvent> dispatcher = new AdEventTracker<AdEvent>();
    private Context context;
    private ClientSettings config;
    /**
     * Held as Object, so show() only displays it after checking that it is a SplashAD.
     */
    private Object splashAd;
    /**
     * Host from the config; empty or the text "null" is replaced by the default zone.
     */
    private String zone;
    private Long ttl;
    private boolean loaded;

    /**
     * Resolves the Activity from the caller's own context, stores config values, then creates the
     * splash ad and fetches it only; the result arrives through the SDK listener.
     */
    @Override
    public void load(Context context, AdRequest2 request, Map<String, Object> metadata, final AdCallback<AdEvent> listener) {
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
        // Without an Activity no SDK ad is created, so splashAd stays null and the load fails with
        // code 100009.
        if (!(activity instanceof Activity)) {
            dispatcher.onLoadFailed(this, 100009);
            return;
        }
        Activity activity1 = (Activity) activity;
        String placementId = this.config.getAddress();
        this.zone = this.config.getHost();
        // The text "null" is treated as empty, ignoring case, so a config that holds it literally
        // still gets the default zone.
        if (TextUtils.isEmpty(zone) || "null".equalsIgnoreCase(zone)) {
            zone = ThriftFieldNames.DEFAULT_ZONE;
        }
        SplashAD ad = new SplashAD(activity1, placementId, new SplashADListener() {
            @Override
            public void onNoAD(AdError adError) {
                dispatcher.onLoadFailed(SplashAdAdapter.this, adError.getErrorCode());
            }

            @Override
            public void onADPresent() {
            }

            @Override
            public void onADTick(long l) {
            }

            @Override
            public void onADExposure() {
                dispatcher.onImpression(SplashAdAdapter.this);
            }

            @Override
            public void onADClicked() {
                dispatcher.onClicked(SplashAdAdapter.this);
            }

            @Override
            public void onADDismissed() {
                // Dismissal is reported as close, whether the user skipped the ad or it timed out.
                dispatcher.onClosed(SplashAdAdapter.this);
            }

            @Override
            public void onADLoaded(long l) {
                loaded = true;
                dispatcher.onLoaded(SplashAdAdapter.this);
            }
        }, config.getTimeoutMillis() > 0 ? (int) config.getTimeoutMillis() : 0);
        // Fetching without showing keeps the splash hidden until show() passes a container.
        ad.fetchAdOnly();
        this.splashAd = ad;
    }

    /* ---- Ad lifecycle ---- */

    @Override
    public boolean isReady() {
        return this.splashAd != null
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
        // The request ID and show listener are set before the null check, so a show failure
        // reaches this listener.
        dispatcher.setRequestId(request != null ? request.getUnitId() : null);
        dispatcher.setSecondListener(listener);
        Object wrapped = this.splashAd;
        if (wrapped == null) {
            // Reached when load never created an ad or destroy() already ran; fails with code
            // 100008.
            dispatcher.onShowFailed(this, 100008);
            return;
        }
        if (wrapped instanceof SplashAD) {
            SplashAD ad = (SplashAD) wrapped;
            AdManager manager = AdManager.getInstance(context);
            // A non-null consent from AdManager decides by itself; only when it is null does the
            // config's auto-confirm flag apply. For example, consent false skips the silent
            // listener even when the config flag is true.
            Boolean autoConfirm = manager.getConsent();
            if (autoConfirm != null ? autoConfirm : config.isAutoDownloadConfirm()) {
                ad.setDownloadConfirmListener(com.norbenix.ads.download.DownloadConfirmListeners.SILENT);
            }
            // Show-requested is reported only when the held object is a SplashAD and was actually
            // shown.
            ad.showAd(request.getContainer());
            dispatcher.onShowRequested(this);
        }
    }

    @Override
    public void destroy() {
        // Dropping the reference makes isReady false and makes any later show() fail with 100008.
        this.splashAd = null;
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
