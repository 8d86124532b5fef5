/*
 * Shows a Fox wall view as a banner. load initializes the SDK and reads the slot id as an integer
 * position. For the "float" format only, it creates a FoxWallView whose listener reports loaded,
 * failures and close to the AdEventTracker. show then moves that view into the request's fallback
 * container and binds an attach listener through AdUtils. isReady is true only after the SDK's
 * success callback and until destroy.
 */
package com.norbenix.fox;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.lechuan.midunovel.view.FoxListener;
import com.lechuan.midunovel.view.FoxWallView;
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

import org.e.c_2;
import org.e.d_2;

public class FoxWallAdapter implements BannerAd {
    private final AdEventTracker<AdEvent> listeners = new AdEventTracker<>();
    private FoxWallView wallView;
    private ClientSettings config;
    private String placementId;
    /**
     * Default value passed to bindAttachListener when the request's personalized value is null;
     * load takes it from the details' auto-refresh flag.
     */
    private boolean useCache = false;
    private static final c_2 log = d_2.a(ThriftFieldNames.LOG_TAG);
    /**
     * Main-thread handler shared by all instances and passed to the attach listener.
     */
    private static final Handler AD_TYPE = new Handler(Looper.getMainLooper());
    private boolean loaded = false;

    @Override
    public void load(Context context, AdRequest2 request, Map<String, Object> info, final AdCallback<AdEvent> fn) {
        // SDK setup is attempted on each load but does nothing after the first successful init.
        FoxSdkHelper.init(context.getApplicationContext(), AdUtils.getAdInfo(info));
        ClientConfig details = AdUtils.getAdDetails(info);
        ClientSettings config = AdUtils.getAdMetadata(info);
        this.config = config;
        this.useCache = details.getAutoRefresh();
        placementId = config.getZone();
        listeners.setFirstListener(fn);
        listeners.updateConfig(info);
        listeners.setOwner(this);
        String slotId = this.config.getAddress();
        AdUtils.parsePoint(AdUtils.getPreferredTitle(info));
        // An empty host means the "float" format; any other host value besides "float" (in any
        // case) fails below with 100001.
        String format = TextUtils.isEmpty(this.config.getHost()) ? "float" : this.config.getHost();
        // For example "123" gives position 123, while "abc", null or an empty id give -1; that,
        // like any negative number such as "-5", fails the load.
        int adPositionId = parseSlot(slotId);
        if (adPositionId < 0) {
            // Failures before the view exists go straight to the caller's callback, not through
            // the tracker.
            fn.onLoadFailed(this, 100001);
            return;
        }
        if ("float".equalsIgnoreCase(format)) {
            FoxWallView wall = new FoxWallView(context, 0);
            wall.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            wall.setAdListener(new FoxListener() {
                @Override
                public void a(String s) {
                }

                @Override
                public void a() {
                    // The flag is set before the event fires, so a listener that calls isReady
                    // from the event sees true.
                    loaded = true;
                    listeners.onLoaded(FoxWallAdapter.this);
                }

                @Override
                public void b() {
                    // Two different SDK callbacks both count as load failures, with codes 3 and 0
                    // respectively.
                    listeners.onLoadFailed(FoxWallAdapter.this, 3);
                }

                @Override
                public void c() {
                    listeners.onLoadFailed(FoxWallAdapter.this, 0);
                }

                @Override
                public void d() {
                }

                @Override
                public void e() {
                    listeners.onClosed(FoxWallAdapter.this);
                }

                @Override
                public void f() {

                }
            });
            // The view is kept before the SDK answers, but isReady stays false until the success
            // callback.
            wall.loadAd(adPositionId);
            wallView = wall;
        }else{
            fn.onLoadFailed(this, 100001);
        }
    }

    @Override
    public boolean isReady() {
        return wallView != null && loaded;
    }

    @Override
    public Object getValue(String name) {
        if (ThriftFieldNames.KEY_CONFIG.equals(name)) {
            return config;
        } else if (ThriftFieldNames.KEY_ZONE.equals(name)) {
            return placementId;
        } else {
            return null;
        }
    }

    @Override
    public void show(AdRequest2 request, final AdCallback<AdEvent> fn) {
        // Without a fallback container, show returns silently: no listener is stored and no event
        // fires.
        ViewGroup container = request != null ? request.getFallbackContainer() : null;
        if (container == null) {
            return;
        }
        listeners.setRequestId(request != null ? request.getUnitId() : null);
        listeners.setSecondListener(fn);
        // Requires an earlier load that created the view; after destroy or a load that failed
        // early, wallView is null.
        View view = wallView;
        // A closeable request forces the container to be visible.
        if (request.isCloseable()) {
            container.setVisibility(View.VISIBLE);
        }
        if (request.isAutoplay()) {
            ViewUtils.removeOtherViews(container, view);
        }
        // Already in this container: showing again adds nothing and binds no second attach
        // listener.
        if (view.getParent() == container) {
            return;
        }
        // The request's personalized flag wins when it is set; otherwise the auto-refresh default
        // from load is used.
        boolean fetchAds = request.getPersonalized() != null ? request.getPersonalized() : useCache;
        AdUtils.bindAttachListener(log, AD_TYPE, view, this, listeners, fetchAds, null);
        // The view is detached from any earlier parent first, because Android refuses to add a
        // View that already has a parent to another ViewGroup.
        ViewUtils.removeFromParent(view);
        container.addView(view);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
        FoxWallView anAd = wallView;
        // The field is cleared before teardown, so isReady turns false at once.
        if (anAd != null) {
            wallView = null;
            anAd.destroy();
        }
        listeners.clearListeners();
    }

    /**
     * Any exception, such as a null or non-numeric id, maps to -1, which load treats as invalid.
     */
    public static int parseSlot(String slotId) {
        try {
            return Integer.parseInt(slotId);
        } catch (Exception e) {
            return -1;
        }
    }
}
