/*
 * Loads and shows a banner through the qq.e ad SDK, either as a UnifiedBannerView or, when the
 * settings host equals NATIVE_EXPRESS, as NativeExpressAD views. load reads the config map,
 * registers the load callback on the tracker and routes SDK listener events into the
 * AdEventTracker. show later attaches the stored view to a container and registers the show
 * callback. In multi-ad mode (settings.isCompress) the results are child GdtBannerAd instances
 * exposed as items through getValue, each with a copy of the parent tracker, and show does nothing
 * on the parent. destroy releases the SDK view and clears the listeners.
 */
package com.norbenix.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.norbenix.AdCallback;
import com.norbenix.AdEvent;
import com.norbenix.AdRequest2;
import com.norbenix.BannerAd;
import com.norbenix.config.ClientConfig;
import com.norbenix.config.ClientSettings;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.AdEventTracker;
import com.norbenix.util.AdUtils;
import com.norbenix.util.ArrayUtils;
import com.norbenix.util.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class GdtBannerAd implements BannerAd {
    private static final org.e.c_2 LOG = org.e.d_2.a(ThriftFieldNames.LOGGER_NAME);
    /**
     * Main-thread handler passed to AdUtils.bindAttachListener when the view is attached in show.
     */
    private static final Handler TAG = new Handler(Looper.getMainLooper());

    private Context appContext;

    private ClientSettings settings;
    private String zone;
    /**
     * Default for auto-rotation in show, used when the show request's personalized flag is null.
     */
    private boolean autoRefresh = false;

    /**
     * Holds either a UnifiedBannerView or a NativeExpressADView; show casts it to View and destroy
     * checks both types.
     */
    private Object adView;

    /**
     * Set true by the SDK receive or render callbacks and read by isReady; destroy resets it.
     */
    private boolean loaded;

    private boolean isNative = false;

    /**
     * Copied from settings.isCompress; children built by loadBanner and createSubBanner keep the
     * default false, so their own show works.
     */
    private boolean multiAd = false;
    /**
     * Children produced by a multi-ad load; stays null in single mode and until a multi-ad load
     * succeeds.
     */
    private List<AdEvent> items;
    private final AdEventTracker<AdEvent> tracker = new AdEventTracker<>();

    /**
     * Initialises the SDK, reads the config map, then starts either the unified banner path or the
     * native express path; the outcome reaches the first listener through the tracker.
     */
    @Override
    public void load(Context context, AdRequest2 adRequest, final Map<String, Object> configInfo, AdCallback<AdEvent> callback) {
        GdtInitializer.initSdk(context.getApplicationContext(), AdUtils.getAdInfo(configInfo));
        appContext = context.getApplicationContext();

        ClientConfig adDetails = AdUtils.getAdDetails(configInfo);
        settings = AdUtils.getAdMetadata(configInfo);

        autoRefresh = adDetails.getAutoRefresh();
        zone = settings.getZone();

        multiAd = settings.isCompress();
        // The tracker is set up before the activity check so that the 100009 failure below reaches
        // the callback.
        tracker.setFirstListener(callback);
        tracker.updateConfig(configInfo);
        tracker.setOwner(this);
        Activity activity = AdUtils.asActivityAlt(context);
        // A null result from asActivityAlt also fails this instanceof test and is reported as
        // 100009.
        if (!(activity instanceof Activity)) {
            tracker.onLoadFailed(this, 100009);
            return;
        }
        final Activity activity2 = (Activity) activity;
        isNative = ThriftFieldNames.NATIVE_EXPRESS.equalsIgnoreCase(settings.getHost());
        final String unitId = settings.getAddress();
        // The preferred title is parsed as a size, falling back to 320x250 for native express and
        // 300x50 otherwise; only the native branch passes it to ADSize.
        Point size = AdUtils.parsePointOrDefault(AdUtils.getPreferredTitle(configInfo), isNative ? new Point(320, 250) : new Point(300, 50));

        if (!isNative) {
            // In multi-ad mode the banner is loaded into a child instance that inherits this one's state
            GdtBannerAd first = multiAd ? new GdtBannerAd() : this;

            // The parent argument is given only in multi-ad mode, so the child copies this
            // instance's state; in single mode the banner view and loaded flag belong to this
            // instance.
            first.loadBanner(multiAd ? this : null, activity2, unitId, new BannerCallback() {
                @Override
                public void onAdFailed(int errorCode) {
                    tracker.onLoadFailed(GdtBannerAd.this, errorCode);
                }

                @Override
                public void onAdLoaded() {
                    if (multiAd) {
                        // In unified banner mode the items list always holds exactly one child,
                        // the instance that loaded the view.
                        items = new ArrayList<>(Arrays.asList(first));
                    }
                    loaded = true;
                    tracker.onLoaded(GdtBannerAd.this);
                }
            });
        } else {
            // Each listener callback runs on this instance; multi-ad events are forwarded to the
            // child that owns the view.
            new NativeExpressAD(activity2, new ADSize(size.x, size.y), unitId, new NativeExpressAD.NativeExpressADListener() {
                // Views are stored once each, so repeated callbacks for the same view don't raise
                // the counts compared in tryFinish.
                final List<NativeExpressADView> failedViews = new ArrayList<>();
                final WeakHashMap<NativeExpressADView, GdtBannerAd> successViews = new WeakHashMap<>();
                // Number of views returned by onADLoaded in multi-ad mode; tryFinish waits until
                // that many have succeeded or failed.
                private int expectedCount;

                // Reports the result once every requested view has finished rendering
                private void tryFinish() {
                    // Once loaded, later render results are ignored so onLoaded is reported at
                    // most once.
                    if (loaded) return;
                    // With 3 views, 2 rendered and 1 failed, the load succeeds with 2 items; if
                    // all 3 fail, the failure is reported with code 0.
                    if (successViews.size() + failedViews.size() >= expectedCount) {
                        if (successViews.size() > 0) {
                            loaded = true;
                            items = new ArrayList<>(successViews.values());
                            tracker.onLoaded(GdtBannerAd.this);
                        } else {
                            tracker.onLoadFailed(GdtBannerAd.this, 0);
                        }
                    }
                }

                @Override
                public void onNoAD(AdError adError) {
                    tracker.onLoadFailed(GdtBannerAd.this, adError.getErrorCode());
                }

                @Override
                public void onADLoaded(List<NativeExpressADView> views) {
                    // An empty or null view list is reported as a load failure with code -1.
                    if (ArrayUtils.size(views) <= 0) {
                        tracker.onLoadFailed(GdtBannerAd.this, -1);
                        return;
                    }
                    // Single mode renders only the first view and keeps it as adView; loaded waits
                    // for onRenderSuccess.
                    if (!multiAd) {
                        NativeExpressADView view = views.get(0);
                        view.render();
                        GdtBannerAd.this.adView = view;
                    } else {
                        // expectedCount is set before any render call so tryFinish compares
                        // against the real number of returned views.
                        expectedCount = views.size();
                        for (NativeExpressADView view : views) {
                            view.render();
                        }
                    }
                }

                @Override
                public void onRenderFail(NativeExpressADView nativeExpressADView) {
                    // Single mode reports a failure with code 0 when its only view fails to
                    // render.
                    if (!multiAd) {
                        tracker.onLoadFailed(GdtBannerAd.this, 0);
                        return;
                    }
                    if (!failedViews.contains(nativeExpressADView))
                        failedViews.add(nativeExpressADView);
                    tryFinish();
                }

                @Override
                public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                    if (!multiAd) {
                        loaded = true;
                        tracker.onLoaded(GdtBannerAd.this);
                        return;
                    }

                    if (!successViews.containsKey(nativeExpressADView)) {
                        // Each rendered view gets its own loaded child instance, which becomes one
                        // entry of items.
                        successViews.put(nativeExpressADView, createSubBanner(GdtBannerAd.this, nativeExpressADView));
                    }
                    tryFinish();
                }

                @Override
                public void onADExposure(NativeExpressADView nativeExpressADView) {
                    if (!multiAd) {
                        tracker.onImpression(GdtBannerAd.this);
                        return;
                    }
                    // The lookup finds a child only for views that rendered successfully; others
                    // are dropped silently.
                    GdtBannerAd child = successViews.get(nativeExpressADView);
                    if (child != null) {
                        child.tracker.onImpression(child);
                    }
                }

                @Override
                public void onADClicked(NativeExpressADView nativeExpressADView) {
                    if (!multiAd) {
                        tracker.onClicked(GdtBannerAd.this);
                        return;
                    }
                    GdtBannerAd child = successViews.get(nativeExpressADView);
                    if (child != null) {
                        child.tracker.onClicked(child);
                    }
                }

                @Override
                public void onADClosed(NativeExpressADView nativeExpressADView) {
                    if (!multiAd) {
                        tracker.onClosed(GdtBannerAd.this);
                        return;
                    }
                    GdtBannerAd child = successViews.get(nativeExpressADView);
                    if (child != null) {
                        child.tracker.onClosed(child);
                    }
                }

                @Override
                public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                    if (!multiAd) {
                        tracker.onLeftApplication(GdtBannerAd.this);
                    }
                    // successViews is filled only in multi-ad mode, so in single mode this lookup
                    // finds no child.
                    GdtBannerAd child = successViews.get(nativeExpressADView);
                    if (child != null) {
                        child.tracker.onLeftApplication(child);
                    }
                }

                @Override
                public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

                }

                @Override
                public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

                }
            }).loadAD(multiAd ? Math.max(1, settings.getLevel()) : 1);
        }
    }

    /**
     * Creates and loads a UnifiedBannerView owned by this instance. When parent is non-null, its
     * context, settings, zone, flags and tracker listeners are copied first, so events reported on
     * this child reach the same listeners as the parent.
     */
    private void loadBanner(GdtBannerAd parent, final Activity activity, String unitId, final BannerCallback callback) {
        if (parent != null) {
            this.appContext = parent.appContext;
            this.settings = parent.settings;
            this.autoRefresh = parent.autoRefresh;
            this.zone = parent.zone;
            this.isNative = parent.isNative;
            this.tracker.copyFrom(parent.tracker);
        }
        UnifiedBannerView bv = new UnifiedBannerView(activity, unitId, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError error) {
                if (callback != null) callback.onAdFailed(error.getErrorCode());
            }

            @Override
            public void onADReceive() {
                // loaded is set on the instance running loadBanner, the child in multi-ad mode,
                // before the load callback runs.
                loaded = true;
                if (callback != null) callback.onAdLoaded();
            }

            @Override
            public void onADExposure() {
                tracker.onImpression(GdtBannerAd.this);
            }

            @Override
            public void onADClosed() {
                tracker.onClosed(GdtBannerAd.this);
            }

            @Override
            public void onADClicked() {
                tracker.onClicked(GdtBannerAd.this);
            }

            @Override
            public void onADLeftApplication() {
                tracker.onLeftApplication(GdtBannerAd.this);
            }

            @Override
            public void onADOpenOverlay() {

            }

            @Override
            public void onADCloseOverlay() {

            }
        });
        bv.loadAD();
        adView = bv;
    }

    /**
     * Wraps a rendered native express view in a child that is already loaded and shares the
     * parent's configuration and listeners. multiAd is left false on the child, so show on the
     * child attaches its view.
     */
    private static GdtBannerAd createSubBanner(GdtBannerAd parent, NativeExpressADView adView) {
        GdtBannerAd sub = new GdtBannerAd();
        if (parent != null) {
            sub.appContext = parent.appContext;
            sub.settings = parent.settings;
            sub.autoRefresh = parent.autoRefresh;
            sub.zone = parent.zone;
            sub.isNative = parent.isNative;
            sub.tracker.copyFrom(parent.tracker);
        }
        sub.adView = adView;
        sub.loaded = true;
        return sub;
    }

    @Override
    public boolean isReady() {
        return loaded;
    }

    @Override
    public Object getValue(String key) {
        if (ThriftFieldNames.KEY_SETTINGS.equals(key)) {
            return settings;
        } else if (ThriftFieldNames.KEY_ZONE.equals(key)) {
            return zone;
        } else if (ThriftFieldNames.KEY_MULTI_AD.equals(key)) {
            return multiAd;
        } else if (ThriftFieldNames.KEY_ITEMS.equals(key)) {
            return items;
        }
        return null;
    }

    /**
     * Attaches the loaded view to the request's fallback container and binds the attach listener,
     * which receives the tracker and the auto-rotate flag. Returns silently without a container,
     * and on a multi-ad parent whose children are shown instead.
     */
    @Override
    public void show(AdRequest2 extras, AdCallback<AdEvent> callback) {
        ViewGroup parent = extras.getFallbackContainer();
        if (parent == null) {
            return;
        }
        if (multiAd) {
            return;
        }

        tracker.setRequestId(extras != null ? extras.getUnitId() : null);
        tracker.setSecondListener(callback);
        View view = adView instanceof UnifiedBannerView ? (View) adView : (NativeExpressADView) adView;
        // A closeable request makes the container visible before the view is added.
        if (extras.isCloseable()) {
            parent.setVisibility(View.VISIBLE);
        }
        // Autoplay clears the container's other views while keeping this banner's view.
        if (extras.isAutoplay()) {
            ViewUtils.removeOtherViews(parent, view);
        }
        // A view already inside this container is left as is and the attach listener is not bound
        // again.
        if (view.getParent() == parent) {
            return;
        }
        // A non-null personalized flag on the request overrides the autoRefresh value from the ad
        // details.
        boolean autoRotate = extras.getPersonalized() != null ? extras.getPersonalized() : autoRefresh;
        AdUtils.bindAttachListener(LOG, TAG, view, this, tracker, autoRotate, null);
        // Android's addView throws if the view still has another parent, so it is detached first.
        ViewUtils.removeFromParent(view);
        parent.addView(view);
    }

    @Override
    public void destroy() {
        if (adView != null) {
            if (adView instanceof UnifiedBannerView) {
                ((UnifiedBannerView) adView).destroy();
            }
            if (adView instanceof NativeExpressADView) {
                ((NativeExpressADView) adView).destroy();
            }
            adView = null;
        }
        loaded = false;
        tracker.clearListeners();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    /**
     * Carries the unified banner result from loadBanner back to load, which updates loaded and
     * items and notifies the tracker.
     */
    private interface BannerCallback {
        void onAdLoaded();

        void onAdFailed(int errorCode);
    }
}
