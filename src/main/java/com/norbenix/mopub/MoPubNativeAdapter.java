/*
 * Wraps the MoPub mediation adapter as a native ad. load reads the configuration from the overflow
 * map, derives a size from the configured region and requests a native ad. Whichever load callback
 * delivers a result stores it in nativeAd, and isReady tests that field. show picks a view
 * factory, renders the stored result through NativeAdViewRenderer according to its runtime type,
 * and inserts the view into the request's container. The attach listener is bound only when the
 * view is not already there. destroy drops the stored result and clears the tracker.
 */
package com.norbenix.mopub;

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
import com.mopub.mobileads.dfp.adapters.MoPubAdapter;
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
import org.e.c_2;
import org.e.d_2;

import java.util.Map;

@SuppressWarnings("ConstantConditions")
public class MoPubNativeAdapter implements NativeAd2 {
    private static final c_2 log = d_2.a(ThriftFieldNames.LOG_NAME);
    /**
     * Main-looper handler given to AdUtils.bindAttachListener in show, so anything it posts runs
     * on the UI thread.
     */
    private static final Handler TAG = new Handler(Looper.getMainLooper());

    /**
     * URI de la publicite (fournisseur specifique).
     */
    private String adUnitId;

    /**
     * Configuration de la publicite.
     */
    private ClientSettings adConfig;

    /**
     * Taille de la banniere de publicite.
     */
    private AdSize adSize;

    /**
     * Mapper de publicite native ou publicite personnalisee chargee.
     */
    private Object nativeAd;

    /**
     * Ecouteurs d'evenements de la publicite.
     */
    private final AdEventTracker<AdEvent> listeners = new AdEventTracker<AdEvent>();

    /**
     * Indiquer si l'on est en mode test.
     */
    private boolean testMode = false;

    /**
     * Adapter de publicites natives.
     */
    private final MediationNativeAdapter nativeAdapter = new MoPubAdapter();

    /**
     * Demarrer une requete de publicite.
     */
    @Override
    public void load(Context context, AdRequest2 request, Map<String, Object> overFlow, com.norbenix.AdCallback<AdEvent> callback) {
        // Both configuration objects come from the overflow map. adDetails only supplies the flag
        // that show uses when the request gives no personalization value.
        ClientConfig adDetails = AdUtils.getAdDetails(overFlow);
        adConfig = AdUtils.getAdMetadata(overFlow);

        // Passer les parametres de la publicite.
        Bundle serverParams = new Bundle();
        // The configured address is what MoPub receives as its unit id; the zone stored below is
        // only returned by getValue.
        serverParams.putString("adUnitId", adConfig.getAddress());

        // Obtenir et stocker des parametres essentiels
        testMode = adDetails.getAutoRefresh();
        adUnitId = adConfig.getZone();
        // MEDIUM_RECTANGLE is the fallback passed to parseAdSize. show uses this size only when
        // the request provides no format of its own.
        adSize = AdUtils.parseAdSize(adConfig.getRegion(), AdSize.MEDIUM_RECTANGLE);

        listeners.setFirstListener(callback);
        listeners.updateConfig(overFlow);
        listeners.setOwner(this);

        // Every load callback measures from this instant; for example, a start at 2000 ms and a
        // result at 2350 ms reports 350.
        final long localStartTime = SystemClock.elapsedRealtime();
        nativeAdapter.requestNativeAd(context, new MediationNativeListener() {
            public void onAdFailedToLoad(MediationNativeAdapter adapter, int errorCode) {
                // A failure reports the error code and elapsed time but does not clear nativeAd,
                // so a result from an earlier load still counts as ready.
                listeners.reportDelayedEvent(MoPubNativeAdapter.this, errorCode, SystemClock.elapsedRealtime() - localStartTime);
            }

            public void onAdLoaded(MediationNativeAdapter adapter, NativeAdMapper mapper) {
                // Retirer la vue media du mapper.
                mapper.setMediaView(null);
                // Storing a result is what makes isReady true. Three callbacks store one, and a
                // later result replaces an earlier one.
                nativeAd = mapper;
                listeners.reportTimedEvent(MoPubNativeAdapter.this, SystemClock.elapsedRealtime() - localStartTime);
            }

            public void onAdLoaded(MediationNativeAdapter adapter, UnifiedNativeAdMapper mapper) {
                // A unified mapper is stored as is, but NativeAdViewRenderer returns null for it,
                // so show ends without inserting anything.
                nativeAd = mapper;
                listeners.reportTimedEvent(MoPubNativeAdapter.this, SystemClock.elapsedRealtime() - localStartTime);
            }

            @Override
            public void onAdOpened(MediationNativeAdapter mediationNativeAdapter) {
            }

            @Override
            public void onAdClosed(MediationNativeAdapter mediationNativeAdapter) {
                listeners.onClosed(MoPubNativeAdapter.this);
            }

            @Override
            public void onAdLeftApplication(MediationNativeAdapter mediationNativeAdapter) {
                listeners.onLeftApplication(MoPubNativeAdapter.this);
            }

            @Override
            public void onAdClicked(MediationNativeAdapter mediationNativeAdapter) {
                listeners.onClicked(MoPubNativeAdapter.this);
            }

            public void zza(MediationNativeAdapter adapter, NativeCustomTemplateAd mapper) {
                // A custom template result is stored and reported as loaded the same way, and the
                // renderer also returns null for it.
                nativeAd = mapper;
                listeners.reportTimedEvent(MoPubNativeAdapter.this, SystemClock.elapsedRealtime() - localStartTime);
            }

            public void zza(MediationNativeAdapter adapter, NativeCustomTemplateAd mapper, String str) {
                // This overload only reports a click and stores nothing.
                listeners.onClicked(MoPubNativeAdapter.this);
            }

            @Override
            public void onVideoEnd(MediationNativeAdapter mediationNativeAdapter) {
            }

            @Override
            public void onAdImpression(MediationNativeAdapter mediationNativeAdapter) {
                // Impressions are forwarded to the tracker.
                listeners.onImpression(MoPubNativeAdapter.this);
            }
        }, serverParams, AdUtils.createNativeMediationRequest(AdUtils.getTestMode(overFlow)), new Bundle());
    }

    /**
     * Indiquer si la publicite native est chargee.
     */
    @Override
    public boolean isReady() {
        return nativeAd != null;
    }

    /**
     * Obtenir une valeur de la publicite.
     * @param name Nom de la valeur
     */
    @Override
    public Object getValue(String name) {
        // Only the configuration and ad unit keys are answered; any other name yields null.
        if (ThriftFieldNames.METADATA_CONFIG.equals(name)) {
            return adConfig;
        }

        if (ThriftFieldNames.METADATA_AD_UNIT.equals(name)) {
            return adUnitId;
        }

        return null;
    }

    /**
     * Inserer la publicite native dans une interface utilisateur.
     */
    @Override
    public void show(AdRequest2 request, com.norbenix.AdCallback<AdEvent> callback) {
        // Nothing is shown without a stored result or a request, and the show callback is not
        // registered on these early exits.
        if ((nativeAd == null) || (request == null)) {
            return;
        }

        ViewGroup container = request.getContainer();
        if (container == null) {
            return;
        }

        NativeAdViewFactory viewFactory;
        // A format supplied by the request takes priority. Otherwise a factory is built from the
        // container's context and the size stored by load.
        if (request.getFormat() != null) {
            viewFactory = request.getFormat();
        } else {
            viewFactory = AdRequest2.createBanner(container.getContext(), adSize);
        }

        if (viewFactory == null) {
            return;
        }

        // The show callback is registered only once a container and a view factory exist.
        listeners.setRequestId((request != null) ? request.getUnitId() : null);
        listeners.setSecondListener(callback);
        NativeAdViewRenderer viewRenderer = new NativeAdViewRenderer();

        View adView = null;
        // Dispatch goes by the runtime type of the stored result. With the renderer used here only
        // app-install mappers produce a view, and every other result ends at the null check below.
        if (nativeAd instanceof NativeAdMapper) {
            adView = viewRenderer.createMapperView(viewFactory, container, (NativeAdMapper) nativeAd);
        } else if (nativeAd instanceof UnifiedNativeAdMapper) {
            adView = viewRenderer.createUnifiedMapperView(viewFactory, container, (UnifiedNativeAdMapper) nativeAd);
        } else if (nativeAd instanceof NativeCustomTemplateAd) {
            adView = viewRenderer.createCustomTemplateView(viewFactory, container, (NativeCustomTemplateAd) nativeAd);
        }

        if (adView == null) {
            return;
        }

        // onShowRequested is reported as soon as a view exists, before visibility changes and
        // placement, and even when the view is already in the container.
        listeners.onShowRequested(this);
        if (request.isCloseable()) {
            container.setVisibility(View.VISIBLE);
        }

        if (request.isAutoplay()) {
            ViewUtils.removeOtherViews(container, adView);
        }

        View currentView = adView;
        // If the view already sits in this container, show stops here, so the attach listener is
        // not bound twice.
        if (currentView.getParent() == container) {
            return;
        }

        // An explicit personalized flag on the request wins; null falls back to the flag stored by
        // load, so null with a stored false gives false.
        boolean adPersonalization = (request.getPersonalized() != null) ? request.getPersonalized() : testMode;
        AdUtils.bindAttachListener(log, TAG, adView, this, listeners, adPersonalization, null);
        // The view is detached from any previous parent first, because Android refuses to add a
        // view that already has a parent.
        ViewUtils.removeFromParent(currentView);
        container.addView(adView);
    }

    /**
     * Detruire l'adapter.
     */
    @Override
    public void destroy() {
        // After destroy, isReady returns false until a new load stores a result.
        nativeAdapter.onDestroy();
        nativeAd = null;
        listeners.clearListeners();
    }

    /**
     * Mettre en pause l'adapter.
     */
    @Override
    public void pause() {
        nativeAdapter.onPause();
    }

    /**
     * Reprendre l'adapter.
     */
    @Override
    public void resume() {
        nativeAdapter.onResume();
    }
}
