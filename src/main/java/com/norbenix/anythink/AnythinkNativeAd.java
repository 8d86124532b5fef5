/*
 * Loads an Anythink native ad and renders it into views supplied by a NativeAdViewFactory. load
 * reads the settings, converts the preferred size to pixels and passes it to ATNative as local
 * extras. The network listener stores the fetched NativeAd, which isReady checks. show builds the
 * view set and either installs the SDK's express view or fills headline, body, icon, media and
 * call-to-action views itself. It then registers the clickable views, attaches the ATNativeAdView
 * to the container and binds it to the request's activity while attached. pause, resume and
 * destroy pass through to the stored NativeAd.
 */
package com.norbenix.anythink;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.google.android.gms.ads.AdSize;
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

import org.e.c_2;
import org.e.d_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnythinkNativeAd implements NativeAd2 {
    private static final c_2 LOG = d_2.a(ThriftFieldNames.LOG_TAG);
    private static final Handler ATTACH_TAG = new Handler(Looper.getMainLooper());
    private final AdEventTracker<AdEvent> listeners = new AdEventTracker<AdEvent>();
    /**
     * Taken from the config's auto-refresh flag; show uses it as the refresh value when the
     * request supplies none.
     */
    private boolean expressMode = false;
    private ClientSettings adConfig;
    private String placement;
    /**
     * Layout flags from the config mode, split in show and checked for the express flag that makes
     * the whole root clickable.
     */
    private String layoutType;
    private ATNative nativeLoader;
    private NativeAd nativeAd;
    /**
     * Preferred size in pixels; when null, no width or height extras are sent with the request.
     */
    private Point size;
    private AdSize adSize;

    @Override
    public void load(final Context context, final AdRequest2 adRequest, final Map<String, Object> settingsMap, final AdCallback<AdEvent> callback) {
        ClientConfig details = AdUtils.getAdDetails(settingsMap);
        adConfig = AdUtils.getAdMetadata(settingsMap);
        expressMode = details.getAutoRefresh();
        placement = adConfig.getZone();

        listeners.setFirstListener(callback);
        listeners.updateConfig(settingsMap);
        listeners.setOwner(this);

        String adUnitId = adConfig.getAddress();


        // Get additional fields.
        layoutType =
                adConfig.getMode();


        //广告尺寸（像素）
        size =
                AdUtils.toPixelPoint
                        (context, AdUtils.getPreferredTitle(settingsMap));

        // The success callback reads the nativeLoader field rather than the local loader, so it
        // relies on the field assigned at the end of load.
        ATNative loader = new ATNative(context, adUnitId, new ATNativeNetworkListener() {
            @Override
            public void a() {
                // The fetched ad is cached here, and isReady becomes true only after this point.
                nativeAd = nativeLoader.getNativeAd();
                listeners.onLoaded(AnythinkNativeAd.this);
            }

            @Override
            public void a(AdError adError) {
                // As with the other Anythink adapters, load failures carry code 0.
                listeners.onLoadFailed(AnythinkNativeAd.this, 0);
            }
        });
        // Example: a preferred size converted to 640x100 pixels yields key_width 640 and
        // key_height 100. With no size, the map stays empty but is still set on the loader.
        Map<String, Object> localExtra = new HashMap<>();
        if (size != null) {
            localExtra.put("key_width", size.x);
            localExtra.put("key_height", size.y);
        }
        loader.setLocalExtra(localExtra);
        loader.makeAdRequest();
        nativeLoader = loader;
    }

    @Override
    public boolean isReady() {
        return nativeLoader != null && nativeAd != null;
    }

    @Override
    public Object getValue(String key) {
        if (ThriftFieldNames.SETTINGS_KEY.equals(key)) {
            return adConfig;
        } else if (ThriftFieldNames.ZONE_KEY.equals(key)) {
            return placement;
        } else {
            return null;
        }
    }

    @Override
    public void show(final AdRequest2 adRequest, AdCallback<AdEvent> callback) {
        // Native ads use the request's main container, unlike the banner's fallback container.
        // Without one, show returns before registering any callbacks.
        final ViewGroup container = adRequest.getContainer();

        if (container == null) {
            return;
        }

        final NativeAdViewFactory factory;

        // The request's own view factory wins; otherwise a banner-style factory is created from
        // the container's context.
        if (adRequest.getFormat() != null) {
            factory = adRequest.getFormat();
        } else {
            factory = AdRequest2.createBanner(container.getContext(), adSize);
        }

        if (factory == null) {
            return;
        }

        // The ad is fetched from the loader again, and this local shadows the field for the rest
        // of show. A missing ad ends show silently.
        NativeAd nativeAd = nativeLoader.getNativeAd();
        if (nativeAd == null) {
            return;
        }

        listeners.setRequestId(adRequest != null ? adRequest.getUnitId() : null);
        listeners.setSecondListener(callback);

        ATNativeAdView adView = new ATNativeAdView(container.getContext());
        // Only the two callbacks that receive ATAdInfo forward events, to onClosed and
        // onImpression; the other three are empty.
        nativeAd.setNativeEventListener(new ATNativeEventListener() {
            @Override
            public void a(ATNativeAdView atNativeAdView) {

            }

            @Override
            public void a(ATNativeAdView atNativeAdView, int i) {

            }

            @Override
            public void b(ATNativeAdView atNativeAdView) {

            }

            @Override
            public void b(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                listeners.onClosed(AnythinkNativeAd.this);
            }

            @Override
            public void a(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                listeners.onImpression(AnythinkNativeAd.this);
            }
        });
        // The factory builds the views for this container, and root is what the renderer hands
        // back to the SDK as the ad layout.
        final NativeAdViews views = factory.createViews(container);
        final View root = views.getRootView();
        // Collects the views passed to prepare. The renderer clears it first so a repeated render
        // does not keep a stale media view.
        final List<View> clickable = new ArrayList<View>();
        nativeAd.renderAdView(adView, new ATNativeAdRenderer<CustomNativeAd>() {

            @Override
            public View a(Context context, int i) {
                return root;
            }

            @Override
            public void a(View renderedView, CustomNativeAd customNativeAd) {
                clickable.clear();
                boolean isNativeExpress = customNativeAd.isNativeExpress();
                int creativeType = customNativeAd.getAdType();
                // Express ads replace all of root's children with the SDK media view, at full
                // width and wrapped height; self-rendered ads fill the factory views one by one.
                if (isNativeExpress) {
                    //模版渲染
                    //获取媒体 view，添加到根容器中展示
                    View view = customNativeAd.getAdMediaView(views.getMediaView(), null);

                    ((ViewGroup) root).removeAllViews();
                    if (view != null) {
                        ((ViewGroup) root).addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                } else {
                    //自渲染
                    //设置iconview
                    ImageViewUtils.loadImage(customNativeAd.getIconImageUrl(), views.getIconView());
                    //设置视频view或者featuredImageView
                    View view = customNativeAd.getAdMediaView(views.getMediaView(), null);
                    if (view != null) {
                        // The media view is removed from any earlier parent before it is added,
                        // since a View can have only one parent.
                        if (view.getParent() != null) {
                            ((ViewGroup) view.getParent()).removeView(view);
                        }
                        views.getMediaView().addView(view);
                        clickable.add(view);
                    } else {
                        // Without a media view, the main image URL is loaded into the advertiser
                        // view instead.
                        ImageViewUtils.loadImage(customNativeAd.getMainImageUrl(), views.getAdvertiserView());
                    }
                    //标题
                    AdUtils.setTextIfPresent(views.getHeadlineView(), customNativeAd.getTitle());
                    AdUtils.setTextIfPresent(views.getBodyView(), customNativeAd.getDescriptionText());
                    String callToActionText = customNativeAd.getCallToActionText();
                    // Call-to-action text falls back twice: to CTA_DEFAULT when the ad's own text
                    // is empty, then to AD_DEFAULT if that resource is empty too.
                    if (TextUtils.isEmpty(customNativeAd.getCallToActionText())) {
                        callToActionText = container.getContext().getString(Resources2.string.CTA_DEFAULT);
                    }
                    if (TextUtils.isEmpty(callToActionText)) {
                        callToActionText = container.getContext().getString(Resources2.string.AD_DEFAULT);
                    }
                    AdUtils.setTextIfPresent(views.getCallToActionView(), callToActionText);
                    //设置广告choice的icon
                    ViewGroup adChoiceViewGroup = views.getMediaContainerView();
                    // The ad-choice icon goes into the media container. An icon URL is preferred,
                    // otherwise the SDK's logo bitmap is used; with neither, nothing is added.
                    if (adChoiceViewGroup != null) {
                        if(!TextUtils.isEmpty(customNativeAd.getAdChoiceIconUrl())){
                            ImageView adChoiceView = new ImageView(renderedView.getContext());
                            adChoiceViewGroup.addView(adChoiceView);
                            ImageViewUtils.loadImage(customNativeAd.getAdChoiceIconUrl(),adChoiceView);
                        } else if(customNativeAd.getAdLogo() != null){
                            ImageView adChoiceView = new ImageView(renderedView.getContext());
                            adChoiceViewGroup.addView(adChoiceView);
                            adChoiceView.setImageBitmap(customNativeAd.getAdLogo());
                        }
                    }
                }
            }
        });


        // Example: a mode holding two flags joined by SEPARATOR splits into two entries. If either
        // equals EXPRESS_FLAG, ignoring case, root is also registered as clickable.
        final String[] types = Strings.splitPipes(layoutType, ThriftFieldNames.SEPARATOR);

        // Only non-null factory views are added, on top of any media view the renderer registered.
        clickable.addAll(AdUtils.collectNonNull(
                views.getHeadlineView(),
                views.getBodyView(),
                views.getIconView(),
                views.getAdvertiserView(),
                views.getCallToActionView()
        ));

        if (ArrayUtils.containsIgnoreCase(types, ThriftFieldNames.EXPRESS_FLAG)) {
            clickable.add(root);
        }
        // prepare runs after rendering so the clickable list is complete; onShowRequested then
        // fires before the view is placed in the container.
        nativeAd.prepare(adView, clickable, null);
        listeners.onShowRequested(AnythinkNativeAd.this);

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

        // An explicit personalized flag on the request overrides expressMode, the same way the
        // banner's refresh choice works.
        boolean refresh = adRequest.getPersonalized() != null ? adRequest.getPersonalized() : expressMode;
        // While the view is attached, the ad is bound to the request's activity, and it is unbound
        // on detach. Both happen only when the request context is an Activity.
        AdUtils.bindAttachListener(LOG, ATTACH_TAG, adView, this, listeners, refresh, new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                Context currentContext = adRequest.getContext();
                if (currentContext instanceof Activity) {
                    AdManager.getInstance(currentContext).bindAdToActivity((Activity) currentContext, AnythinkNativeAd.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                Context currentContext = adRequest.getContext();
                if (currentContext instanceof Activity) {
                    AdManager.getInstance(currentContext).unbindAdFromActivity((Activity) currentContext, AnythinkNativeAd.this);
                }
            }
        });

        // The view is detached from any earlier parent before being added, because a View can have
        // only one parent.
        ViewUtils.removeFromParent(adView);
        container.addView(adView);
    }

    @Override
    public void destroy() {
        // The SDK ad is destroyed only while the loader is set, so a second destroy leaves the SDK
        // alone. Both fields are cleared, which makes isReady false.
        if (nativeLoader != null) {
            if (nativeAd != null) {
                nativeAd.destory();
            }
            nativeLoader = null;
            nativeAd = null;
        }
        listeners.clearListeners();
    }

    @Override
    public void pause() {
        // pause and resume reach the SDK only between a successful load and destroy.
        if (nativeLoader != null && nativeAd != null) {
            nativeAd.onPause();
        }
    }

    @Override
    public void resume() {
        if (nativeLoader != null && nativeAd != null) {
            nativeAd.onResume();
        }
    }

}
