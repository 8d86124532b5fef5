/*
 * Loads feed ads through the KsAdSDK load manager and renders one as a view inside the request's
 * fallback container. load reads slot settings from the creative map, initialises the SDK, builds
 * a KsScene and reports success or failure through the event tracker. show then binds the
 * interaction and attach listeners and adds the feed view. When the config asks for several ads,
 * each returned KsFeedAd is wrapped in its own loader copy, exposed under KEY_ADS, and the parent
 * itself does not render.
 */
package com.norbenix.kuaishou;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class KsFeedAdLoader implements BannerAd {
    private final static org.e.c_2 log = org.e.d_2.a(ThriftFieldNames.LOG_NAME);
    /**
     * Main-looper handler shared by all instances and handed to AdUtils.bindAttachListener.
     */
    private static final Handler TAG = new Handler(Looper.getMainLooper());

    /**
     * Carries the load callback as first listener and the show callback as second listener; copied
     * into each per-ad clone.
     */
    private final AdEventTracker<AdEvent> listener = new AdEventTracker<>();

    private Context context;
    private ClientSettings config;
    private KsFeedAd feedAd;
    private String adType;
    private boolean useCache = false;
    private boolean valid = false;
    private boolean loaded = false;
    /**
     * True when the config requests several ads; such a loader only collects clones, and its show
     * returns without rendering.
     */
    private boolean multiAd = false;
    private List<AdEvent> feedAds;

    public KsFeedAdLoader() {
    }

    /**
     * Builds a ready loader for one ad of a multi-ad response, copying the parent's context,
     * settings and listeners; multiAd stays false so the clone's own show renders its ad.
     */
    private static KsFeedAdLoader cloneWithAd(KsFeedAdLoader v, KsFeedAd ad) {
        KsFeedAdLoader nv = new KsFeedAdLoader();
        if (null != v) {
            nv.context = v.context;
            nv.config = v.config;
            nv.useCache = v.useCache;
            nv.adType = v.adType;
            nv.valid = v.valid;
            nv.listener.copyFrom(v.listener);
        }
        nv.feedAd = ad;
        nv.loaded = true;
        return nv;
    }

    @Override
    public Object getValue(String key) {
        if (ThriftFieldNames.KEY_CONFIG.equals(key)) {
            return config;
        } else if (ThriftFieldNames.KEY_AD_TYPE.equals(key)) {
            return adType;
        } else if (ThriftFieldNames.KEY_MULTI_AD.equals(key)) {
            return multiAd;
        } else if (ThriftFieldNames.KEY_ADS.equals(key)) {
            return feedAds;
        }
        return null;
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
        if (null != feedAd) {
            feedAd = null;
        }
        listener.clearListeners();
    }

    @Override
    public boolean isReady() {
        return loaded;
    }

    @Override
    public void show(AdRequest2 request, AdCallback<AdEvent> callback) {
        ViewGroup view = request.getFallbackContainer();
        if (null == view) {
            return;
        }
        if (multiAd) {
            return;
        }
        listener.setRequestId(null != request ? request.getUnitId() : null);
        listener.setSecondListener(callback);
        // A null feed view is reported as a show failure with code 0, and the container is left as
        // it is.
        View feedView = feedAd.getFeedView(context);
        if (null == feedView) {
            listener.onShowFailed(this, 0);
            return;
        }
        if (request.isCloseable()) {
            view.setVisibility(View.VISIBLE);
        }
        if (request.isAutoplay()) {
            ViewUtils.removeOtherViews(view, feedView);
        }
        // 防止重复添加
        if (feedView.getParent() == view) {
            return;
        }
        // Reached only when the feed view is not already a child of this container, so a repeat
        // show into the same container does not rebind listeners.
        feedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                listener.onClicked(KsFeedAdLoader.this);
            }

            @Override
            public void onAdShow() {
                listener.onImpression(KsFeedAdLoader.this);
            }

            @Override
            public void onDislikeClicked() {

            }

            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }
        });
        // A non-null personalized flag on the request overrides the autoRefresh value captured at
        // load.
        boolean cache = request.getPersonalized() != null ? request.getPersonalized() : useCache;
        AdUtils.bindAttachListener(log, TAG, feedView, this, listener, cache, null);
        // Detaching first keeps addView from throwing when the view still has a parent elsewhere.
        ViewUtils.removeFromParent(feedView);
        view.addView(feedView);
    }

    @Override
    public void load(Context ctx, AdRequest2 request, Map<String, Object> creative, AdCallback<AdEvent> callback) {
        KsSdkHelper.init(ctx.getApplicationContext(), AdUtils.getAdInfo(creative));
        // The application context is stored, not the passed one, and is later used by getFeedView.
        this.context = ctx.getApplicationContext();
        ClientConfig adDetails = AdUtils.getAdDetails(creative);
        config = AdUtils.getAdMetadata(creative);
        useCache = adDetails.getAutoRefresh();
        adType = config.getZone();
        multiAd = config.isCompress();
        listener.setFirstListener(callback);
        listener.updateConfig(creative);
        listener.setOwner(this);
        // Only a host equal to TYPE_FEED, in any case, is accepted; anything else fails with
        // 100001 before any request is made.
        valid = ThriftFieldNames.TYPE_FEED.equalsIgnoreCase(config.getHost());
        if (!valid) {
            listener.onLoadFailed(this, 100001);
            return;
        }
        String adRid = config.getAddress();
        // When the preferred size resolves to null, the scene keeps its default width and height.
        Point adSize = AdUtils.parsePointOrDefault(AdUtils.getPreferredTitle(creative), null);
        long id = KsSdkHelper.parseId(adRid);
        // parseId returns -1 for a slot id that is not a decimal long, such as "abc".
        if (id == -1) {
            listener.onLoadFailed(this, 100001);
            return;
        }
        // Multi-ad requests ask for the config level floored at 1 (level 0 asks for 1, level 3
        // asks for 3); single mode asks for 1.
        KsScene.Builder builder = new KsScene.Builder(id)
                .adNum(multiAd ? Math.max(1, config.getLevel()) : 1);
        if (null != adSize) {
            builder.width(adSize.x);
        }
        if (null != adSize) {
            builder.height(adSize.y);
        }
        KsScene scene = builder.build();
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        if (null == loadManager) {
            listener.onLoadFailed(this, 100001);
            return;
        }
        loadManager.loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                listener.onLoadFailed(KsFeedAdLoader.this, i);
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> list) {
                // A null or empty list is reported as load failure code 3.
                if (null != list && list.size() > 0) {
                    if (!multiAd) {
                        feedAd = list.get(0);
                        loaded = true;
                        listener.onLoaded(KsFeedAdLoader.this);
                    } else {
                        // The parent keeps no KsFeedAd in this branch; callers read the clones
                        // through KEY_ADS.
                        feedAds = new ArrayList<>();
                        for (KsFeedAd v : list) {
                            feedAds.add(cloneWithAd(KsFeedAdLoader.this, v));
                        }
                        loaded = true;
                        listener.onLoaded(KsFeedAdLoader.this);
                    }
                } else {
                    listener.onLoadFailed(KsFeedAdLoader.this, 3);
                }
            }
        });
    }
}
