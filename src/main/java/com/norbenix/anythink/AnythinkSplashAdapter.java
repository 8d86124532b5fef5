/*
 * Wraps an AnyThink splash ad behind the SplashAdapter interface. load requires an Activity
 * context and a container from the request. It then constructs the ATSplashAd with a listener that
 * forwards impressions, clicks and closes to the AdEventTracker, and it reports loaded right after
 * construction. show makes no SDK call: it only registers the second listener and reports that
 * showing was requested, while the ad was already given the request's container in load.
 */
package com.norbenix.anythink;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.norbenix.AdCallback;
import com.norbenix.AdEvent;
import com.norbenix.AdRequest2;
import com.norbenix.SplashAdapter;
import com.norbenix.config.ClientSettings;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.AdEventTracker;
import com.norbenix.util.AdUtils;

import java.util.Map;

import org.e.c_2;
import org.e.d_2;

public class AnythinkSplashAdapter implements SplashAdapter {
    private final AdEventTracker<AdEvent> listeners = new AdEventTracker<>();
    private Context context;
    private ATSplashAd splashAd;
    private Long startTime;
    private ClientSettings config;
    private String sourceName;
    /**
     * Set true by the listener's no-argument callback and reset to false in destroy.
     */
    private boolean adShown = false;
    private static final c_2 log = d_2.a(ThriftFieldNames.LOG_TAG);

    @Override
    public void load(Context context, AdRequest2 request, Map<String, Object> info, final AdCallback<AdEvent> fn) {
        this.context = context.getApplicationContext();
        ClientSettings config = AdUtils.getAdMetadata(info);
        this.config = config;
        this.startTime = config.getCacheTtl();
        listeners.setFirstListener(fn);
        listeners.updateConfig(info);
        listeners.setOwner(this);
        // A splash needs an Activity; any other context fails with code 100009 before the request
        // is examined.
        if (!(context instanceof Activity)) {
            listeners.onLoadFailed(this, 100009);
            return;
        }
        // A missing container fails with code 100011, and no SDK ad is created.
        if(request.getContainer() == null){
            listeners.onLoadFailed(this, 100011);
            return;
        }
        Activity activity = (Activity) context;
        String slotId = config.getAddress();
        sourceName = config.getHost();
        // The container and slot id come from the request and the settings; constructing the ad is
        // the only SDK step taken in load.
        splashAd = new ATSplashAd(activity, request.getContainer(), slotId, new ATSplashAdListener() {
            @Override
            public void a(AdError adError) {
                listeners.onLoadFailed(AnythinkSplashAdapter.this, 0);
            }

            @Override
            public void a() {
                adShown = true;
            }

            @Override
            public void a(ATAdInfo atAdInfo) {
                listeners.onImpression(AnythinkSplashAdapter.this);
            }

            @Override
            public void b(ATAdInfo atAdInfo) {
                listeners.onClosed(AnythinkSplashAdapter.this);
            }

            @Override
            public void c(ATAdInfo atAdInfo) {
                listeners.onClicked(AnythinkSplashAdapter.this);
            }

            // The callback taking a long value raises no event.
            @Override
            public void a(long l) {
            }
        });
        // Loaded is reported as soon as the ad object exists, without waiting for an SDK callback;
        // a load failure can still arrive later through the listener.
        listeners.onLoaded(this);
    }

    @Override
    public boolean isReady() {
        // True from a successful load until destroy, regardless of any SDK readiness.
        return splashAd != null;
    }

    @Override
    public void show(AdRequest2 video, final AdCallback<AdEvent> fn) {
        listeners.setRequestId(video != null ? video.getUnitId() : null);
        listeners.setSecondListener(fn);
        // Without a built ad, show fails with code 100008; otherwise only the show-requested event
        // fires.
        if (splashAd == null) {
            listeners.onShowFailed(this, 100008);
        } else {
            listeners.onShowRequested(this);
        }
    }

    @Override
    public void destroy() {
        ATSplashAd anAd = splashAd;
        // The field is cleared before the SDK teardown runs, so isReady already returns false
        // while onDestory executes.
        splashAd = null;
        if (anAd != null) {
            anAd.onDestory();
        }
        splashAd = null;
        adShown = false;
        listeners.clearListeners();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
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
}
