/*
 * Wraps the MoPub mediation banner adapter behind the BannerAd interface. load reads the ad
 * configuration from the overflow map, sends the configured address as the "adUnitId" server
 * parameter, and starts an asynchronous request. The request's listener marks the banner loaded
 * and forwards timings, clicks and closing to a shared event tracker. show then takes the banner
 * view from the same adapter instance and places it in the request's fallback container. show
 * relies on load having stored the personalization default, and destroy releases the adapter and
 * clears the tracker.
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
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.mopub.mobileads.dfp.adapters.MoPubAdapter;
import com.norbenix.AdEvent;
import com.norbenix.AdRequest2;
import com.norbenix.BannerAd;
import com.norbenix.config.ClientConfig;
import com.norbenix.config.ClientSettings;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.AdEventTracker;
import com.norbenix.util.AdUtils;
import com.norbenix.util.ViewUtils;
import org.e.c_2;
import org.e.d_2;

import java.util.Map;

@SuppressWarnings("ConstantConditions")
public class MoPubBannerAdapter implements BannerAd {
    /**
     * Main-looper handler passed to AdUtils.bindAttachListener in show, so anything it posts runs
     * on the UI thread.
     */
    private static final c_2 log = d_2.a(ThriftFieldNames.LOG_NAME);
    private static final Handler TAG = new Handler(Looper.getMainLooper());

    /**
     * Configuration de la publicite.
     */
    private ClientSettings adConfig;

    /**
     * Identificateur d'unite (zone) de la banniere.
     */
    private String adUnitId;

    /**
     * Indiquer si la banniere est chargee.
     */
    private boolean loaded = false;

    /**
     * Ecouteurs d'evenements de la publicite.
     */
    private final AdEventTracker<AdEvent> listeners = new AdEventTracker<AdEvent>();

    /**
     * Indiquer si l'on est en mode test.
     */
    private boolean testMode = false;

    /**
     * Adapter de banniere.
     */
    private final MediationBannerAdapter bannerAdapter = new MoPubAdapter();

    /**
     * Demarrer une requete de banniere.
     */
    @Override
    public void load(Context context, AdRequest2 request, Map<String, Object> overFlow, com.norbenix.AdCallback<AdEvent> callback) {
        // Obtenir les parametres de la publicite.
        ClientConfig adDetails = AdUtils.getAdDetails(overFlow);
        // The configuration is kept for getValue; its address becomes the unit id sent to MoPub,
        // while its zone is stored separately as adUnitId.
        adConfig = AdUtils.getAdMetadata(overFlow);

        // Passer les parametres de la publicite.
        Bundle serverParams = new Bundle();
        serverParams.putString("adUnitId", adConfig.getAddress());

        // Deduire la taille de la banniere.
        AdSize adSize = AdUtils.parseAdSize(AdUtils.getPreferredTitle(overFlow), AdSize.MEDIUM_RECTANGLE);

        // Stocker l'etat de la publicite
        testMode = adDetails.getAutoRefresh();
        adUnitId = adConfig.getZone();

        // Configurer l'ecouteur
        listeners.setFirstListener(callback);
        // The tracker gets the load callback, the overflow configuration and its owner before the
        // request starts, so every listener callback below reports through a configured tracker.
        listeners.updateConfig(overFlow);
        listeners.setOwner(this);

        // Lancer le chargement
        final long localStartTime = SystemClock.elapsedRealtime();
        // The callbacks compute elapsed time from localStartTime, captured just before the
        // request; for example, a start at 1000 ms and a load at 1200 ms reports 200.
        bannerAdapter.requestBannerAd(context, new MediationBannerListener() {
            @Override
            public void zza(MediationBannerAdapter adapter, String errCode, String errMessage) {
            }

            @Override
            public void onAdLoaded(MediationBannerAdapter mediationBannerAdapter) {
                // Only success sets this flag, and only destroy resets it; isReady simply returns
                // it.
                loaded = true;
                listeners.reportTimedEvent(MoPubBannerAdapter.this, SystemClock.elapsedRealtime() - localStartTime);
            }

            @Override
            public void onAdFailedToLoad(MediationBannerAdapter mediationBannerAdapter, int errorCode) {
                // A failure reports the adapter's integer error code with the elapsed time and
                // leaves loaded untouched.
                listeners.reportDelayedEvent(MoPubBannerAdapter.this, errorCode, SystemClock.elapsedRealtime() - localStartTime);
            }

            @Override
            public void onAdOpened(MediationBannerAdapter mediationBannerAdapter) {
            }

            @Override
            public void onAdClosed(MediationBannerAdapter mediationBannerAdapter) {
                listeners.onClosed(MoPubBannerAdapter.this);
            }

            @Override
            public void onAdLeftApplication(MediationBannerAdapter mediationBannerAdapter) {
                listeners.onLeftApplication(MoPubBannerAdapter.this);
            }

            @Override
            public void onAdClicked(MediationBannerAdapter mediationBannerAdapter) {
                listeners.onClicked(MoPubBannerAdapter.this);
            }
        }, serverParams, adSize, AdUtils.createMediationRequest(AdUtils.getTestMode(overFlow)), new Bundle());
    }

    /**
     * Indiquer si la banniere est chargee.
     */
    @Override
    public boolean isReady() {
        return loaded;
    }

    /**
     * Obtenir une valeur de la banniere.
     * @param name Nom de la valeur
     */
    @Override
    public Object getValue(String name) {
        // Only the configuration and ad unit keys are answered; any other name, null included,
        // yields null.
        if (ThriftFieldNames.METADATA_CONFIG.equals(name)) {
            return adConfig;
        }

        if (ThriftFieldNames.METADATA_AD_UNIT.equals(name)) {
            return adUnitId;
        }

        return null;
    }

    /**
     * Inserer la banniere dans une interface graphique.
     * @param request Requete de la banniere
     * @param callback Ecouteur a declencher
     */
    @Override
    public void show(AdRequest2 request, com.norbenix.AdCallback<AdEvent> callback) {
        // Without a fallback container there is nowhere to place the banner, so show returns
        // before registering the callback.
        ViewGroup fallback = request.getFallbackContainer();
        if (fallback == null) {
            return;
        }

        // The show callback becomes the tracker's second listener, next to the load callback set
        // in load.
        listeners.setRequestId((request != null) ? request.getUnitId() : null);
        listeners.setSecondListener(callback);
        final View adView = bannerAdapter.getBannerView();

        if (request.isCloseable()) {
            fallback.setVisibility(View.VISIBLE);
        }

        if (request.isAutoplay()) {
            ViewUtils.removeOtherViews(fallback, adView);
        }

        View currentView = adView;
        // If the banner already sits in this container, show stops here, so repeated calls neither
        // re-bind the attach listener nor re-add the view.
        if (currentView.getParent() == fallback) {
            return;
        }

        // An explicit personalized flag on the request wins, and null falls back to the flag
        // stored by load; for example, a null request flag and a stored true give true.
        boolean adPersonalization = (request.getPersonalized() != null) ? request.getPersonalized() : testMode;
        AdUtils.bindAttachListener(log, TAG, adView, this, listeners, adPersonalization, null);
        // The view is detached from any previous parent first, because Android refuses to add a
        // view that already has a parent.
        ViewUtils.removeFromParent(currentView);

        fallback.addView(adView);
    }

    /**
     * Detruire l'adapter.
     */
    @Override
    public void destroy() {
        // The adapter is released first, then isReady turns false and the tracker's listeners are
        // cleared.
        bannerAdapter.onDestroy();
        loaded = false;
        listeners.clearListeners();
    }

    /**
     * Mettre en pause l'adapter.
     */
    @Override
    public void pause() {
        bannerAdapter.onPause();
    }

    /**
     * Reprendre l'adapter.
     */
    @Override
    public void resume() {
        bannerAdapter.onResume();
    }
}
