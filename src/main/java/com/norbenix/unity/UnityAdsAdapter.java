/*
 * Adapts Unity Ads rewarded placements to RewardedAdapter, holding one adapter instance and one
 * AdEventTracker per placement id in static maps. getInstance hands out the shared adapter for an
 * id. load initializes the SDK once with the value from getDataDir and reports loaded only if the
 * placement is already ready. A single static SDK listener uses the placement id each callback
 * carries to find the tracker and adapter, then forwards impressions, closes and completed-view
 * rewards. Because the maps are static, events for a placement reach whichever callbacks the
 * latest load and show registered.
 */
package com.norbenix.unity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.WindowManager;

import com.norbenix.AdCallback;
import com.norbenix.AdEvent;
import com.norbenix.AdManager;
import com.norbenix.AdRequest2;
import com.norbenix.CachedAd;
import com.norbenix.RewardedAdapter;
import com.norbenix.config.ClientConfig2;
import com.norbenix.config.ClientSettings;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.AdEventTracker;
import com.norbenix.util.AdUtils;
import com.norbenix.util.Reward;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

import java.util.HashMap;
import java.util.Map;

import org.e.c_2;
import org.e.d_2;

public class UnityAdsAdapter implements RewardedAdapter, CachedAd {
    /**
     * No code here removes entries, so each placement keeps its adapter for the life of the
     * process.
     */
    private static final Map<String, UnityAdsAdapter> instances = new HashMap<>();
    /**
     * Keyed by placement id and filled lazily by getListeners, so the static SDK listener can find
     * a tracker from the id alone.
     */
    private static final Map<String, AdEventTracker<AdEvent>> listeners = new HashMap<>();
    /**
     * Set in load and used by the SDK listener to send the default broadcast.
     */
    private static Context appContext;
    private final String placementId;
    private static final c_2 log = d_2.a(ThriftFieldNames.LOG_TAG);

    /**
     * Synchronized so two callers asking for the same new id get the same adapter; an empty or
     * null id returns null instead of throwing.
     */
    public static synchronized UnityAdsAdapter getInstance(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        UnityAdsAdapter found = instances.get(id);
        if (found != null) {
            return found;
        }
        found = new UnityAdsAdapter(id);
        instances.put(id, found);
        return found;
    }

    private Context context;
    private ClientSettings config;
    private Long startTime;

    /**
     * Private, so instances come only from getInstance, which keeps one per id.
     */
    private UnityAdsAdapter(String id) {
        if (TextUtils.isEmpty(id)) {
            throw new IllegalArgumentException();
        }
        placementId = id;
    }

    @Override
    public boolean isReady() {
        // Readiness comes from the SDK per placement, so every holder of this adapter sees the
        // same answer.
        return UnityAds.isReady(placementId);
    }

    @Override
    public void load(Context context, AdRequest2 videoPlacement, Map<String, Object> info, final AdCallback<AdEvent> fn) {
        ClientConfig2 appInfo = AdUtils.getAdInfo(info);
        ClientSettings config = AdUtils.getAdMetadata(info);
        this.config = config;
        this.startTime = config.getCacheTtl();
        this.context = context.getApplicationContext();
        AdEventTracker<AdEvent> listeners = getListeners();
        listeners.setConfig(info);
        // An empty value from getDataDir fails with 100001 before any SDK call.
        if (TextUtils.isEmpty(appInfo.getDataDir())) {
            fn.onLoadFailed(this, 100001);
            return;
        }

        appContext = context.getApplicationContext();
        if (!UnityAds.isInitialized()) {
            // asActivity lets an application context stand in where the SDK's initialize takes an
            // Activity.
            UnityAds.initialize(
                    asActivity(this.context),
                    appInfo.getDataDir(),
                    unityListener
            );
        }
        // The adapter serves only its own placement: settings naming another address fail with
        // 100001, even after the SDK was initialized above.
        if (!placementId.equals(config.getAddress())) {
            fn.onLoadFailed(this, 100001);
            return;
        }
        // Set on every load, so the shared listener is in place even when the SDK was already
        // initialized.
        UnityAds.setListener(unityListener);

        // A ready placement reports loaded straight to the caller without registering it on the
        // tracker; a not-ready one registers the caller and reports failure 100006, and nothing in
        // this class reports loaded afterwards.
        if (UnityAds.isReady(placementId)) {
            fn.onLoaded(this);
        } else {
            listeners.setFirstListener(fn);
            listeners.updateConfig(info);
            listeners.setOwner(this);
            listeners.onLoadFailed(this, 100006);
        }
    }

    @Override
    public Object getValue(String key) {
        if (ThriftFieldNames.KEY_CONFIG.equals(key)) {
            return config;
        } else if (ThriftFieldNames.KEY_CACHE_TTL.equals(key)) {
            return startTime;
        } else {
            return null;
        }
    }

    private AdEventTracker<AdEvent> getListeners() {
        // Creates the tracker on first use for this placement, so load, show and the SDK listener
        // all share one tracker per id.
        AdEventTracker<AdEvent> evt = listeners.get(placementId);
        if (evt == null) {
            evt = new AdEventTracker<>();
            listeners.put(placementId, evt);
        }
        return evt;
    }

    @Override
    public void show(AdRequest2 videoPlacement, final AdCallback<AdEvent> fn) {
        final AdEventTracker<AdEvent> listeners = getListeners();
        listeners.setRequestId(videoPlacement != null ? videoPlacement.getUnitId() : null);
        listeners.setSecondListener(fn);
        // Show fails with 100008 when the SDK says the placement is not ready, and with 100009
        // when no Activity is current.
        if (!UnityAds.isReady(placementId)) {
            listeners.onShowFailed(this, 100008);
            return;
        }
        // Uses the application context stored by load.
        Activity container = AdManager.getInstance(context).getCurrentActivity();
        if (container == null) {
            listeners.onShowFailed(this, 100009);
            return;
        }
        UnityAds.show(container, placementId);
        // Reported right after the SDK show call; the impression, close and reward follow through
        // the static listener.
        listeners.onShowRequested(this);
    }

    @Override
    public void destroy() {
        final AdEventTracker<AdEvent> listeners = getListeners();
        // Only the tracker's listeners are cleared; the adapter and the tracker stay in the static
        // maps.
        listeners.clearListeners();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    // Wraps a plain context in an Activity so the SDK can be initialized without one.
    private static Activity asActivity(Context from) {
        if (from instanceof Activity) {
            return (Activity) from;
        }
        // The anonymous Activity attaches the given context as its base and routes the window
        // manager, system services and activity starts to it; starts get FLAG_ACTIVITY_NEW_TASK
        // because Android requires it when a non-Activity context starts an Activity.
        return (Activity) new Activity() {{
            attachBaseContext(from);
        }

        @Override
        public WindowManager getWindowManager() {
            return (WindowManager) from.getSystemService(Context.WINDOW_SERVICE);
        }

        @Override
        public Object getSystemService(String name) {
            return from.getSystemService(name);
        }

        @Override
        public void startActivity(Intent intent) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            from.startActivity(intent);
        }
    };
    }

    /**
     * One listener for all placements: each callback that raises an event looks up the tracker and
     * adapter by id and skips the event when no tracker exists for that id.
     */
    private final static IUnityAdsExtendedListener unityListener = new IUnityAdsExtendedListener() {
        @Override
        public void b(String zoneId) {
            AdEventTracker<AdEvent> l = listeners.get(zoneId);
            UnityAdsAdapter ad = instances.get(zoneId);
            if (l != null) {
                l.onImpression(ad);
            }
        }

        @Override
        public void a(String placementId) {
            // This callback ignores the id and sends the default broadcast with the context saved
            // by load.
            AdUtils.sendDefaultBroadcast(appContext);
        }

        @Override
        public void a(UnityAds.UnityAdsError error, String message) {

        }

        @Override
        public void c(String zoneId) {
            AdEventTracker<AdEvent> l = listeners.get(zoneId);
            UnityAdsAdapter ad = instances.get(zoneId);
            if (l != null) {
                l.onClosed(ad);
            }
        }

        @Override
        public void a(String placementId, UnityAds.FinishState state) {
            // Only a COMPLETED finish state grants a reward; other states send nothing, and the
            // close event arrives through a separate callback.
            if(state == UnityAds.FinishState.COMPLETED){
                AdEventTracker<AdEvent> l = listeners.get(placementId);
                UnityAdsAdapter ad = instances.get(placementId);
                if (l != null) {
                    Reward reward = new Reward();
                    l.onRewarded(ad, reward);
                }
            }
        }

        @Override
        public void a(String placementId, UnityAds.PlacementState oldState, UnityAds.PlacementState newState) {

        }
    };

}
