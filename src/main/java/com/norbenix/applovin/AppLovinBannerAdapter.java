/*
 * Serves banners through the Google mediation ApplovinAdapter. load reads the client config from
 * the extras, builds the server parameter bundle and asks the adapter for a banner. Its listener
 * sets the loaded flag and reports load, click, close and leave events through the AdEventTracker,
 * which holds the load callback from load and the show callback from show. show attaches the
 * adapter's banner view to the request's fallback container, so load must come first. pause and
 * resume are forwarded to the adapter, and destroy tears it down and detaches the listeners.
 */
package com.norbenix.applovin;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.ApplovinAdapter;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.norbenix.AdCallback;
import com.norbenix.AdEvent;
import com.norbenix.AdRequest2;
import com.norbenix.BannerAd;
import com.norbenix.config.ClientConfig;
import com.norbenix.config.ClientConfig2;
import com.norbenix.config.ClientSettings;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.AdEventTracker;
import com.norbenix.util.AdUtils;
import com.norbenix.util.ViewUtils;

import org.e.d_2;
import org.e.c_2;

import java.util.Map;

public class AppLovinBannerAdapter implements BannerAd {

    /**
     * The logger is passed to AdUtils.bindAttachListener when the banner is attached.
     */
    private static final c_2 LOG = d_2.a(ThriftFieldNames.LOGGER_NAME);

    /**
     * This main-looper Handler is shared by all instances and handed to bindAttachListener along
     * with the banner view.
     */
    private static final Handler AD_TYPE = new Handler(Looper.getMainLooper());
    private final AdEventTracker<AdEvent> adEventTracker = new AdEventTracker<>();
    private final MediationBannerAdapter adapter = new ApplovinAdapter();
    /**
     * loaded becomes true only in onAdLoaded and is reset by destroy; isReady returns it.
     */
    private boolean loaded = false;

    private ClientSettings adConfig;
    private String adId;
    /**
     * autoRefresh comes from the client config and is used in show as the personalized flag when
     * the request sets none.
     */
    private boolean autoRefresh = false;

    @Override
    public void load(Context context, AdRequest2 request, Map<String, Object> extras, AdCallback<AdEvent> callback) {
        ClientConfig2 clientConfig2 = AdUtils.getAdInfo(extras);
        ClientConfig clientConfig = AdUtils.getAdDetails(extras);
        adConfig = AdUtils.getAdMetadata(extras);
        // When the user-agent value is empty, the load fails at once with 100001 and no request is
        // made; the tracker is left unconfigured.
        if (TextUtils.isEmpty(clientConfig2.getUserAgent())) {
            callback.onLoadFailed(this, 100001);
            return;
        }

        Bundle bundle = new Bundle();
        // The getUserAgent value is sent as the SDK key, the config address as the zone id and the
        // unit id as the placement. These key strings match AppLovinSdkHelper.BundleKeys.
        bundle.putString("sdkKey", clientConfig2.getUserAgent());
        bundle.putString("zone_id", adConfig.getAddress());
        bundle.putString("placement", request.getUnitId());
        // The preferred title is parsed into an AdSize, with MEDIUM_RECTANGLE as the fallback.
        AdSize requestedSize = AdUtils.parseAdSize(AdUtils.getPreferredTitle(extras), AdSize.MEDIUM_RECTANGLE);
        autoRefresh = clientConfig.getAutoRefresh();
        // adId holds the config zone and is returned by getValue under AD_ID_KEY.
        adId = adConfig.getZone();

        adEventTracker.setFirstListener(callback);
        adEventTracker.updateConfig(extras);
        adEventTracker.setOwner(this);
        // elapsedRealtime is monotonic, so reported load times ignore wall-clock changes; for
        // example, a start at 500 and a callback at 1200 reports 700 ms.
        final long startTime = SystemClock.elapsedRealtime();
        adapter.requestBannerAd(context, new MediationBannerListener() {
            @Override
            public void onAdLoaded(MediationBannerAdapter mediationBannerAdapter) {
                // Set loaded flag for further checks.
                loaded = true;
                // Report that event is loaded.
                adEventTracker.reportTimedEvent(AppLovinBannerAdapter.this, SystemClock.elapsedRealtime() - startTime);
            }

            @Override
            public void onAdFailedToLoad(MediationBannerAdapter mediationBannerAdapter, int i) {
                // Report the load failure with the network's error code.
                adEventTracker.reportDelayedEvent(AppLovinBannerAdapter.this, i, SystemClock.elapsedRealtime() - startTime);
            }

            @Override
            public void onAdOpened(MediationBannerAdapter mediationBannerAdapter) {
            }

            @Override
            public void onAdClosed(MediationBannerAdapter mediationBannerAdapter) {
                // Report action on closed ad.
                adEventTracker.onClosed(AppLovinBannerAdapter.this);
            }

            @Override
            public void onAdLeftApplication(MediationBannerAdapter mediationBannerAdapter) {
                // Report that the user left the application.
                adEventTracker.onLeftApplication(AppLovinBannerAdapter.this);
            }

            @Override
            public void onAdClicked(MediationBannerAdapter mediationBannerAdapter) {
                // Report action on click ad.
                adEventTracker.onClicked(AppLovinBannerAdapter.this);
            }

            @Override
            public void zza(MediationBannerAdapter mediationBannerAdapter, String s, String s1) {

            }
        }, bundle, requestedSize, AdUtils.createMediationRequest(false), new Bundle());

    }

    @Override
    public boolean isReady() {
        return loaded;
    }

    /**
     * Returns the settings under CONFIG_KEY and the zone under AD_ID_KEY, and null for any other
     * key; both values are null before load.
     */
    @Override
    public Object getValue(String key) {
        if (ThriftFieldNames.CONFIG_KEY.equals(key)) {
            return adConfig;
        }
        if (ThriftFieldNames.AD_ID_KEY.equals(key)) {
            return adId;
        }
        return null;
    }

    @Override
    public void show(AdRequest2 request, AdCallback<AdEvent> callback) {
        // Without a fallback container, show does nothing and the show callback is never
        // registered.
        final ViewGroup container = request.getFallbackContainer();
        if (container == null) {
            return;
        }
        adEventTracker.setRequestId(request != null ? request.getUnitId() : null);
        adEventTracker.setSecondListener(callback);
        final View view = adapter.getBannerView();
        // A closeable request makes the container visible before the banner is added.
        if (request.isCloseable()) {
            container.setVisibility(View.VISIBLE);
        }
        // For autoplay requests, every other child is removed from the container and the banner is
        // kept.
        if (request.isAutoplay()) {
            ViewUtils.removeOtherViews(container, view);
        }
        // If the banner is already in this container, show returns early, so the attach listener
        // is not bound twice.
        if (view.getParent() == container) {
            return;
        }
        // An explicit personalized value on the request wins; for example, null falls back to the
        // autoRefresh value from load.
        boolean personalized = request.getPersonalized() != null ? request.getPersonalized() : autoRefresh;
        AdUtils.bindAttachListener(LOG, AD_TYPE, view, this, adEventTracker, personalized, null);
        // The banner is detached from any earlier parent first, because addView throws for a view
        // that already has a parent.
        ViewUtils.removeFromParent(view);
        container.addView(view);
    }

    @Override
    public void destroy() {
        // Cleanup ad reference.
        adapter.onDestroy();
        // Resetting loaded makes isReady false after teardown.
        loaded = false;
        adEventTracker.clearListeners();
    }

    @Override
    public void pause() {
        adapter.onPause();
    }

    @Override
    public void resume() {
        adapter.onResume();
    }
}
