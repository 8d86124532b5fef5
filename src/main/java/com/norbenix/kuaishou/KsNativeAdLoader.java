/*
 * Loads native ads from the SDK and fills one into a layout supplied by the request: icon, main
 * image, texts, call to action, optional video and source logo. It then registers the clickable
 * views with the SDK. load reads slot settings and requests one or several ads. show builds the
 * views from the request's format, or from a default banner layout, and adds the root view to the
 * request container. Multi-ad responses are split into per-ad loader clones, exposed under
 * KEY_ADS, and the parent itself does not render.
 */
package com.norbenix.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdSize;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.norbenix.AdCallback;
import com.norbenix.AdEvent;
import com.norbenix.AdManager;
import com.norbenix.AdRequest2;
import com.norbenix.NativeAd2;
import com.norbenix.Resources2;
import com.norbenix.config.ClientConfig;
import com.norbenix.config.ClientSettings;
import com.norbenix.config.ThriftFieldNames;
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

public class KsNativeAdLoader implements NativeAd2 {
    private final static org.e.c_2 log = org.e.d_2.a(ThriftFieldNames.LOG_NAME);
    private static final Handler TAG = new Handler(Looper.getMainLooper());

    private final AdEventTracker<AdEvent> listener = new AdEventTracker<>();

    private ClientSettings config;
    private boolean useCache = false;
    private boolean loaded = false;
    private boolean multiAd = false;
    private List<AdEvent> nativeAds;
    private KsNativeAd nativeAd;
    private String adType;
    /**
     * Pipe-separated display-mode tokens from the slot config; MODE_VIEW_BIND makes the whole root
     * view clickable.
     */
    private String mode;
    private Point adSize;
    private AdSize bannerSize;

    public KsNativeAdLoader() {
    }

    /**
     * Creates a ready loader for one ad of a multi-ad response, carrying over the parent's
     * settings, sizes, mode and listeners; multiAd stays false so the clone can render.
     */
    private static KsNativeAdLoader cloneWithAd(KsNativeAdLoader v, KsNativeAd ad) {
        KsNativeAdLoader nv = new KsNativeAdLoader();
        if (null != v) {
            nv.config = v.config;
            nv.useCache = v.useCache;
            nv.adType = v.adType;
            nv.adSize = v.adSize;
            nv.bannerSize = v.bannerSize;
            nv.listener.copyFrom(v.listener);
            nv.mode = v.mode;
        }
        nv.nativeAd = ad;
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
            return nativeAds;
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
        if (null != nativeAd) {
            nativeAd = null;
        }
        listener.clearListeners();
    }

    @Override
    public boolean isReady() {
        return loaded;
    }

    @Override
    public void show(AdRequest2 request, AdCallback<AdEvent> callback) {
        // Uses the main container, not the fallback container that the feed loader uses; a null
        // container ends show silently.
        ViewGroup view = request.getContainer();
        if (null == view) {
            return;
        }
        if (multiAd) {
            return;
        }
        NativeAdViewFactory format = null;
        // A format from the request wins; otherwise a default banner layout is built for
        // bannerSize, and a null result ends show silently.
        if (request.getFormat() != null) {
            format = request.getFormat();
        } else {
            format = AdRequest2.createBanner(view.getContext(), bannerSize);
        }
        if (null == format) {
            return;
        }
        listener.setRequestId(null != request ? request.getUnitId() : null);
        listener.setSecondListener(callback);
        // The views are created from the format against the container, and the root view is what
        // is finally attached.
        NativeAdViews nativeAdView = format.createViews(view);
        View adView = nativeAdView.getRootView();
        int materialType = nativeAd.getMaterialType();
        if (!Strings.isEmpty(nativeAd.getAppIconUrl())) {
            ImageViewUtils.loadImage(nativeAd.getAppIconUrl(), nativeAdView.getIconView());
        }
        // The main image is the first entry of the image list, falling back to the video cover
        // when the list is null or empty.
        List<KsImage> images = nativeAd.getImageList();
        if (null != images && images.size() > 0) {
            ImageViewUtils.loadImage(images.get(0).getImageUrl(), nativeAdView.getAdvertiserView());
        } else if (nativeAd.getVideoCoverImage() != null) {
            ImageViewUtils.loadImage(nativeAd.getVideoCoverImage().getImageUrl(), nativeAdView.getAdvertiserView());
        }
        AdUtils.setTextIfPresent(nativeAdView.getHeadlineView(), nativeAd.getAppName());
        AdUtils.setTextIfPresent(nativeAdView.getBodyView(), nativeAd.getAdDescription());
        String actionDescription = nativeAd.getActionDescription();
        // An empty action text falls back to the default action string resource.
        if (TextUtils.isEmpty(actionDescription)) {
            actionDescription = view.getContext().getString(Resources2.string.default_action_text);
        }
        AdUtils.setTextIfPresent(nativeAdView.getCallToActionView(), actionDescription);
        ViewGroup videoHost = nativeAdView.getMediaView();
        // material type 1 is a video ad
        if (materialType == 1 && videoHost != null) {
            // The SDK video view is added only for video material and only when the layout has a
            // media view.
            View contentView = nativeAd.getVideoView(view.getContext(), true);
            videoHost.addView(contentView);
        }
        ViewGroup loghost = nativeAdView.getMediaContainerView();
        // The logo at index 0 is shown only when the layout has a media container. It goes into
        // the price view when there is one; otherwise it goes into a new 20dp square, centred
        // image added to that container.
        if (loghost != null && nativeAd.getAdSourceLogoUrl(0) != null) {
            View logview = nativeAdView.getPriceView();
            if (logview != null) {
                ImageViewUtils.loadImage(nativeAd.getAdSourceLogoUrl(0), logview);
            } else {
                ImageView imageView = new ImageView(view.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                ImageViewUtils.loadImage(nativeAd.getAdSourceLogoUrl(0), imageView);
                int size = ViewUtils.dpToPx(view.getContext(), 20.0F);
                loghost.addView(imageView, new ViewGroup.LayoutParams(size, size));
            }
        }
        // mode is split on '|' into tokens, with a single MODE_DEFAULT token as the fallback.
        String[] modes = Strings.splitPipes(mode, new String[]{ThriftFieldNames.MODE_DEFAULT});
        // Clickable views start with whichever of headline, body, icon, image and call to action
        // exist.
        List<View> clickables = new ArrayList<>(AdUtils.collectNonNull(
                nativeAdView.getHeadlineView(),
                nativeAdView.getBodyView(),
                nativeAdView.getIconView(),
                nativeAdView.getAdvertiserView(),
                nativeAdView.getCallToActionView()
        ));
        if (ArrayUtils.containsIgnoreCase(modes, ThriftFieldNames.MODE_VIEW_BIND)) {
            clickables.add(adView);
        }
        // Extra clickable views from the layout are appended, skipping nulls and views already
        // listed, so no view is registered twice.
        List<View> sviews = nativeAdView.getClickableViews();
        if (sviews != null) {
            for (View item : sviews) {
                if (item == null || clickables.contains(item)) continue;
                clickables.add(item);
            }
        }
        // The root view is cast to ViewGroup, so the layout's root must be one.
        nativeAd.registerViewForInteraction((ViewGroup) adView, clickables, new KsNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                listener.onClicked(KsNativeAdLoader.this);
            }

            @Override
            public void onAdShow(KsNativeAd ksNativeAd) {
                listener.onImpression(KsNativeAdLoader.this);
            }

            @Override
            public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                return false;
            }

            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }
        });
        // Show requested is reported before the duplicate check, so it fires on every call that
        // gets this far.
        listener.onShowRequested(this);
        if (request.isCloseable()) {
            view.setVisibility(View.VISIBLE);
        }
        if (request.isAutoplay()) {
            ViewUtils.removeOtherViews(view, adView);
        }
        // 防止重复添加
        if (adView.getParent() == view) {
            return;
        }
        // A non-null personalized flag on the request overrides the autoRefresh value from load.
        boolean cache = request.getPersonalized() != null ? request.getPersonalized() : useCache;
        // On attach and detach, the ad is bound to or unbound from the request's activity, but
        // only when the request context is an Activity.
        AdUtils.bindAttachListener(log, KsNativeAdLoader.TAG, adView, this, listener, cache, new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                Context context = request.getContext();
                if (context instanceof Activity) {
                    AdManager.getInstance(context).bindAdToActivity((Activity) context, KsNativeAdLoader.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                Context context = request.getContext();
                if (context instanceof Activity) {
                    AdManager.getInstance(context).unbindAdFromActivity((Activity) context, KsNativeAdLoader.this);
                }
            }
        });
        // Detaching first keeps addView from throwing when the root still has another parent.
        ViewUtils.removeFromParent(adView);
        view.addView(adView);
    }

    @Override
    public void load(Context ctx, AdRequest2 request, Map<String, Object> creative, AdCallback<AdEvent> callback) {
        // No context is stored here; show takes its contexts from the container or from the
        // request.
        KsSdkHelper.init(ctx.getApplicationContext(), AdUtils.getAdInfo(creative));
        ClientConfig adDetails = AdUtils.getAdDetails(creative);
        config = AdUtils.getAdMetadata(creative);
        useCache = adDetails.getAutoRefresh();
        adType = config.getZone();
        // Unlike the feed loader, this loader does not check the config host; any slot with a
        // numeric id is requested.
        multiAd = config.isCompress();
        mode = config.getMode();
        listener.setFirstListener(callback);
        listener.updateConfig(creative);
        listener.setOwner(this);
        String adRid = config.getAddress();
        adSize = AdUtils.toPixelPoint(ctx, AdUtils.getPreferredTitle(creative));

        long id = KsSdkHelper.parseId(adRid);
        if (id == -1) {
            listener.onLoadFailed(this, 100001);
            return;
        }
        // Uses the same count rule as the feed loader: multi mode asks for the config level but at
        // least 1 (level 0 asks for 1, level 4 asks for 4); otherwise it asks for 1.
        KsScene scene = new KsScene.Builder(id)
                .adNum(multiAd ? Math.max(1, config.getLevel()) : 1)
                .build();
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        if (null == loadManager) {
            listener.onLoadFailed(this, 100001);
            return;
        }
        loadManager.loadNativeAd(scene, new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                listener.onLoadFailed(KsNativeAdLoader.this, i);
            }

            @Override
            public void onNativeAdLoad(List<KsNativeAd> list) {
                // A null or empty list is load failure 3. Otherwise single mode keeps the first
                // ad, and multi mode builds one clone per ad before reporting loaded.
                if (null != list && list.size() > 0) {
                    if (!multiAd) {
                        nativeAd = list.get(0);
                        loaded = true;
                        listener.onLoaded(KsNativeAdLoader.this);
                    } else {
                        nativeAds = new ArrayList<>();
                        for (KsNativeAd v : list) {
                            nativeAds.add(cloneWithAd(KsNativeAdLoader.this, v));
                        }
                        loaded = true;
                        listener.onLoaded(KsNativeAdLoader.this);
                    }
                } else {
                    listener.onLoadFailed(KsNativeAdLoader.this, 3);
                }
            }
        });
    }
}
