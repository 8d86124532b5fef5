/*
 * Process-wide singleton built on the first getInstance call from the application context. The
 * constructor reads the bundled JSON into an app-level config and per-placement configs, then
 * registers activity callbacks that track the current activity, pass lifecycle steps to Chartboost
 * and IronSource, and pause, resume or destroy the ads bound to each activity. loadAd builds or
 * reuses one PlacementAdapter per placement, all sharing one registry and cache. It wraps the
 * loaded ad, reports onAdLoaded, and shows the ad at once through a ShowListener that translates
 * the ad's events for the app.
 */
package com.norbenix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.norbenix.admob.AdbSdk;
import com.norbenix.anythink.AnythinkSdkInitializer;
import com.norbenix.chartboost.ChartboostSdk;
import com.norbenix.config.ClientConfig;
import com.norbenix.config.ClientConfig2;
import com.norbenix.config.ClientSettings;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.ironsource.IronSourceSdk;
import com.norbenix.util.CompositeListener;
import com.norbenix.util.ExpiringCache;
import com.norbenix.util.FrequencyCap;
import com.norbenix.util.Strings;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.e.c_2;
import org.e.d_2;
import org.json.JSONObject;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The app's entry to the ads: loads a placement's ad through its PlacementAdapter and shows it in
 * the request's container, telling the app loaded / shown / closed / failed. The ad config is the
 * one bundled with the app (assets/ads/ad_config.json).
 */
public class AdManager {
    static final String CONFIG_ASSET = "ads/ad_config.json";
    private static final c_2 log = d_2.a(ThriftFieldNames.LOG_TAG);
    private static AdManager instance;

    private final Context appContext;
    private final AdapterRegistry registry = new AdapterRegistry();
    /**
     * One cache shared by every placement's adapter, which is passed the same object.
     */
    private final ExpiringCache<String> cache = new ExpiringCache<>();
    private final Map<String, PlacementAdapter> adapters = new HashMap<>();
    private final Map<String, ClientConfig> placements = new HashMap<>();
    /**
     * Activity keys are held weakly, so an activity that never reaches onActivityDestroyed does
     * not stay reachable through this map.
     */
    private final Map<Activity, List<AdEvent>> activityAds = new WeakHashMap<>();
    /**
     * Stays an empty config when the "app" section is missing or reading fails.
     */
    private ClientConfig2 appConfig = new ClientConfig2();
    private String appId;
    /**
     * Three states: true, false, or null when the config has no "consent" key.
     */
    private Boolean consent;
    /**
     * Held weakly so the manager, which lives as long as the process, does not keep a finished
     * activity alive.
     */
    private WeakReference<Activity> currentActivity;

    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager(context.getApplicationContext());
            // instance is set before startSdks runs, so a getInstance call made inside an SDK init
            // returns this object; the lock is reentrant, and instance is no longer null.
            instance.startSdks();
        }
        return instance;
    }

    private AdManager(Context appContext) {
        this.appContext = appContext;
        // The config must be read before the lifecycle callbacks and startSdks use appConfig.
        readConfig();
        ((Application) appContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Both created and resumed update the current activity, so it holds the latest one
                // to come forward.
                currentActivity = new WeakReference<>(activity);
                // Chartboost starts with an activity; the SDK follows every activity's lifecycle.
                ChartboostSdk.a(activity, appConfig);
                ChartboostSdk.a(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                ChartboostSdk.b(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = new WeakReference<>(activity);
                ChartboostSdk.c(activity);
                IronSourceSdk.onResume(activity);
                // adsOf iterates a copy, so an ad that unbinds itself during resume or pause
                // cannot break the loop.
                for (AdEvent ad : adsOf(activity)) {
                    ad.resume();
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                ChartboostSdk.d(activity);
                IronSourceSdk.onPause(activity);
                for (AdEvent ad : adsOf(activity)) {
                    ad.pause();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                ChartboostSdk.e(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ChartboostSdk.f(activity);
                // The entry is removed before its ads are destroyed, so each ad is destroyed once
                // and the activity leaves the map.
                List<AdEvent> ads = activityAds.remove(activity);
                if (ads != null) {
                    for (AdEvent ad : ads) {
                        ad.destroy();
                    }
                }
                // Cleared only when the destroyed activity is still the current one, so a newer
                // activity that has already resumed is kept.
                if (getCurrentActivity() == activity) {
                    currentActivity = null;
                }
            }
        });
    }

    /**
     * Starts the networks whose SDK no adapter starts, with the app-level ids of the config (after
     * the instance exists: their inits ask AdManager for the app id).
     */
    private void startSdks() {
        // the native ads' pictures load through Universal Image Loader (ImageViewUtils.loadImage)
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(appContext));
        AdbSdk.initialize(appContext, appConfig);
        IronSourceSdk.init(appContext, appConfig);
        AnythinkSdkInitializer.initialize(appContext, appConfig);
    }

    private void readConfig() {
        // Any failure, such as a missing asset or bad JSON, is only logged; placements read before
        // the failure stay, and everything else keeps its default.
        try (InputStream in = appContext.getAssets().open(CONFIG_ASSET)) {
            JSONObject json = new JSONObject(Strings.readStream(in, "UTF-8"));
            // An absent key gives null, not an empty string.
            appId = json.optString("appId", null);
            // A present value that is neither a boolean nor "true"/"false" throws and ends the
            // read.
            consent = json.has("consent") ? json.getBoolean("consent") : null;
            JSONObject app = json.optJSONObject("app");
            if (app != null) {
                appConfig = new ClientConfig2().read(app);
            }
            JSONObject all = json.optJSONObject("placements");
            if (all != null) {
                Iterator<String> names = all.keys();
                while (names.hasNext()) {
                    String name = names.next();
                    // A placement whose value is not a JSON object throws here, and the placements
                    // already put are kept.
                    placements.put(name, new ClientConfig().read(all.getJSONObject(name)));
                }
            }
        } catch (Exception e) {
            log.d("ad config not read", e);
        }
    }

    /**
     * Loads an ad of request's placement and shows it in the request's container. A placement the
     * config does not name fails through the callback.
     */
    public void loadAd(Context context, final AdRequest2 request, final AdCallback<? super AdEvent> callback) {
        // A placement missing from the config still gets an adapter, built with a null
        // ClientConfig.
        getPlacementAdapter(request.getUnitId()).load(context, request, new AdResultCallback<AdItem>() {
            @Override
            public void onFailed(AdItem ad, int code) {
                log.d("no ad for " + request.getUnitId() + ": " + code);
                if (callback != null) {
                    // null is passed because no ad exists when loading fails.
                    callback.onAdFailed(null);
                }
            }

            @Override
            public void onLoaded(AdItem item) {
                AdEvent ad = AdWrapper.wrap((AdEvent) item, new CompositeListener<AdEvent>());
                if (callback != null) {
                    callback.onAdLoaded(ad);
                }
                // The ad is shown in the same call that reported onAdLoaded, so the app cannot
                // hold a loaded ad back from showing.
                ad.show(request, new ShowListener(callback));
            }
        });
    }

    PlacementAdapter getPlacementAdapter(String placement) {
        PlacementAdapter adapter = adapters.get(placement);
        if (adapter == null) {
            // Each placement keeps one adapter for the manager's life, so its state carries across
            // loadAd calls.
            adapter = new PlacementAdapter(appContext, registry, cache, placement, appConfig, placements.get(placement), new HashMap<String, Object>());
            adapters.put(placement, adapter);
        }
        return adapter;
    }

    /**
     * Turns the shown ad's events into the app's onAdShown / onAdClosed / onAdFailed; the first
     * showing counts against the source's frequency cap.
     */
    private class ShowListener extends AdCallback<AdEvent> {
        private final AdCallback<? super AdEvent> callback;
        /**
         * Guards against counting one showing twice, since both a show request and an impression
         * arrive here.
         */
        private boolean shown = false;

        ShowListener(AdCallback<? super AdEvent> callback) {
            this.callback = callback;
        }

        @Override
        public void onShowRequested(AdEvent ad) {
            if (shown) {
                return;
            }
            shown = true;
            // The cap comes from the ad's own CONFIG_KEY settings; when createCap returns null,
            // nothing is counted.
            FrequencyCap cap = PlacementAdapter.createCap(appContext, (ClientSettings) ad.getValue(ThriftFieldNames.CONFIG_KEY));
            if (cap != null) {
                cap.markShown();
            }
            if (callback != null) {
                callback.onAdShown(ad);
            }
        }

        @Override
        public void onImpression(AdEvent ad) {
            // An impression is treated as a show request, so a network that reports only
            // impressions still counts once.
            onShowRequested(ad);
        }

        @Override
        public void onShowFailed(AdEvent ad, int code) {
            if (callback != null) {
                callback.onAdFailed(ad);
            }
        }

        @Override
        public void onClosed(AdEvent ad) {
            if (callback != null) {
                callback.onAdClosed(ad);
            }
        }
    }

    public Activity getCurrentActivity() {
        // null when no activity has been created yet, when the last one was destroyed, or when it
        // has been collected.
        return currentActivity != null ? currentActivity.get() : null;
    }

    /**
     * The activity's pause, resume and destroy reach the ad until it is unbound.
     */
    public void bindAdToActivity(Activity activity, AdEvent ad) {
        List<AdEvent> ads = activityAds.get(activity);
        if (ads == null) {
            ads = new ArrayList<>();
            activityAds.put(activity, ads);
        }
        // A duplicate bind is ignored, so the ad receives each lifecycle call once.
        if (!ads.contains(ad)) {
            ads.add(ad);
        }
    }

    public void unbindAdFromActivity(Activity activity, AdEvent ad) {
        List<AdEvent> ads = activityAds.get(activity);
        if (ads != null) {
            // The list stays in the map even when empty, until the activity is destroyed.
            ads.remove(ad);
        }
    }

    private List<AdEvent> adsOf(Activity activity) {
        List<AdEvent> ads = activityAds.get(activity);
        // A copy, or a new empty list, so callers may bind or unbind while iterating.
        return ads != null ? new ArrayList<>(ads) : new ArrayList<AdEvent>();
    }

    /**
     * The app's download consent; null lets each source's own setting decide.
     */
    public Boolean getConsent() {
        return consent;
    }

    /**
     * The app id the networks are given as channel.
     */
    public String getAppId() {
        return appId;
    }
}
