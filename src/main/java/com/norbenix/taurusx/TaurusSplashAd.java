/*
 * Wraps a TaurusX splash ad whose rendering starts during load rather than show. load initializes
 * the SDK, requires a container from the request, and configures the SplashAd with unit id, mute
 * flag and container. It forwards listener events to the tracker, and the listener's line-item
 * callback sets the shown flag that isReady reads. show only registers the second callback and
 * reports the show request, while destroy releases the SDK object and resets the flag.
 */
package com.norbenix.taurusx;

import android.content.Context;
import android.view.ViewGroup;

import com.norbenix.AdCallback;
import com.norbenix.AdEvent;
import com.norbenix.AdRequest2;
import com.norbenix.SplashAdapter;
import com.norbenix.config.ClientSettings;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.AdEventTracker;
import com.norbenix.util.AdUtils;
import com.taurusx.ads.core.api.ad.SplashAd;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.listener.newapi.SplashAdListener;
import com.taurusx.ads.core.api.model.ILineItem;

import org.e.c_2;
import org.e.d_2;

import java.util.Map;

public class TaurusSplashAd implements SplashAdapter {
    private static final c_2 LOG = d_2.a(ThriftFieldNames.LOG_TAG);
    private final AdEventTracker<AdEvent> listeners = new AdEventTracker<AdEvent>();
    private Context context;
    private String placementId;
    /**
     * Set by the listener when a line item arrives and reset only by destroy; together with a
     * non-null splashAd it makes isReady true.
     */
    private boolean shown = false;
    private Long requestTime;
    private ClientSettings adConfig;
    private SplashAd splashAd;

    public TaurusSplashAd() {
    }

    @Override
    public void load(Context context, AdRequest2 adRequest, final Map<String, Object> settingsMap, AdCallback<AdEvent> callback) {
        TaurusXInitializer.initializeTaurusX(context.getApplicationContext(), AdUtils.getAdInfo(settingsMap));
        final Map<String, Object> trackerParams = settingsMap;
        this.context = context.getApplicationContext();
        this.adConfig = AdUtils.getAdMetadata(settingsMap);
        this.requestTime = this.adConfig.getCacheTtl();
        this.listeners.setFirstListener(callback);
        this.listeners.updateConfig(trackerParams);
        this.listeners.setOwner(this);
        ViewGroup container = adRequest.getContainer();
        // The splash renders into the container, so without one load fails with 100011 through the
        // tracker and no SDK object is created.
        if (container == null) {
            listeners.onLoadFailed(this, 100011);
            return;
        } else {
            String adUnitId = adConfig.getAddress();
            placementId = adConfig.getHost();

            SplashAd splashAd = new SplashAd(context);
            splashAd.setAdUnitId(adUnitId);
            // The config's retry flag is passed as the mute setting.
            splashAd.setMuted(adConfig.isRetry());
            splashAd.setContainer(adRequest.getContainer());
            splashAd.setADListener(new SplashAdListener() {
                @Override
                public void a(AdError adError) {
                    //广告出错
                    listeners.onLoadFailed(TaurusSplashAd.this, adError.getCode());
                }

                @Override
                public void a(ILineItem iLineItem) {
                    // Records that a line item arrived and reports loaded from here.
                    shown = true;
                    listeners.onLoaded(TaurusSplashAd.this);
                }

                @Override
                public void b(ILineItem iLineItem) {
                    //展示上报
                    listeners.onImpression(TaurusSplashAd.this);
                }

                @Override
                public void c(ILineItem iLineItem) {
                    //开屏广告消失
                    listeners.onClosed(TaurusSplashAd.this);
                }

                @Override
                public void d(ILineItem iLineItem) {
                }

                @Override
                public void e(ILineItem iLineItem) {
                    listeners.onClicked(TaurusSplashAd.this);
                }
            });
            // Loading starts rendering into the container; loaded is reported from the SDK
            // callback once an ad arrives.
            this.splashAd = splashAd;
            // The field is assigned before loadAd, so destroy can reach the ad even before any
            // callback arrives.
            splashAd.loadAd();
        }
    }

    @Override
    public boolean isReady() {
        return splashAd != null && shown;
    }

    @Override
    public Object getValue(String key) {
        if (ThriftFieldNames.SETTINGS_KEY.equals(key)) {
            return this.adConfig;
        } else {
            // Keys other than settings and cache TTL, including null, return null.
            return ThriftFieldNames.CACHE_TTL_KEY.equals(key) ? this.requestTime : null;
        }
    }

    @Override
    public void show(AdRequest2 adRequest, AdCallback<AdEvent> callback) {
        this.listeners.setRequestId(adRequest != null ? adRequest.getUnitId() : null);
        this.listeners.setSecondListener(callback);
        // Only a missing SDK object fails the show, with 100008. The shown flag is not checked, so
        // a show is reported even before the ad arrives.
        if (this.splashAd == null) {
            this.listeners.onShowFailed(this, 100008);
        } else {
            //开屏画面在load中直接开始展示
            this.listeners.onShowRequested(this);
        }

    }

    @Override
    public void destroy() {
        // The field is cleared before destroy runs on the captured handle, so the adapter has
        // already dropped its reference when the SDK cleanup happens.
        SplashAd temporaryHandle = this.splashAd;

        this.splashAd = null;
        if (temporaryHandle != null) {
            temporaryHandle.destroy();
        }
        shown = false;
        this.listeners.clearListeners();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }
}
