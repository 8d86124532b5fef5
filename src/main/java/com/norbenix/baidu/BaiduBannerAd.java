/*
 * Wraps Baidu's AdView as a BannerAd and forwards the view's listener events to an AdEventTracker.
 * load initializes the SDK, reads settings from the attrs map, and builds the AdView inside a
 * RelativeLayout sized from the preferred size. show later moves that view into the request's
 * fallback container, so load must run before show. isReady depends on both adView and the loaded
 * flag: onAdReady sets loaded and destroy clears it.
 */
package com.norbenix.baidu;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.AdView;
import com.baidu.mobads.sdk.api.AdViewListener;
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

import java.util.Map;

import org.json.JSONObject;

/**
 * A banner ad backed by Baidu's AdView
 */
public class BaiduBannerAd implements BannerAd {
    private static final org.e.c_2 log = org.e.d_2.a(ThriftFieldNames.LOG_TAG);
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * The ad config
     */
    private ClientSettings adConfig;

    /**
     * The ad zone
     */
    private String placementId;

    /**
     * The app context
     */
    private Context context;

    /**
     * Taken from the client config's auto-refresh setting in load, and used in show as the
     * tracking default when the request gives no personalized value.
     */
    private boolean cacheable = false;

    /**
     * The event tracker
     */
    private final AdEventTracker<AdEvent> callbacks = new AdEventTracker<>();

    /**
     * Wrapped ad instance
     */
    private AdView adView;

    /**
     * Whether is an ad cached
     */
    private boolean loaded;

    private boolean shown = false;

    @Override
    public void load(Context context, AdRequest2 request, Map<String, Object> attrs,
                     AdCallback<AdEvent> callback) {
        // Initailize context
        BaiduSdkInitializer.init2(context.getApplicationContext(), AdUtils.getAdInfo(attrs));
        this.context = context.getApplicationContext();
        ClientConfig clientConfig = AdUtils.getAdDetails(attrs);
        this.adConfig = AdUtils.getAdMetadata(attrs);
        cacheable = clientConfig.getAutoRefresh();

        // Initialize listeners
        this.placementId = adConfig.getZone();
        this.callbacks.setFirstListener(callback);
        this.callbacks.updateConfig(attrs);
        this.callbacks.setOwner(this);
        // Initialize banner
        String adId = adConfig.getAddress();
        // The preferred size is parsed into a Point whose x is the width and y the height, both in
        // dp, and converted to pixels for the container below.
        Point size = AdUtils.parsePoint(AdUtils.getPreferredTitle(attrs));
        AdView adView = new AdView(context, adId);
        adView.setListener(new AdViewListener() {
            @Override
            public void onAdReady(AdView adView) {
                // The flag is set before the tracker is notified, so a listener that calls isReady
                // from onLoaded already sees true.
                loaded = true;
                callbacks.onLoaded(BaiduBannerAd.this);
            }

            @Override
            public void onAdShow(JSONObject jsonObject) {
                callbacks.onImpression(BaiduBannerAd.this);
            }

            @Override
            public void onAdClick(JSONObject jsonObject) {
                callbacks.onClicked(BaiduBannerAd.this);
            }

            @Override
            public void onAdFailed(String s) {
                // The failure message is dropped, and the tracker always gets the fixed code -1.
                callbacks.onLoadFailed(BaiduBannerAd.this, -1);
            }

            @Override
            public void onAdSwitch() {

            }

            @Override
            public void onAdClose(JSONObject jsonObject) {
                callbacks.onClosed(BaiduBannerAd.this);
            }
        });
        // The RelativeLayout only holds the AdView until show, which detaches the view from it and
        // adds it to the caller's container.
        RelativeLayout container = new RelativeLayout(context);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewUtils.dpToPx(context, size.x),
                ViewUtils.dpToPx(context, size.y)));
        container.addView(adView);
        this.adView = adView;
    }

    @Override
    public boolean isReady() {
        return adView != null && loaded;
    }

    @Override
    public Object getValue(String name) {
        if (ThriftFieldNames.AD_CONFIG.equals(name)) {
            return adConfig;
        } else if (ThriftFieldNames.ZONE.equals(name)) {
            return placementId;
        }
        return null;
    }

    @Override
    public void show(AdRequest2 request, final AdCallback<AdEvent> callback) {
        // With no fallback container there is nowhere to attach the view, so show returns without
        // storing the callback or reporting any event.
        ViewGroup parent = request.getFallbackContainer();
        if (parent == null) {
            return;
        }
        callbacks.setRequestId(request != null ? request.getUnitId() : null);
        callbacks.setSecondListener(callback);
        AdView adView = this.adView;
        // For closeable requests the parent is made visible before the ad is attached.
        if (request.isCloseable()) {
            parent.setVisibility(View.VISIBLE);
        }
        // For autoplay requests every other child of the parent is removed, leaving only this ad
        // view.
        if (request.isAutoplay()) {
            ViewUtils.removeOtherViews(parent, adView);
        }
        // If the view already sits in this parent, show stops here, so repeated calls don't bind
        // the attach listener again.
        if (adView.getParent() == parent) return;
        // The request's personalized flag wins when it is set; otherwise the auto-refresh value
        // stored in cacheable decides.
        boolean allowTracking = request.getPersonalized() != null ? request.getPersonalized() : cacheable;
        AdUtils.bindAttachListener(log, HANDLER, adView,
                this, callbacks, allowTracking, null);
        // Assign the unit
        ViewUtils.removeFromParent(adView);
        // The view is detached from its current parent first, which may be the RelativeLayout from
        // load, because an Android View can have only one parent and addView throws for a child
        // that is still attached.
        parent.addView(adView);
    }

    @Override
    public void destroy() {
        AdView adView = this.adView;
        if (adView != null) {
            adView.destroy();
        }
        // Clearing loaded makes isReady return false after destroy, even though the adView
        // reference is kept.
        this.loaded = false;
        this.callbacks.clearListeners();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }
}
