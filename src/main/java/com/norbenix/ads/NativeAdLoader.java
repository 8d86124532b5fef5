/*
 * Wraps the SDK's unified native ad behind NativeAd2: load() configures and sends the SDK request,
 * and show() renders a loaded ad into the caller's container and binds clicks and impressions. In
 * single mode the one ad is kept in adData. In multi mode each returned ad goes into its own ready
 * NativeAdLoader built by copyWith, and those wrappers are published as a list through getValue.
 * All results and ad events go through the shared AdEventTracker, so load() must report success,
 * or copyWith must supply the data, before show() is called.
 */
package com.norbenix.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.VideoPreloadListener;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.norbenix.AdCallback;
import com.norbenix.AdEvent;
import com.norbenix.AdManager;
import com.norbenix.AdRequest2;
import com.norbenix.NativeAd2;
import com.norbenix.Resources2;
import com.norbenix.config.ClientConfig;
import com.norbenix.config.ClientSettings;
import com.norbenix.util.AdEventTracker;
import com.norbenix.util.AdUtils;
import com.norbenix.util.ArrayUtils;
import com.norbenix.util.ImageViewUtils;
import com.norbenix.util.Strings;
import com.norbenix.util.ViewUtils;
import com.norbenix.view.NativeAdViewFactory;
import com.norbenix.view.NativeAdViews;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class NativeAdLoader implements NativeAd2 {
    private static final org.e.c_2 logger = org.e.d_2.a(com.norbenix.config.ThriftFieldNames.LOG_TAG);
    /**
     * Main-looper Handler shared by every instance and passed to AdUtils.bindAttachListener in
     * show().
     */
    private static final Handler AD_TYPE = new Handler(Looper.getMainLooper());
    /**
     * Holds the load-time and show-time listeners and sends each SDK event to them; copyWith
     * copies its listeners into every per-ad wrapper so their events reach the same callbacks.
     */
    final AdEventTracker<AdEvent> dispatcher = new AdEventTracker<AdEvent>();
    /**
     * Per-slot settings from the load metadata; the SDK callbacks also read it to decide video
     * preloading, and show() reads it to decide muted autoplay.
     */
    ClientSettings config;
    /**
     * The ad that show() renders; set by a successful single-mode load or by copyWith, and
     * released by destroy().
     */
    NativeUnifiedADData adData;
    /**
     * Set only in multi mode, to one ready wrapper per ad that loaded, or whose video cached.
     */
    List<AdEvent> adList;
    /**
     * 自动刷新
     */
    private boolean autoPlay = false;
    private String slotId;
    /**
     * Pixel size from the metadata's preferred size; when non-null, show() writes it into the root
     * view's layout width and height.
     */
    private Point viewSize;
    private AdSize adSize;
    /**
     * Pipe-separated mode string from the config; show() searches it for the click-view key.
     */
    private String tag;
    /**
     * True once a load has been reported as successful; tryDispatch also checks it so a multi-mode
     * batch is reported only once.
     */
    boolean ready;
    /**
     * When true, load() asks for several ads and show() does nothing on this instance; wrappers
     * from copyWith leave it false, so they are the ones that get shown.
     */
    boolean multiLoad = false;

    @Override
    public void load(Context context, AdRequest2 request, Map<String, Object> metadata, final AdCallback<AdEvent> listener) {
        GdtInitializer.initSdk(context.getApplicationContext(), AdUtils.getAdInfo(metadata));
        ClientConfig nc = AdUtils.getAdDetails(metadata);
        this.config = AdUtils.getAdMetadata(metadata);

        this.autoPlay = nc.getAutoRefresh();
        this.slotId = this.config.getZone();
        this.tag = this.config.getMode();
        this.multiLoad = this.config.isCompress();

        dispatcher.setFirstListener(listener);
        dispatcher.updateConfig(metadata);
        dispatcher.setOwner(this);
        final String cid = this.config.getAddress();
        // Converted here so that show() needs no Context to size the view.
        this.viewSize = AdUtils.toPixelPoint(context, AdUtils.getPreferredTitle(metadata));

        // The config address is the SDK placement ID; every result comes back asynchronously
        // through this listener.
        final NativeUnifiedAD ad = new NativeUnifiedAD(context, cid, new NativeADUnifiedListener() {
            // Ads whose video failed to cache; they count toward the batch total but are never
            // published.
            final List<NativeUnifiedADData> pendingList = new ArrayList<NativeUnifiedADData>();
            // Ads ready to publish, mapped to their wrappers; the containsKey checks stop a
            // repeated cache callback from replacing a wrapper that already exists.
            final WeakHashMap<NativeUnifiedADData, NativeAdLoader> readyMap = new WeakHashMap<NativeUnifiedADData, NativeAdLoader>();
            // Size of the current batch; tryDispatch waits until ready plus failed ads reach it.
            private int expectedCount;

            @Override
            public void onADLoaded(final List<NativeUnifiedADData> nads) {
                // A null or empty list is reported as a load failure with code 3.
                if (ArrayUtils.size(nads) <= 0) {
                    dispatcher.onLoadFailed(NativeAdLoader.this, 3);
                    return;
                }
                // Single mode uses only the first ad and ignores the rest.
                if (!multiLoad) {
                    final NativeUnifiedADData data = nads.get(0);
                    // Preloading needs a non-null config with isSecure true; without it even a
                    // video ad is reported as loaded at once.
                    boolean preload = config != null
                            && config.isSecure();
                    // video ads (pattern type 2) are cached before being reported as loaded
                    if (preload && data.getAdPatternType() == 2) {
                        data.preloadVideo(new VideoPreloadListener() {

                            @Override
                            public void onVideoCached() {
                                adData = data;
                                ready = true;
                                dispatcher.onLoaded(NativeAdLoader.this);
                            }

                            @Override
                            public void onVideoCacheFailed(int i, String s) {
                                // On cache failure the SDK's code is passed on, and adData and
                                // ready stay unset.
                                dispatcher.onLoadFailed(NativeAdLoader.this, i);
                            }
                        });
                    } else {
                        adData = data;
                        ready = true;
                        dispatcher.onLoaded(NativeAdLoader.this);
                    }
                } else {
                    // Multi mode: each ad finishes either at once or through its cache callback,
                    // and tryDispatch decides when the whole batch is done.
                    expectedCount = nads.size();
                    for (final NativeUnifiedADData data : nads) {
                        boolean preload = config != null
                                && config.isSecure();
                        if (preload && data.getAdPatternType() == 2) {
                            data.preloadVideo(new VideoPreloadListener() {

                                @Override
                                public void onVideoCached() {
                                    if (!readyMap.containsKey(data))
                                        readyMap.put(data, copyWith(NativeAdLoader.this, data));
                                    tryDispatch();
                                }

                                @Override
                                public void onVideoCacheFailed(int i, String s) {
                                    if (!pendingList.contains(data))
                                        pendingList.add(data);
                                    tryDispatch();
                                }
                            });
                        } else {
                            // An ad that needs no caching is wrapped at once, but tryDispatch
                            // still waits until every other ad in the batch has reported.
                            readyMap.put(data, copyWith(NativeAdLoader.this, data));
                            tryDispatch();
                        }

                    }
                }
            }

            // Example: 3 ads, two images and one video that fails to cache; after the third
            // callback ready 2 plus failed 1 reaches 3, so ready is set and adList holds 2
            // wrappers. If all three videos fail, ready is 0 and failure code 0 is reported.
            final void tryDispatch() {
                if (ready) return;
                if (readyMap.size() + pendingList.size() >= expectedCount) {
                    if (readyMap.size() > 0) {
                        ready = true;
                        // List order follows the map's iteration order, not the order the SDK
                        // returned.
                        adList = new ArrayList<AdEvent>(readyMap.values());
                        dispatcher.onLoaded(NativeAdLoader.this);
                    } else {
                        dispatcher.onLoadFailed(NativeAdLoader.this, 0);
                    }
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                dispatcher.onLoadFailed(NativeAdLoader.this, adError.getErrorCode());
            }
        });
        ad.setVideoPlayPolicy(VideoOption.VideoPlayPolicy.AUTO);
        ad.setVideoADContainerRender(VideoOption.VideoADContainerRender.SDK);
        // Asks for max(1, level) ads in multi mode, so a level of 0 still requests 1 and a level
        // of 4 requests 4; single mode always asks for 1.
        ad.loadData(multiLoad ? Math.max(1, this.config.getLevel()) : 1);
    }

    /**
     * Builds a ready loader for one ad that shares base's settings and listeners; multiLoad is not
     * copied and stays false, so show() works on the result. A null base gives a wrapper with only
     * adData and ready set.
     */
    static NativeAdLoader copyWith(NativeAdLoader base, NativeUnifiedADData data) {
        NativeAdLoader ev = new NativeAdLoader();
        if (base != null) {
            ev.config = base.config;
            ev.autoPlay = base.autoPlay;
            ev.slotId = base.slotId;
            ev.tag = base.tag;
            ev.viewSize = base.viewSize;
            ev.adSize = base.adSize;
            ev.dispatcher.copyFrom(base.dispatcher);
        }
        ev.adData = data;
        ev.ready = true;
        return ev;
    }

    @Override
    public boolean isReady() {
        return this.ready;
    }

    /**
     * Looks up a value by key, matching the config, slot ID, multi-load flag or ad list; any other
     * name returns null.
     */
    @Override
    public Object getValue(String name) {
        if (com.norbenix.config.ThriftFieldNames.CONFIG_KEY.equals(name)) {
            return this.config;
        } else if (com.norbenix.config.ThriftFieldNames.SLOT_ID_KEY.equals(name)) {
            return this.slotId;
        } else if (com.norbenix.config.ThriftFieldNames.MULTI_LOAD_KEY.equals(name)) {
            return this.multiLoad;
        } else if (com.norbenix.config.ThriftFieldNames.AD_LIST_KEY.equals(name)) {
            return this.adList;
        }
        return null;
    }

    @Override
    public void show(final AdRequest2 request, final AdCallback<AdEvent> listener) {

        ViewGroup container = request.getContainer();
        if (container == null) return;
        if (multiLoad) return;
        /* 创建原生广告视图 */
        NativeAdViewFactory factory = request.getFormat() != null ? request.getFormat() : AdRequest2.createBanner(container.getContext(), adSize);
        if (factory == null) return;
        dispatcher.setRequestId(request != null ? request.getUnitId() : null);
        dispatcher.setSecondListener(listener);
        NativeAdViews views = factory.createViews(container);
        /* 创建转发容器 */
        final NativeAdContainer moved = new NativeAdContainer(container.getContext());
        View rootView = views.getRootView();
        if (this.viewSize != null) {
            ViewGroup.LayoutParams lp = rootView.getLayoutParams();
            // The size is applied only when the root view already has layout params; otherwise its
            // size is left alone.
            if (lp != null) {
                lp.width = this.viewSize.x;
                lp.height = this.viewSize.y;
            }
        }
        moved.addView(rootView);
        int type = adData.getAdPatternType();
        // Pattern types 1, 2 and 4 take the main image from getImgUrl, while type 3 takes the
        // first entry of getImgList, which must then be non-empty.
        if (4 == type || 1 == type || 2 == type) {
            ImageViewUtils.loadImage(adData.getIconUrl(), views.getIconView());
            ImageViewUtils.loadImage(adData.getImgUrl(), views.getAdvertiserView());
        }
        if (3 == type) {
            ImageViewUtils.loadImage(adData.getIconUrl(), views.getIconView());
            ImageViewUtils.loadImage(adData.getImgList().get(0), views.getAdvertiserView());
        }
        AdUtils.setTextIfPresent(views.getHeadlineView(), adData.getTitle());
        AdUtils.setTextIfPresent(views.getBodyView(), adData.getDesc());
        // An app ad with an empty CTA gets the app CTA string; any other empty CTA falls back to
        // the default string. For example, a non-app ad with an empty CTA shows the default text.
        String cta = adData.isAppAd() && TextUtils.isEmpty(adData.getCTAText()) ? container.getContext().getString(Resources2.string.native_app_cta) : adData.getCTAText();
        if (TextUtils.isEmpty(cta)) {
            cta = container.getContext().getString(Resources2.string.native_default_cta);
        }
        AdUtils.setTextIfPresent(views.getCallToActionView(), cta);
        // If the mode string's tags contain the click-view key, ignoring case, the whole root view
        // becomes clickable as well.
        String[] tagList = Strings.splitPipes(tag, new String[]{com.norbenix.config.ThriftFieldNames.TAG_LIST_KEY});
        // Null views are left out, so a layout without an icon or body still binds.
        List<View> clickableViewList = new ArrayList<View>(AdUtils.collectNonNull(views.getHeadlineView(), views.getBodyView(), views.getIconView(), views.getAdvertiserView(), views.getCallToActionView()));
        if (ArrayUtils.containsIgnoreCase(tagList, com.norbenix.config.ThriftFieldNames.CLICK_VIEW_KEY)) {
            clickableViewList.add(rootView);
        }
        List<View> customClickable = views.getClickableViews();
        // The factory's extra clickable views are added after the standard ones, skipping nulls
        // and views already listed.
        if (customClickable != null) {
            for (View curr : customClickable) {
                if (curr != null && !clickableViewList.contains(curr)) {
                    clickableViewList.add(curr);
                }
            }
        }
        adData.bindAdToView(container.getContext(), moved, null, clickableViewList);
        if (!TextUtils.isEmpty(adData.getCTAText())) {
            adData.bindCTAViews(AdUtils.collectNonNull(new View[]{}));
        }
        // Only exposure and click are forwarded, as impression and click; SDK errors and status
        // changes are dropped.
        adData.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                dispatcher.onImpression(NativeAdLoader.this);
            }

            @Override
            public void onADClicked() {
                dispatcher.onClicked(NativeAdLoader.this);
            }

            @Override
            public void onADError(AdError error) {
            }

            @Override
            public void onADStatusChanged() {

            }
        });
        ViewGroup mediaView = views.getMediaView();
        // A video player is added only for pattern type 2, and only when the layout has a media
        // slot.
        if (2 == type && mediaView != null) {
            MediaView vv = new MediaView(container.getContext());
            mediaView.addView(vv);
            adData.bindMediaView(vv, new VideoOption.Builder()
                    .setAutoPlayMuted(config != null && config.isRetry())
                    .setDetailPageMuted(false).build(), new NativeADMediaListener() {
                @Override
                public void onVideoInit() {

                }

                @Override
                public void onVideoLoading() {

                }

                @Override
                public void onVideoReady() {

                }

                @Override
                public void onVideoLoaded(int i) {

                }

                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoResume() {

                }

                @Override
                public void onVideoCompleted() {

                }

                @Override
                public void onVideoError(AdError adError) {

                }

                @Override
                public void onVideoStop() {

                }

                @Override
                public void onVideoClicked() {

                }
            });

        }
        // Show-requested is reported after binding and before the container is touched.
        dispatcher.onShowRequested(NativeAdLoader.this);
        if (request.isCloseable()) {
            container.setVisibility(View.VISIBLE);
        }
        if (request.isAutoplay()) {
            // With autoplay set, every other child of container is removed, leaving only this ad.
            ViewUtils.removeOtherViews(container, moved);
        }
        // If the wrapper already sits in container, the attach listener is not bound and the view
        // is not added a second time.
        if (moved.getParent() == container) {
            return;
        }
        // The request's personalized value, when present, overrides the config's auto-refresh
        // setting.
        boolean autoRefresh = request.getPersonalized() != null ? request.getPersonalized() : autoPlay;

        // While the ad view is attached to a window, this ad is registered with AdManager for the
        // request's Activity, and unregistered on detach; a Context that is not an Activity skips
        // both.
        AdUtils.bindAttachListener(logger, NativeAdLoader.AD_TYPE, moved, this, dispatcher, autoRefresh, new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                Context ctx = request.getContext();
                if (ctx instanceof Activity) {
                    AdManager.getInstance(ctx).bindAdToActivity((Activity) ctx, NativeAdLoader.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                Context ctx = request.getContext();
                if (ctx instanceof Activity) {
                    AdManager.getInstance(ctx).unbindAdFromActivity((Activity) ctx, NativeAdLoader.this);
                }
            }
        });
        // Removing it from any old parent first is needed because Android throws when a view that
        // already has a parent is added to another.
        ViewUtils.removeFromParent(moved);
        container.addView(moved);
    }

    @Override
    public void destroy() {
        if (adData != null) {
            adData.destroy();
            adData = null;
        }
        dispatcher.clearListeners();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
        if (adData != null) {
            adData.resume();
        }
    }
}
