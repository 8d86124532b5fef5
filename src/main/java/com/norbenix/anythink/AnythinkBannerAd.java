/*
 * Wraps an Anythink banner view behind the BannerAd interface. load reads placement settings from
 * the settings map, builds the ATBannerView, wires its listener to the shared AdEventTracker and
 * starts the request. That listener sets the loaded flag that isReady checks. show later moves the
 * same view into the request's fallback container, and destroy releases the view and clears the
 * tracker's listeners, so load must come before show.
 */
package com.norbenix.anythink;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.norbenix.AdCallback;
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

public class AnythinkBannerAd implements BannerAd {

    private static final c_2 LOG = d_2.a(ThriftFieldNames.LOG_TAG);

    /**
     * Main-thread handler shared by all banner instances and handed to AdUtils.bindAttachListener
     * in show.
     */
    private static final Handler ATTACH_TAG = new Handler(Looper.getMainLooper());
    private final AdEventTracker<AdEvent> listeners = new AdEventTracker<AdEvent>();
    private boolean autoRefresh = false;
    private ClientSettings adConfig;
    private String placement;
    private ATBannerView bannerView;
    /**
     * Set true only from the listener's no-argument callback and never reset, so after destroy it
     * is the nulled bannerView that turns isReady false.
     */
    private boolean loaded = false;

    @Override
    public void load(Context appContext, AdRequest2 adRequest, Map<String, Object> settingsMap, AdCallback<AdEvent> callback) {
        ClientConfig details = AdUtils.getAdDetails(settingsMap);

        adConfig = AdUtils.getAdMetadata(settingsMap);
        autoRefresh = details.getAutoRefresh();
        placement = adConfig.getZone();

        // The load-time callback becomes the tracker's first listener and show adds a second one
        // later; setOwner ties the tracked events to this adapter.
        listeners.setFirstListener(callback);
        listeners.updateConfig(settingsMap);
        listeners.setOwner(this);

        String adUnitId = adConfig.getAddress();

        String sizeString = AdUtils.getPreferredTitle(settingsMap);
        AdUtils.getClassName(sizeString);

        bannerView = new ATBannerView(appContext);
        bannerView.setUnitId(adUnitId);
        bannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void a(AdError adError) {
                // Load failures are reported with code 0 whatever the AdError carries.
                listeners.onLoadFailed(AnythinkBannerAd.this, 0);
            }

            @Override
            public void a() {
                loaded = true;
                listeners.onLoaded(AnythinkBannerAd.this);
            }

            @Override
            public void a(ATAdInfo atAdInfo) {
                listeners.onClosed(AnythinkBannerAd.this);
            }

            @Override
            public void b(ATAdInfo atAdInfo) {
                listeners.onImpression(AnythinkBannerAd.this);
            }

            @Override
            public void c(ATAdInfo atAdInfo) {
                listeners.onClicked(AnythinkBannerAd.this);
            }

            @Override
            public void b(AdError adError) {

            }

            @Override
            public void d(ATAdInfo atTopAdInfo) {

            }
        });
        // The request is asynchronous, so readiness arrives only through the listener above.
        bannerView.loadAd();
    }

    @Override
    public boolean isReady() {
        return bannerView != null && loaded;
    }

    @Override
    public Object getValue(String key) {
        // Only the settings and zone keys are answered; any other key, including null, yields null
        // because equals is called on the constant.
        if (ThriftFieldNames.SETTINGS_KEY.equals(key)) {
            return adConfig;
        } else if (ThriftFieldNames.ZONE_KEY.equals(key)) {
            return placement;
        } else {
            return null;
        }
    }

    @Override
    public void show(AdRequest2 adRequest, AdCallback<AdEvent> callback) {
        // show needs a non-null request. When the request has no fallback container, show returns
        // before registering the callback, so no show events reach it.
        ViewGroup container = adRequest.getFallbackContainer();

        if (container == null) {
            return;
        }

        listeners.setRequestId(adRequest != null ? adRequest.getUnitId() : null);
        listeners.setSecondListener(callback);

        // bannerView is set only by load and cleared by destroy, so show must follow a load.
        View adView = bannerView;

        // Update appearance.
        if (adRequest.isCloseable()) {
            container.setVisibility(View.VISIBLE);
        }

        if (adRequest.isAutoplay()) {
            ViewUtils.removeOtherViews(container, adView);
        }

        // Handle (likely) re-use.
        if (adView.getParent() == container) {
            // already added, no need to rebuild and reattach
            return;
        }

        // An explicit personalized flag on the request overrides the autoRefresh value read at
        // load. For example, getPersonalized() returning false gives refresh false even when
        // autoRefresh is true.
        boolean refresh = adRequest.getPersonalized() != null ?
                adRequest.getPersonalized() : autoRefresh;

        AdUtils.bindAttachListener(LOG, ATTACH_TAG, adView, this, listeners, refresh, null);

        // The view is detached first because an Android View can have only one parent, and addView
        // fails if it still belongs to another container.
        ViewUtils.removeFromParent(adView);
        container.addView(adView);
    }

    @Override
    public void destroy() {
        if (bannerView != null) {
            // clean() runs before the field is nulled so the view's resources are released.
            // Afterwards isReady is false and a new load is needed before show.
            bannerView.clean();
            bannerView = null;
        }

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
