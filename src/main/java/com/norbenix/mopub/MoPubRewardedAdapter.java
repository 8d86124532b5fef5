/*
 * Drives MoPub rewarded videos through static SDK calls, with getInstance caching one adapter per
 * unit id in a static map. A single static MoPub listener looks up the adapter and event tracker
 * for the unit id it receives and forwards load results, clicks, closes and rewards to that
 * tracker. load checks that the configured address matches this instance's unit, initializes the
 * SDK if needed and installs the shared listener. It then either reports an already available
 * video at once or starts a load. Readiness and showing query MoPub by unit id, so most state
 * lives in the SDK and the static maps.
 */
package com.norbenix.mopub;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.norbenix.AdEvent;
import com.norbenix.AdRequest2;
import com.norbenix.CachedAd;
import com.norbenix.RewardedAdapter;
import com.norbenix.config.ClientSettings;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.AdEventTracker;
import com.norbenix.util.AdUtils;
import com.norbenix.util.Reward;
import org.e.c_2;
import org.e.d_2;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Adapter de videos sponsorisees pour MoPub.
 */
public class MoPubRewardedAdapter implements RewardedAdapter, CachedAd {
    /**
     * Start time of the most recent load across all units. Success or failure for any unit is
     * measured from it, and -1 is reported when no load has set it.
     */
    private static Long requestStartTime;
    /**
     * Application context saved by load and used for the broadcast sent when a video loads.
     */
    private static Context appContext;
    private static final c_2 log = d_2.a(ThriftFieldNames.LOG_NAME);

    /**
     * Instances des videos sponsorisees.
     */
    private static final Map<String, MoPubRewardedAdapter> adapters = new HashMap<String, MoPubRewardedAdapter>();

    /**
     * Ecouteurs d'evenements des videos sponsorisees.
     */
    private static final Map<String, AdEventTracker<AdEvent>> listenersByUnit = new HashMap<String, AdEventTracker<AdEvent>>();

    /**
     * Ecouteur d'API de videos sponsorisees.
     */
    private static final MoPubRewardedVideoListener rewardListener = new MoPubRewardedVideoListener() {
        @Override
        public void a(String instanceId, MoPubErrorCode errorCode) {
            // Events for a unit with no tracker are dropped; the adapter passed along is whatever
            // the static map holds for that id.
            AdEventTracker<AdEvent> listener = listenersByUnit.get(instanceId);
            MoPubRewardedAdapter adapter = adapters.get(instanceId);
            if (listener != null) {
                // MoPub error codes are translated by toErrorCode; for example, NETWORK_TIMEOUT is
                // reported as 2.
                listener.reportDelayedEvent(adapter, toErrorCode(errorCode), (requestStartTime != null) ? SystemClock.elapsedRealtime() - requestStartTime : -1);
            }
        }

        @Override
        public void b(String instanceId, MoPubErrorCode errorCode) {

        }

        @Override
        public void b(String instanceId) {

        }

        @Override
        public void a(String instanceId) {
            AdEventTracker<AdEvent> listener = listenersByUnit.get(instanceId);
            MoPubRewardedAdapter adapter = adapters.get(instanceId);
            if (listener != null) {
                // Success is timed from the shared start; for example, a start at 5000 ms and a
                // load at 5750 ms reports 750.
                listener.reportTimedEvent(adapter, (requestStartTime != null) ? SystemClock.elapsedRealtime() - requestStartTime : -1);
            }

            // The broadcast is sent whether or not a tracker exists for the unit.
            AdUtils.sendDefaultBroadcast(appContext);
        }

        @Override
        public void c(String instanceId) {
            AdEventTracker<AdEvent> listener = listenersByUnit.get(instanceId);
            MoPubRewardedAdapter adapter = adapters.get(instanceId);
            if (listener != null) {
                listener.onClicked(adapter);
            }
        }

        @Override
        public void d(String instanceId) {
            AdEventTracker<AdEvent> listener = listenersByUnit.get(instanceId);
            MoPubRewardedAdapter adapter = adapters.get(instanceId);
            if (listener != null) {
                listener.onClosed(adapter);
            }
        }

        @Override
        public void a(Set<String> instanceId, MoPubReward reward) {
            // One reward can cover several units. Each unit with a tracker gets its own onRewarded
            // with a fresh Reward, and the MoPub reward itself is not passed on.
            for (String adUnit : instanceId) {
                AdEventTracker<AdEvent> listener = listenersByUnit.get(adUnit);
                MoPubRewardedAdapter adapter = adapters.get(adUnit);
                if (listener != null) {
                    listener.onRewarded(adapter, new Reward());
                }
            }
        }
    };

    /**
     * Obtenir l'instance de notre API de videos sponsorisees.
     * @param applicationId Identifiant de l'unite de videos sponsorisees.
     */
    public static synchronized MoPubRewardedAdapter getInstance(String applicationId) {
        // A null or empty id returns null instead of an adapter, which createRewarded passes
        // straight back.
        if (TextUtils.isEmpty(applicationId)) {
            return null;
        }

        // Adapters are cached per unit id, so repeated calls with one id share a single instance
        // and its configuration. synchronized prevents two concurrent calls from creating two
        // adapters.
        MoPubRewardedAdapter adapter = adapters.get(applicationId);
        if (adapter != null) {
            return adapter;
        }

        adapter = new MoPubRewardedAdapter(applicationId);
        adapters.put(applicationId, adapter);
        return adapter;
    }

    /**
     * Configuration de la publicite.
     */
    private ClientSettings adConfig;

    /**
     * Duree de cache de la publicite.
     */
    private Long timeout;

    /**
     * Identificateur d'unite de la video sponsorisee.
     */
    private final String adUnitId;

    /**
     * Construire un adaptateur pour une unite de videos sponsorisees.
     * @param unitId Identificateur de l'unite
     */
    private MoPubRewardedAdapter(String unitId) {
        // An empty id throws IllegalArgumentException; getInstance returns null before it could
        // get here with one.
        if (TextUtils.isEmpty(unitId)) {
            throw new IllegalArgumentException();
        }

        adUnitId = unitId;
    }

    /**
     * Demarrer une requete de video sponsorisee.
     */
    @Override
    public void load(Context context, AdRequest2 request, Map<String, Object> overFlow, com.norbenix.AdCallback<AdEvent> callback) {
        adConfig = AdUtils.getAdMetadata(overFlow);
        // Cache lifetime from the configuration, returned by getValue under the expiry key.
        timeout = adConfig.getCacheTtl();

        AdEventTracker<AdEvent> listener = getListeners();
        // The overflow configuration reaches the tracker before the unit check, so even a rejected
        // load updates it.
        listener.setConfig(overFlow);

        // Verifier que l'unite est valide
        if (!adUnitId.equals(adConfig.getAddress())) {
            // A configured address that differs from this instance's unit id fails at once with
            // code 100001 through the direct callback, not the tracker.
            callback.onLoadFailed(this, 100001);
            return;
        }

        // Initialiser le SDK MoPub
        initSdk(context, adUnitId);

        // The application context is stored statically for the load broadcast, and the shared
        // listener is installed again on every load.
        appContext = context.getApplicationContext();
        MoPubRewardedVideos.setRewardedVideoListener(rewardListener);
        // A video MoPub already holds for this unit is reported loaded straight through the
        // callback. In that case neither the tracker's listeners nor the start time change.
        if (MoPubRewardedVideos.hasRewardedVideo(adUnitId)) {
            callback.onLoaded(this);
            return;
        }

        // Configurer l'ecouteur
        listener.setFirstListener(callback);
        listener.updateConfig(overFlow);
        listener.setOwner(this);

        // Requete de la video sponsorisee
        requestStartTime = SystemClock.elapsedRealtime();
        // The start time is set just before the request, so a concurrent load for another unit
        // overwrites it and skews that unit's reported duration.
        MoPubRewardedVideos.loadRewardedVideo(adUnitId);
    }

    /**
     * Indiquer si la video sponsorisee est chargee.
     */
    @Override
    public boolean isReady() {
        // Readiness is queried from MoPub on every call rather than cached in this instance.
        return MoPubRewardedVideos.hasRewardedVideo(adUnitId);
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
            return timeout;
        }

        return null;
    }

    /**
     * Lancer la presentation de la video sponsorisee.
     * @param request Requete associe
     * @param callback Ecouteur a declencher
     */
    @Override
    public void show(AdRequest2 request, com.norbenix.AdCallback<AdEvent> callback) {
        // The tracker is shared with the static listener, so the callback registered here also
        // receives later playback events for this unit.
        AdEventTracker<AdEvent> listener = getListeners();

        // Configurer l'ecouteur
        listener.setRequestId((request != null) ? request.getUnitId() : null);
        listener.setSecondListener(callback);

        if (!MoPubRewardedVideos.hasRewardedVideo(adUnitId)) {
            // With no video available, the tracker gets a show failure with code 100008 and MoPub
            // is not asked to show.
            listener.onShowFailed(this, 100008);
            return;
        }

        MoPubRewardedVideos.showRewardedVideo(adUnitId);
        listener.onShowRequested(this);
    }

    /**
     * Obtenir les ecouteurs de la publicite.
     */
    private AdEventTracker<AdEvent> getListeners() {
        // Trackers are created lazily per unit and kept in the static map, shared by the static
        // listener and the cached adapter for that unit.
        AdEventTracker<AdEvent> listener = listenersByUnit.get(adUnitId);
        if (listener == null) {
            listener = new AdEventTracker<AdEvent>();
            listenersByUnit.put(adUnitId, listener);
        }

        return listener;
    }

    /**
     * Detruire l'adapter.
     */
    @Override
    public void destroy() {
        // destroy only clears the tracker's listeners; the adapter stays in the static map and
        // pause and resume do nothing.
        getListeners().clearListeners();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * Initialiser le SDK MoPub s'il ne l'est pas encore.
     */
    private static void initSdk(Context context, String placementId) {
        // Initialization runs only when MoPub reports it is not yet initialized, and the
        // configuration is built from the unit id passed in.
        if (!MoPub.isSdkInitialized()) {
            SdkConfiguration.Builder configBuilder = new SdkConfiguration.Builder(placementId);
            SdkConfiguration sdkConfiguration = configBuilder.build();
            MoPub.initializeSdk(context, sdkConfiguration, createInitListener());
        }
    }

    private static SdkInitializationListener createInitListener() {
        return new SdkInitializationListener() {
            @Override
            public void a() {
                MoPubLog.d("MoPub SDK initialized.");
            }
        };
    }

    /**
     * Convertir un code d'erreur MoPub en code d'erreur interne.
     */
    private static int toErrorCode(MoPubErrorCode errorCode) {
        // NO_FILL and NETWORK_NO_FILL map to 3, and NETWORK_INVALID_STATE and NETWORK_TIMEOUT map
        // to 2. UNSPECIFIED and every other value, null included, fall through to 0.
        if (MoPubErrorCode.NO_FILL == errorCode) {
            return 3;
        } else if (MoPubErrorCode.NETWORK_NO_FILL == errorCode) {
            return 3;
        } else if (MoPubErrorCode.NETWORK_INVALID_STATE == errorCode) {
            return 2;
        } else if (MoPubErrorCode.NETWORK_TIMEOUT == errorCode) {
            return 2;
        } else if (MoPubErrorCode.UNSPECIFIED == errorCode) {
        }

        return 0;
    }
}
