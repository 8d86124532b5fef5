/*
 * Loads a Google banner through AdbAdapter and, on show, attaches the banner view to a container,
 * reporting events through an AdEventTracker. load turns the ad metadata into server parameters
 * and picks a size from the preferred title, with a default that depends on the sub-type. It
 * registers the caller's listener before making the request. The mediation listener sets the
 * loaded flag and maps callbacks to tracker events. show places the banner view in the request's
 * fallback container and binds an attach listener using the autoShow setting.
 */
package com.norbenix.admob;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.norbenix.AdCallback;
import com.norbenix.AdEvent;
import com.norbenix.AdRequest2;
import com.norbenix.BannerAd;
import com.norbenix.config.ClientConfig;
import com.norbenix.config.ClientSettings;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.AdEventTracker;
import com.norbenix.util.AdUtils;
import com.norbenix.util.ViewUtils;

import java.util.Map;

public class AdbBannerAd implements BannerAd {
    private static final org.e.c_2 logger = org.e.d_2.a(ThriftFieldNames.LOG_TAG);
    /**
     * Main-thread handler passed to the attach-listener binding.
     */
    private static final Handler AD_TYPE = new Handler(Looper.getMainLooper());

    private boolean loaded = false;
    private ClientSettings config;
    private final AdEventTracker<AdEvent> callbacks = new AdEventTracker<>();
    /**
     * One adapter per ad; load, show, pause, resume and destroy all act on it.
     */
    private final MediationBannerAdapter adapter = new AdbAdapter();
    /**
     * Default attach behaviour, taken from the client config's auto-refresh flag; a request's
     * personalized value overrides it in show.
     */
    private boolean autoShow = false;
    private String adId;

    @Override
    public void load(final Context context, AdRequest2 request, Map<String, Object> config, AdCallback<AdEvent> cb) {
        ClientConfig info = AdUtils.getAdDetails(config);
        this.config = AdUtils.getAdMetadata(config);
        Bundle extraInfo = new Bundle();
        extraInfo.putString("pubid", this.config.getAddress());
        extraInfo.putString(AdbAdapter.SUB_TYPE, this.config.getHost());
        // The second argument is the fallback handed to parseAdSize: 320x250 for native express,
        // otherwise the standard medium rectangle.
        AdSize adSize = AdUtils.parseAdSize(AdUtils.getPreferredTitle(config),
                AdbAdapter.SUB_TYPE_NATIVE_EXPRESS.equals(this.config.getHost()) ? new AdSize(320, 250) : AdSize.MEDIUM_RECTANGLE);
        autoShow = info.getAutoRefresh();
        adId = this.config.getZone();
        callbacks.setFirstListener(cb);
        callbacks.updateConfig(config);
        callbacks.onLoadRequested(this);
        final long startTime = SystemClock.elapsedRealtime();
        // Success sets loaded and reports the elapsed time. A failure reports the network's error
        // code with the elapsed time; for example, a failure after 1200 ms reports that code and
        // 1200.
        adapter.requestBannerAd(context, new MediationBannerListener() {

            @Override
            public void onAdLoaded(MediationBannerAdapter mediationBannerAdapter) {
                loaded = true;
                callbacks.reportTimedEvent(AdbBannerAd.this, SystemClock.elapsedRealtime() - startTime);
            }

            @Override
            public void onAdFailedToLoad(MediationBannerAdapter mediationBannerAdapter, int errorCode) {
                callbacks.reportDelayedEvent(AdbBannerAd.this, errorCode, SystemClock.elapsedRealtime() - startTime);
            }

            @Override
            public void onAdOpened(MediationBannerAdapter mediationBannerAdapter) {
            }

            @Override
            public void onAdClicked(MediationBannerAdapter mediationBannerAdapter) {
                callbacks.onClicked(AdbBannerAd.this);
            }

            @Override
            public void onAdLeftApplication(MediationBannerAdapter mediationBannerAdapter) {
                callbacks.onLeftApplication(AdbBannerAd.this);
            }

            @Override
            public void zza(MediationBannerAdapter mediationBannerAdapter, String callback, String additionalData) {
            }

            @Override
            public void onAdClosed(MediationBannerAdapter mediationBannerAdapter) {
                callbacks.onClosed(AdbBannerAd.this);
            }
        }, extraInfo, adSize, AdUtils.createMediationRequest(AdUtils.matchesPackageName(context, AdUtils.getCacheKey(config))), new Bundle());
    }

    @Override
    public boolean isReady() {
        return loaded;
    }

    @Override
    public Object getValue(String name) {
        if (ThriftFieldNames.KEY_AD_CONFIG.equals(name)) return config;
        if (ThriftFieldNames.KEY_ZONE.equals(name)) return adId;
        return null;
    }

    @Override
    public void destroy() {
        adapter.onDestroy();
        // Resets readiness, so the ad has to be loaded again after destroy.
        loaded = false;
        callbacks.clearListeners();
    }

    @Override
    public void pause() {
        adapter.onPause();
    }

    @Override
    public void resume() {
        adapter.onResume();
    }

    @Override
    public void show(AdRequest2 request, AdCallback<AdEvent> cb) {
        final ViewGroup viewGroup = request.getFallbackContainer();
        // Without a container, show returns before any listener is registered.
        if (viewGroup == null) return;
        callbacks.setRequestId(request != null ? request.getUnitId() : null);
        callbacks.setSecondListener(cb);
        View bannerView = adapter.getBannerView();

        // The container is made visible only for closeable requests; otherwise its visibility is
        // left as it is.
        if (request.isCloseable()) {
            viewGroup.setVisibility(View.VISIBLE);
        }
        if (request.isAutoplay()) {
            // Autoplay removes the container's other children, leaving the banner as the only
            // view.
            ViewUtils.removeOtherViews(viewGroup, bannerView);
        }
        // If the view is already in this container, show returns early, so a repeat show neither
        // binds a second attach listener nor adds the view again.
        if (bannerView.getParent() == viewGroup) return;
        // For example, a personalized value of false overrides an autoShow of true, while a null
        // value keeps the load-time setting.
        boolean autoShow = request.getPersonalized() != null ? request.getPersonalized() : this.autoShow;
        AdUtils.bindAttachListener(logger, AD_TYPE, bannerView, this, callbacks, autoShow, null);
        // The view is detached from any previous parent first, because Android rejects adding a
        // view that already has a parent.
        ViewUtils.removeFromParent(bannerView);
        viewGroup.addView(bannerView);
    }
}
