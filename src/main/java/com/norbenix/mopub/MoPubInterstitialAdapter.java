/*
 * Wraps the MoPub mediation adapter as an interstitial. load pulls the ad configuration and its
 * cache lifetime from the overflow map, sends the configured address as "adUnitId", and requests
 * an interstitial with an Activity derived from the given context. The request's listener records
 * success and forwards timings, clicks and closing to an event tracker. When the configured zone
 * is the reward zone, it also emits a reward on close. show displays only after a successful load
 * and reports a show failure otherwise.
 */
package com.norbenix.mopub;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.WindowManager;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.mopub.mobileads.dfp.adapters.MoPubAdapter;
import com.norbenix.AdEvent;
import com.norbenix.AdRequest2;
import com.norbenix.InterstitialAd2;
import com.norbenix.config.ClientSettings;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.AdEventTracker;
import com.norbenix.util.AdUtils;
import com.norbenix.util.Reward;

import java.util.Map;

public class MoPubInterstitialAdapter implements InterstitialAd2 {

    /**
     * Configuration de la publicite.
     */
    private ClientSettings adConfig;

    /**
     * Indiquer si la publicite est chargee.
     */
    private boolean loaded = false;

    /**
     * Ecouteurs d'evenements de la publicite.
     */
    private final AdEventTracker<AdEvent> listeners = new AdEventTracker<AdEvent>();

    /**
     * Adapter de publicites.
     */
    private final MediationInterstitialAdapter interstitialAdapter = new MoPubAdapter();

    /**
     * Duree de cache de la publicite.
     */
    private Long expiry;

    /**
     * Demarrer une requete d'interstitiel.
     */
    @Override
    public void load(Context context, AdRequest2 request, Map<String, Object> overFlow, com.norbenix.AdCallback<AdEvent> callback) {
        adConfig = AdUtils.getAdMetadata(overFlow);
        // Cache lifetime from the configuration, returned by getValue under the expiry key.
        expiry = adConfig.getCacheTtl();

        // Passer les parametres de la publicite.
        Bundle serverParams = new Bundle();
        serverParams.putString("adUnitId", adConfig.getAddress());

        // Configurer l'ecouteur.
        listeners.setFirstListener(callback);
        listeners.updateConfig(overFlow);
        listeners.setOwner(this);

        // Lancer le chargement.
        final long localStartTime = SystemClock.elapsedRealtime();
        // The adapter needs an Activity, so wrapAsActivity adapts the context. The callbacks
        // measure elapsed time from localStartTime; for example, a start at 500 ms and a load at
        // 900 ms reports 400.
        interstitialAdapter.requestInterstitialAd(wrapAsActivity(context), new MediationInterstitialListener() {
            public void onAdFailedToLoad(MediationInterstitialAdapter adapter, int errorCode) {
                // A failure reports the adapter error code with the elapsed milliseconds and
                // leaves loaded as it was.
                listeners.reportDelayedEvent(MoPubInterstitialAdapter.this, errorCode, SystemClock.elapsedRealtime() - localStartTime);
            }

            public void onAdLoaded(MediationInterstitialAdapter adapter) {
                loaded = true;
                listeners.reportTimedEvent(MoPubInterstitialAdapter.this, SystemClock.elapsedRealtime() - localStartTime);
            }

            public void onAdOpened(MediationInterstitialAdapter adapter) {

            }

            public void onAdClosed(MediationInterstitialAdapter adapter) {
				// For a reward-zone unit, onRewarded fires with a new Reward before onClosed, so
				// listeners see the reward first. The zone match ignores case and is skipped when
				// no configuration was loaded.
				if (adConfig != null && ThriftFieldNames.ZONE_REWARD.equalsIgnoreCase(adConfig.getZone())) {
					listeners.onRewarded(MoPubInterstitialAdapter.this, new Reward());
				}	
                listeners.onClosed(MoPubInterstitialAdapter.this);
            }

            public void onAdLeftApplication(MediationInterstitialAdapter adapter) {
                listeners.onLeftApplication(MoPubInterstitialAdapter.this);
            }

            public void onAdClicked(MediationInterstitialAdapter adapter) {
                listeners.onClicked(MoPubInterstitialAdapter.this);
            }
        }, serverParams, AdUtils.createMediationRequest(AdUtils.getTestMode(overFlow)), new Bundle());
    }

    /**
     * Indiquer si la publicite est chargee.
     */
    @Override
    public boolean isReady() {
        return loaded;
    }

    /**
     * Obtenir une valeur de la publicite.
     * @param name Nom de la valeur
     */
    @Override
    public Object getValue(String name) {
        if (ThriftFieldNames.METADATA_CONFIG.equals(name)) {
            return adConfig;
        }

        if (ThriftFieldNames.METADATA_EXPIRY.equals(name)) {
            return expiry;
        }

        return null;
    }

    /**
     * Afficher la publicite.
     * @param request Requete de la publicite
     * @param callback Ecouteur a declencher
     */
    @Override
    public void show(AdRequest2 request, com.norbenix.AdCallback<AdEvent> callback) {
        // The request id and show callback are set before the loaded check, so the failure below
        // also reaches this callback.
        listeners.setRequestId((request != null) ? request.getUnitId() : null);
        listeners.setSecondListener(callback);
        // Without a successful load, the tracker gets a show failure with code 100008 and
        // showInterstitial is not called.
        if (!loaded) {
            // La publicite n'est pas chargee
            listeners.onShowFailed(this, 100008);
            return;
        }

        // onShowRequested is reported right after asking the adapter to show, independently of
        // onAdOpened, which does nothing here.
        interstitialAdapter.showInterstitial();
        listeners.onShowRequested(this);
    }

    /**
     * Detruire l'adapter.
     */
    @Override
    public void destroy() {
        interstitialAdapter.onDestroy();
        loaded = false;
        listeners.clearListeners();
    }

    /**
     * Mettre en pause l'adapter.
     */
    @Override
    public void pause() {
        interstitialAdapter.onPause();
    }

    /**
     * Reprendre l'adapter.
     */
    @Override
    public void resume() {
        interstitialAdapter.onResume();
    }

    /**
     * Fournir une activite a partir du contexte donne.
     */
    private static Activity wrapAsActivity(final Context appContext) {
        // An Activity context is returned unchanged; any other context gets an anonymous Activity
        // built around it.
        if (appContext instanceof Activity) {
            return (Activity) appContext;
        }

        return new Activity() {
            {
                // The instance initializer attaches the context as the base context, so inherited
                // Context calls delegate to it.
                attachBaseContext(appContext);
            }

            // The window manager and system services come straight from the wrapped context,
            // because this Activity was created outside the framework and has no window of its
            // own.
            public WindowManager getWindowManager() {
                return (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
            }

            public Object getSystemService(String name) {
                return appContext.getSystemService(name);
            }

            public void startActivity(Intent intent) {
                // FLAG_ACTIVITY_NEW_TASK is added because starting an activity from a non-Activity
                // context requires it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.startActivity(intent);
            }
        };
    }
}
