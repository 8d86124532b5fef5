/*
 * Loads a native ad through AdbAdapter and later renders it into a container supplied by the
 * caller. load reads the client and ad settings from extras, records the mute default, ad unit and
 * ad size, and starts the request. Whichever loaded callback fires stores its ad object in
 * nativeAd, and that field also serves as the readiness flag. show picks a view factory and
 * renders the stored object with NativeAdRenderer according to its runtime type. It then attaches
 * the view to the container and binds an attach listener using the logger and the main-thread
 * handler. Events from the adapter listener and the attach listener both go to one AdEventTracker.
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
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.NativeAdMapper;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.norbenix.AdCallback;
import com.norbenix.AdEvent;
import com.norbenix.AdRequest2;
import com.norbenix.NativeAd2;
import com.norbenix.config.ClientConfig;
import com.norbenix.config.ClientSettings;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.AdEventTracker;
import com.norbenix.util.AdUtils;
import com.norbenix.util.ViewUtils;
import com.norbenix.view.NativeAdViewFactory;

import java.util.Map;

public class AdbNativeLoader implements NativeAd2 {
    private static final org.e.c_2 logger = org.e.d_2.a(ThriftFieldNames.LOGGER_NAME);
    /**
     * This Handler runs on the main looper, is shared by all instances and is only handed to
     * bindAttachListener.
     */
    private static final Handler AD_FORMAT = new Handler(Looper.getMainLooper());
    private final AdEventTracker<AdEvent> dispatcher = new AdEventTracker<>();
    private final MediationNativeAdapter adapter = new AdbAdapter();
    /**
     * Holds a NativeAdMapper, a UnifiedNativeAdMapper or a NativeCustomTemplateAd, depending on
     * which loaded callback ran; null means nothing is loaded.
     */
    private Object nativeAd;
    private ClientSettings config;

    /**
     * Default mute value for show, taken from getAutoRefresh() in load; the request's
     * getPersonalized() overrides it when that is non-null.
     */
    private boolean muted = false;
    private String adUnitId;
    /**
     * Size used to build the fallback banner factory in show when the request supplies no format.
     */
    private AdSize adSize;

    @Override
    public void load(Context context, AdRequest2 request, Map<String, Object> extras, AdCallback<AdEvent> callback) {
        ClientConfig clientConfig = AdUtils.getAdDetails(extras);
        config = AdUtils.getAdMetadata(extras);
        Bundle bundle = new Bundle();
        bundle.putString("pubid", config.getAddress());
        muted = clientConfig.getAutoRefresh();
        adUnitId = config.getZone();
        // The region string is parsed into a size, with MEDIUM_RECTANGLE passed as the fallback.
        adSize = AdUtils.parseAdSize(config.getRegion(), AdSize.MEDIUM_RECTANGLE);
        dispatcher.setFirstListener(callback);
        dispatcher.updateConfig(extras);
        dispatcher.onLoadRequested(this);
        final long start = SystemClock.elapsedRealtime();
        adapter.requestNativeAd(context, new MediationNativeListener() {
            @Override
            public void onAdLoaded(MediationNativeAdapter mediationNativeAdapter, NativeAdMapper nativeAdMapper) {
                // Each loaded callback overwrites nativeAd, so the last one to fire decides which
                // renderer method show uses.
                nativeAd = nativeAdMapper;
                dispatcher.reportTimedEvent(AdbNativeLoader.this,SystemClock.elapsedRealtime() - start);
            }

            @Override
            public void onAdLoaded(MediationNativeAdapter mediationNativeAdapter, UnifiedNativeAdMapper unifiedNativeAdMapper) {
                nativeAd = unifiedNativeAdMapper;
               dispatcher.reportTimedEvent(AdbNativeLoader.this,SystemClock.elapsedRealtime() - start);
            }

            @Override
            public void zza(MediationNativeAdapter mediationNativeAdapter, NativeCustomTemplateAd nativeCustomTemplateAd) {
                nativeAd = nativeCustomTemplateAd;
               dispatcher.reportTimedEvent(AdbNativeLoader.this,SystemClock.elapsedRealtime() - start);
            }

            // This overload, which takes an extra string, is reported as a click rather than a
            // load.
            @Override
            public void zza(MediationNativeAdapter mediationNativeAdapter, NativeCustomTemplateAd nativeCustomTemplateAd, String s) {
               dispatcher.onClicked(AdbNativeLoader.this);
            }

            @Override
            public void onAdOpened(MediationNativeAdapter mediationNativeAdapter) {
            }

            @Override
            public void onAdClosed(MediationNativeAdapter mediationNativeAdapter) {
                dispatcher.onClosed(AdbNativeLoader.this);
            }

            @Override
            public void onAdClicked(MediationNativeAdapter mediationNativeAdapter) {
                dispatcher.onClicked(AdbNativeLoader.this);
            }

            @Override
            public void onAdImpression(MediationNativeAdapter mediationNativeAdapter) {
               dispatcher.onImpression(AdbNativeLoader.this);
            }

            @Override
            public void onAdLeftApplication(MediationNativeAdapter mediationNativeAdapter) {
                dispatcher.onLeftApplication(AdbNativeLoader.this);
            }

            @Override
            public void onVideoEnd(MediationNativeAdapter mediationNativeAdapter) {
            }

            @Override
            public void onAdFailedToLoad(MediationNativeAdapter mediationNativeAdapter, int error) {
                // A failure does not touch nativeAd, so isReady still reflects any earlier
                // successful load.
                long elapsed = SystemClock.elapsedRealtime() - start;
                dispatcher.reportDelayedEvent(AdbNativeLoader.this,error, elapsed);
            }
        }, bundle, AdUtils.createNativeMediationRequest(AdUtils.matchesPackageName(context,AdUtils.getCacheKey(extras))), new Bundle());

    }

    @Override
    public boolean isReady() {
        return nativeAd != null;
    }

    @Override
    public Object getValue(String tag) {
        if(ThriftFieldNames.CONFIG_KEY.equals(tag)) {
            return config;
        }
        if(ThriftFieldNames.AD_UNIT_ID_KEY.equals(tag)) {
            return adUnitId;
        }
        return null;
    }

    @Override
    public void show(AdRequest2 request, AdCallback<AdEvent> callback) {
        // show returns silently, with no event, when nothing is loaded, the request or its
        // container is null, no factory is available, or rendering yields no view.
        if (nativeAd == null || request == null) {
            return;
        }
        final ViewGroup container = request.getContainer();
        if (container == null) {
            return;
        }
        NativeAdViewFactory builder;
        // A factory from the request takes priority; otherwise a banner factory is built from the
        // container's context and the adSize chosen in load.
        if (request.getFormat() != null) {
            builder = request.getFormat();
        } else {
            builder = AdRequest2.createBanner(container.getContext(), adSize);
        }
        if (builder == null) {
            return;
        }
        // The listeners are set only after the early checks pass, so a silent return above leaves
        // the previous show callback in place.
        dispatcher.setRequestId(request != null ? request.getUnitId() : null);
        dispatcher.setSecondListener(callback);
        NativeAdRenderer renderer = new NativeAdRenderer();
        View nativeView = null;
        // Dispatch by runtime type covers the three kinds load can store; any other object leaves
        // nativeView null and show returns.
        if (nativeAd instanceof NativeAdMapper) {
            NativeAdMapper nativeAdMapper = (NativeAdMapper) nativeAd;
            nativeView = renderer.createMapperView(builder, container, nativeAdMapper);
        } else if (nativeAd instanceof UnifiedNativeAdMapper) {
            UnifiedNativeAdMapper nativeAdMapper = (UnifiedNativeAdMapper) nativeAd;
            nativeView = renderer.createUnifiedMapperView(builder, container, nativeAdMapper);
        } else if (nativeAd instanceof NativeCustomTemplateAd) {
            NativeCustomTemplateAd nativeAdMapper = (NativeCustomTemplateAd) nativeAd;
            nativeView = renderer.createCustomTemplateView(builder, container, nativeAdMapper);
        }
        if (nativeView == null) {
            return;
        }
        dispatcher.onShowRequested(this);
        // isCloseable makes the container visible, and isAutoplay removes the container's other
        // children so that only nativeView remains.
        if (request.isCloseable()) {
            container.setVisibility(View.VISIBLE);
        }
        if (request.isAutoplay()) {
            ViewUtils.removeOtherViews(container, nativeView);
        }
        // If the view is already a child of this container, binding and re-adding are skipped, so
        // a repeated show does not bind the attach listener again.
        if (nativeView.getParent() != container) {
            // For example, getPersonalized() returning false gives mute false even when muted is
            // true, and a null return falls back to muted.
            boolean mute = request.getPersonalized() != null ? request.getPersonalized() : muted;
            AdUtils.bindAttachListener(logger, AD_FORMAT, nativeView, this, dispatcher, mute,null);
            // The view is detached from any previous parent first, because Android throws
            // IllegalStateException when a View that still has a parent is added to another
            // ViewGroup.
            ViewUtils.removeFromParent(nativeView);
            container.addView(nativeView);
        }
    }


    @Override
    public void destroy() {
        adapter.onDestroy();
        // With nativeAd cleared, isReady returns false and show returns at its first check.
        nativeAd = null;
        dispatcher.clearListeners();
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
