/*
 * Wraps a mediation native adapter so that a native ad can be loaded and later placed into a
 * caller's container. load reads its settings from the extras into fields and asks the adapter for
 * an ad. The anonymous listener stores whichever ad object arrives in nativeAd and forwards load,
 * failure, click, impression and close events through the shared dispatcher. show needs a load to
 * have delivered an ad first; it then picks a renderer method by the ad's runtime type, binds
 * attach tracking and adds the view. destroy drops the ad and the listeners, after which isReady
 * reports false.
 */
package com.norbenix.facebook;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.mediation.facebook.FbAdapter;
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

public class FbNativeAdAdapter implements NativeAd2 {

    private static final org.e.c_2 logger = org.e.d_2.a(ThriftFieldNames.LOG_TAG_FB_NATIVE);
    /**
     * Main-thread handler passed to AdUtils.bindAttachListener in show; it is static, so every
     * instance shares it.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Receives events from both phases: the load callback is its first listener, the show callback
     * its second, and destroy clears both.
     */
    private final AdEventTracker<AdEvent> dispatcher = new AdEventTracker<>();
    /**
     * Holds whichever object the listener delivered (NativeAdMapper, UnifiedNativeAdMapper or
     * NativeCustomTemplateAd); show branches on its runtime type and isReady only checks it for
     * null.
     */
    private Object nativeAd;
    /**
     * This field is never assigned; the load timing uses the local startTime in loadAd instead.
     */
    private long startTime;
    /**
     * Read from config.getMode() and handed to FbNativeViewRenderer as its pipe-delimited key
     * string, which decides which views become clickable.
     */
    private String adUnitId = null;
    /**
     * Used only when the request brings no format, to build a banner format; MEDIUM_RECTANGLE is
     * passed to the parser as the default.
     */
    private AdSize adSize = null;
    private ClientSettings config;
    private String placementId;
    /**
     * Value given to bindAttachListener whenever the request's getPersonalized() returns null.
     */
    private boolean testMode = false;
    private final MediationNativeAdapter mediationAdapter = new FbAdapter();

    @Override
    public void load(Context context, AdRequest2 request, Map<String, Object> extras, final AdCallback<AdEvent> callback) {
        final ClientConfig details = AdUtils.getAdDetails(extras);

        config = AdUtils.getAdMetadata(extras);
        Bundle bundle = new Bundle();
        // The settings address goes to the mediation adapter under the "pubid" key.
        bundle.putString("pubid", config.getAddress());

        testMode = details.getAutoRefresh();
        placementId = config.getZone();
        adSize = AdUtils.parseAdSize(config.getRegion(), AdSize.MEDIUM_RECTANGLE);
        adUnitId = config.getMode();

        dispatcher.setFirstListener(callback);

        dispatcher.updateConfig(extras);

        dispatcher.setOwner(this);

        // Captured by the listener, so every load or failure report carries milliseconds since
        // this point; a callback at 1200 ms after a start at 1000 ms reports 200.
        final long startTime = SystemClock.elapsedRealtime();

        mediationAdapter.requestNativeAd(context, new MediationNativeListener() {
            @Override
            public void onAdImpression(MediationNativeAdapter adapter){
                dispatcher.onImpression(FbNativeAdAdapter.this);
            }

            @Override
            public void zza(MediationNativeAdapter adapter, NativeCustomTemplateAd nca) {
                // Storing any delivered ad makes isReady true; each load variant below does the
                // same and reports the same elapsed time.
                nativeAd = nca;
                dispatcher.reportTimedEvent(FbNativeAdAdapter.this, SystemClock.elapsedRealtime() - startTime);
            }

            @Override
            public void zza(MediationNativeAdapter adapter, NativeCustomTemplateAd nca, String tplId) {
                // This three-argument variant is reported as a click, the same as onAdClicked.
                dispatcher.onClicked(FbNativeAdAdapter.this);
            }

            @Override
            public void onAdFailedToLoad(MediationNativeAdapter adapter, int errorCode){
                // A failure leaves nativeAd as it was and reports the adapter's error code with
                // the elapsed time.
                dispatcher.reportDelayedEvent(FbNativeAdAdapter.this, errorCode,SystemClock.elapsedRealtime() - startTime);
            }

            @Override
            public void onAdLeftApplication(MediationNativeAdapter adapter) {
                dispatcher.onLeftApplication(FbNativeAdAdapter.this);
            }
            @Override
            public void onVideoEnd(MediationNativeAdapter adapter) {

            }
            @Override
            public void onAdOpened(MediationNativeAdapter adapter) {
            }
            @Override
            public void onAdClicked(MediationNativeAdapter adapter) {
                dispatcher.onClicked(FbNativeAdAdapter.this);
            }
            @Override
            public void onAdLoaded(MediationNativeAdapter adapter, NativeAdMapper mapper) {
                nativeAd = mapper;
                dispatcher.reportTimedEvent(FbNativeAdAdapter.this, SystemClock.elapsedRealtime() - startTime);
            }
            @Override
            public void onAdLoaded(MediationNativeAdapter adapter, UnifiedNativeAdMapper mapper) {
                nativeAd = mapper;
                dispatcher.reportTimedEvent(FbNativeAdAdapter.this, SystemClock.elapsedRealtime() - startTime);
            }
                @Override
            public void onAdClosed(MediationNativeAdapter adapter) {
                dispatcher.onClosed(FbNativeAdAdapter.this);
            }


        }, bundle, AdUtils.createNativeMediationRequest(false), new Bundle());
    }

    @Override
    public boolean isReady() {
        return nativeAd != null;
    }

    @Override
    public Object getValue(String name) {
        // Only the settings object and the placement id are exposed; any other name yields null.
        if (ThriftFieldNames.EXTRA_CONFIG.equals(name)) {
            return config;
        } else if (ThriftFieldNames.EXTRA_PLACEMENT_ID.equals(name)) {
            return placementId;
        }
        return null;
    }

    @Override
    public void show(AdRequest2 request, AdCallback<AdEvent> callback) {
        // Sanity
        if (nativeAd == null || request == null) return;

        ViewGroup container = request.getContainer();
        // Every early return in show is silent: nothing reaches the dispatcher or the callback
        // when the ad, request, container or format is missing.
        if (container == null) {
            return;
        }

        View view = null;
        NativeAdViewFactory format = request.getFormat();
        if (format == null) {
            format = AdRequest2.createBanner(container.getContext(), adSize);
        }

        if (format == null) return; // No such ad format

        // The request id and show callback are attached only after those checks pass.
        dispatcher.setRequestId(request != null ? request.getUnitId() : null);
        dispatcher.setSecondListener(callback);

        // A new renderer is made on each show; its clickable-asset rules come from the adUnitId
        // read during load.
        FbNativeViewRenderer renderer = new FbNativeViewRenderer(adUnitId);

        // A NativeAdMapper goes through createMapperView, which branches again on the mapper
        // subtype.
        if (nativeAd instanceof NativeAdMapper) {
            view = renderer.createMapperView(format, container, (NativeAdMapper)nativeAd);
        } else if (nativeAd instanceof UnifiedNativeAdMapper) {
            view = renderer.createUnifiedMapperView(format, container, (UnifiedNativeAdMapper)nativeAd);
        } else if (nativeAd instanceof NativeCustomTemplateAd) {
            view = renderer.createCustomTemplateView(format, container, (NativeCustomTemplateAd)nativeAd);
        }

        // No views, so do nothing
        if (view == null) return;

        dispatcher.onShowRequested(this);

        if (request.isCloseable()) {
            container.setVisibility(View.VISIBLE);
        }

        if (request.isAutoplay()) {
            ViewUtils.removeOtherViews(container, view);
        }

        // Don't re-add the view if it is already in the same view-group
        if (view.getParent() == container) return;

        // The request's setting takes precedence over the configured one
        boolean useTestMode = request.getPersonalized() != null? request.getPersonalized(): testMode;

        // Reached only for a view not already in this container, so showing the same view again
        // does not bind a second attach listener.
        AdUtils.bindAttachListener(logger, HANDLER, view, this, dispatcher, useTestMode, null);

        // An Android view can have only one parent; detaching it first avoids the exception
        // addView throws for a view still held by another group.
        ViewUtils.removeFromParent(view);

        container.addView(view);
    }

    @Override
    public void destroy() {
        mediationAdapter.onDestroy();

        // With nativeAd null, isReady turns false and a later show returns at once until load
        // delivers a new ad.
        nativeAd = null;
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
