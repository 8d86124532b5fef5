/*
 * Adapts an Anythink full-screen interstitial to the InterstitialAd2 interface. load stores the
 * application context and config, creates the ATInterstitial for the configured unit id, forwards
 * its listener callbacks into the shared AdEventTracker and starts loading. show asks the SDK
 * whether the ad is ready, then displays it on the framework's current activity when one is known.
 * destroy releases the SDK object and clears the listeners.
 */
package com.norbenix.anythink;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.norbenix.AdCallback;
import com.norbenix.AdEvent;
import com.norbenix.AdManager;
import com.norbenix.AdRequest2;
import com.norbenix.InterstitialAd2;
import com.norbenix.config.ClientSettings;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.AdEventTracker;
import com.norbenix.util.AdUtils;
import com.norbenix.util.Reward;

import org.e.c_2;
import org.e.d_2;

import java.util.Map;

public class AnythinkInterstitialAd implements InterstitialAd2 {
    private static final c_2 LOG = d_2.a(ThriftFieldNames.LOG_TAG);
    private final AdEventTracker<AdEvent> listeners = new AdEventTracker<AdEvent>();
    private ATInterstitial interstitial;
    /**
     * Holds the cache TTL taken from the config, not a timestamp; getValue returns it for the
     * cache-TTL key.
     */
    private Long requestTime;
    private Context context;
    private String placement;
    private ClientSettings adConfig;

    @Override
    public void load(Context appContext, AdRequest2 adRequest, Map<String, Object> settingsMap, AdCallback<AdEvent> callback) {
        // Only the application context is kept, so no activity is held between load and show.
        this.context = appContext.getApplicationContext();
        this.adConfig = AdUtils.getAdMetadata(settingsMap);
        this.requestTime = adConfig.getCacheTtl();

        listeners.setFirstListener(callback);
        listeners.updateConfig(settingsMap);
        listeners.setOwner(this);

        String adUnitId = adConfig.getAddress();
        // set placement
        placement = adConfig.getHost();
        // Falls back to the default placement when the host is empty or is the literal text null
        // in any letter case, e.g. "NULL".
        if (TextUtils.isEmpty(placement) || "null".equalsIgnoreCase(placement)) {
            placement = ThriftFieldNames.DEFAULT_PLACEMENT;
        }
        interstitial = new ATInterstitial(appContext, adUnitId);

        interstitial.setAdListener(new ATInterstitialListener() {
            @Override
            public void a(AdError adError) {
                listeners.onLoadFailed(AnythinkInterstitialAd.this, 0);
            }

            @Override
            public void a() {
                listeners.onLoaded(AnythinkInterstitialAd.this);
            }

            @Override
            public void a(ATAdInfo atTopAdInfo) {
                listeners.onClosed(AnythinkInterstitialAd.this);
            }

            @Override
            public void b(ATAdInfo atAdInfo) {
                listeners.onImpression(AnythinkInterstitialAd.this);
            }

            @Override
            public void c(ATAdInfo atTopAdInfo) {
                // When the config zone equals the reward type, ignoring case, this callback emits
                // a reward before the click, so listeners see onRewarded and then onClicked.
                if (adConfig != null && ThriftFieldNames.REWARD_TYPE.equalsIgnoreCase(adConfig.getZone())) {
                    listeners.onRewarded(AnythinkInterstitialAd.this, new Reward());
                }
                listeners.onClicked(AnythinkInterstitialAd.this);
            }

            @Override
            public void d(ATAdInfo atTopAdInfo) {

            }

            @Override
            public void e(ATAdInfo atTopAdInfo) {

            }

            @Override
            public void b(AdError adError) {
                // SDK show failures are reported with code 0; the local not-ready path in show
                // uses 100008 instead.
                listeners.onShowFailed(AnythinkInterstitialAd.this, 0);
            }
        });
        interstitial.load();
    }

    @Override
    public boolean isReady() {
        // Readiness is asked of the SDK on each call rather than tracked by a flag.
        return interstitial != null && interstitial.isAdReady();
    }

    @Override
    public Object getValue(String key) {
        if (ThriftFieldNames.SETTINGS_KEY.equals(key)) {
            return adConfig;
        } else if (ThriftFieldNames.CACHE_TTL_KEY.equals(key)) {
            return requestTime;
        } else {
            return null;
        }
    }

    @Override
    public void show(AdRequest2 adRequest, AdCallback<AdEvent> callback) {
        listeners.setRequestId(adRequest != null ? adRequest.getUnitId() : null);
        listeners.setSecondListener(callback);

        // The show callback is registered before this check, so the 100008 failure reaches it as
        // well.
        if (interstitial == null || !interstitial.isAdReady()) {
            listeners.onShowFailed(AnythinkInterstitialAd.this, 100008);
            return;
        }

        // Prefers the framework's current activity; when there is none, the SDK's no-argument show
        // is used.
        Activity currentActivity = AdManager.getInstance(context).getCurrentActivity();
        if (currentActivity != null) {
            interstitial.show(currentActivity);
        } else {
            interstitial.show();
        }
        // onShowRequested fires right after the show call, before any impression event from the
        // SDK.
        listeners.onShowRequested(AnythinkInterstitialAd.this);
    }

    @Override
    public void destroy() {
        if (interstitial != null) {
            interstitial.onDestory();
        }
        // The field is nulled outside the if, so repeated destroy calls only clear listeners
        // again, and isReady reports false afterwards.
        interstitial = null;
        listeners.clearListeners();
    }

    @Override
    public void pause() {
        // Not used.
    }

    @Override
    public void resume() {
        // Not used.
    }

}
