/*
 * Wraps the HyAdX SDK's banner and image ads behind the BannerAd interface. load initializes the
 * SDK, reads the placement settings from the config map and builds either an image ad or a banner
 * ad depending on the configured host, sending every SDK callback into one shared event tracker.
 * show takes the loaded ad's view, attaches it to the request's fallback container and starts it.
 * isReady reflects whether the SDK reported a successful load. The tracker holds both the load
 * listener and the show listener, so load has to run before show.
 */
package com.norbenix.hyadx;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.hytt.hyadxopensdk.hyadxopenad.HyAdXOpenBannerAd;
import com.hytt.hyadxopensdk.hyadxopenad.HyAdXOpenImageAd;
import com.hytt.hyadxopensdk.interfoot.HyAdXOpenBannerListener;
import com.hytt.hyadxopensdk.interfoot.HyAdXOpenListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeExpressADView;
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
import java.util.Random;

public class HyAdXBannerAdapter implements BannerAd {
    private static final c_2 logger = d_2.a(ThriftFieldNames.LOGGER_NAME);
    /**
     * Created once for the class on the main looper and handed to AdUtils.bindAttachListener in
     * show; a Handler tied to the main looper runs its messages on the UI thread.
     */
    private static final Handler AD_TYPE = new Handler(Looper.getMainLooper());
    /**
     * Receives every SDK callback of this adapter and holds the load listener, the show listener,
     * the owner and the request id.
     */
    private final AdEventTracker<AdEvent> callbacks = new AdEventTracker<>();
    private ClientSettings config;
    private Context context;
    /**
     * Holds either a HyAdXOpenImageAd or a HyAdXOpenBannerAd; show looks at its runtime type to
     * get the view and to start it.
     */
    private Object ad;
    /**
     * Set only by the SDK's load-success callback and cleared only by destroy.
     */
    private boolean adLoaded;
    private String posId;
    /**
     * Default for the attach listener's flag when the request's getPersonalized is null; read from
     * the details' getAutoRefresh during load.
     */
    private boolean exposeOnLoad = false;
    private boolean isImageAd = false;

    @Override
    public void load(Context context, AdRequest2 request, Map<String, Object> config, AdCallback<AdEvent> loadCallback) {
        // Runs before any ad object is built; once initialization has succeeded, later calls
        // return at once.
        HyAdXSdkInitializer.initSdk(context.getApplicationContext(), AdUtils.getAdInfo(config));

        // Only the application context is stored; the Activity is used only as a local while the
        // ad is built.
        this.context = context.getApplicationContext();
        ClientConfig ad = AdUtils.getAdDetails(config);
        this.config = AdUtils.getAdMetadata(config);

        this.exposeOnLoad = ad.getAutoRefresh();
        this.posId = this.config.getZone();

        // Listeners and owner are set before the Activity check, so even the early failure below
        // reaches loadCallback.
        this.callbacks.setFirstListener(loadCallback);
        this.callbacks.updateConfig(config);
        this.callbacks.setOwner(this);

        // The HyAdX constructors take an Activity; any other context fails the load at once with
        // code 100009, and no ad is built.
        if (!(context instanceof Activity)) {
            callbacks.onLoadFailed(HyAdXBannerAdapter.this, 100009);
            return;
        }
        Activity activity = (Activity) context;
        String posid = this.config.getAddress();
        // The parsed x and y are treated as dp and converted to pixels before they reach the SDK.
        Point size = AdUtils.parsePoint(AdUtils.getPreferredTitle(config));
        // The host field picks the ad kind: IMAGE_AD_TYPE (any case) builds an image ad, and
        // anything else, including null, builds a banner.
        isImageAd = ThriftFieldNames.IMAGE_AD_TYPE.equalsIgnoreCase(this.config.getHost());
        if (isImageAd) {
            // nextInt(5) gives 0 to 4, and modulo 4 maps 4 back to 0, so style comes out as 1, 2,
            // 3, 4 or 1 again; style 1 is twice as likely as each of the others.
            int style = new Random().nextInt(5) % 4 + 1;
            int viewWidth = ViewUtils.dpToPx(context, size.x);
            int viewHeight = ViewUtils.dpToPx(context, size.y);
            HyAdXOpenImageAd imageAd = new HyAdXOpenImageAd(
                    activity,
                    posid,
                    style,
                    viewWidth,
                    viewHeight,
                    viewWidth,
                    viewHeight - 80,
                    new HyAdXOpenListener() {

                        @Override
                        public void a(int resultCode, String message) {
                            // The SDK's result code is passed on unchanged as the load failure
                            // code.
                            callbacks.onLoadFailed(HyAdXBannerAdapter.this, resultCode);
                        }

                        @Override
                        public void a(int requestType, String autoRefresh, View adContainer) {
                            // The flag is set before the event is reported, so a listener that
                            // calls isReady while handling the event already sees true.
                            adLoaded = true;
                            callbacks.reportTimedEvent(HyAdXBannerAdapter.this, (long) requestType);
                        }

                        @Override
                        public void b(int contentType, String message) {
                            callbacks.onImpression(HyAdXBannerAdapter.this);
                        }

                        @Override
                        public void c(int reason, String message) {
                            callbacks.onClicked(HyAdXBannerAdapter.this);
                        }

                        @Override
                        public void d(int updateMode, String message) {
                            callbacks.onClosed(HyAdXBannerAdapter.this);
                        }

                        @Override
                        public void e(int enterMode, String token) {

                        }

                        @Override
                        public void f(int resultCode, String message) {

                        }

                        @Override
                        public void g(int action, String message) {

                        }

                        @Override
                        public void h(int impressionId, String requestId) {

                        }
                    });
            // The callbacks capture the adapter itself rather than this field, so events that
            // arrive during load still reach the tracker.
            imageAd.load();
            this.ad = imageAd;
        } else {
            HyAdXOpenBannerAd bannerAd = new HyAdXOpenBannerAd(
                    activity,
                    posid,
                    ViewUtils.dpToPx(context, size.x),
                    ViewUtils.dpToPx(context, size.y),
                    new HyAdXOpenBannerListener() {
                        public void a(int resultCode, String message) {
                            callbacks.onLoadFailed(HyAdXBannerAdapter.this, resultCode);
                        }

                        @Override
                        public void b(int contentType, String message) {
                            callbacks.onImpression(HyAdXBannerAdapter.this);
                        }

                        @Override
                        public void c(int reason, String message) {
                            callbacks.onClicked(HyAdXBannerAdapter.this);
                        }

                        @Override
                        public void d(int updateMode, String message) {
                            callbacks.onClosed(HyAdXBannerAdapter.this);
                        }

                        @Override
                        public void a(int requestType, String autoRefresh, View adContainer) {
                            adLoaded = true;
                            callbacks.reportTimedEvent(HyAdXBannerAdapter.this, (long) requestType);
                        }
                    });
            bannerAd.load();
            this.ad = bannerAd;
        }
    }

    @Override
    public boolean isReady() {
        // True only when an ad object exists and its success callback has fired; a pending or
        // failed load, or destroy, gives false.
        return ad != null && adLoaded;
    }

    @Override
    public void show(final AdRequest2 request, final AdCallback<AdEvent> showCallback) {
        // Without a fallback container the call returns before the request id or show listener is
        // set, so nothing is reported.
        final ViewGroup layout = request.getFallbackContainer();
        if (layout == null) {
            return;
        }

        callbacks.setRequestId(request != null ? request.getUnitId() : null);
        callbacks.setSecondListener(showCallback);

        View adView = null;
        if (ad instanceof HyAdXOpenBannerAd) {
            adView = ((HyAdXOpenBannerAd) ad).getView();
        } else if (ad instanceof HyAdXOpenImageAd) {
            adView = ((HyAdXOpenImageAd) ad).getView();
        }

        // A closeable request makes the container visible before the ad is added to it.
        if (request.isCloseable()) {
            layout.setVisibility(View.VISIBLE);
        }

        // For autoplay requests, every view in the container except the ad view is removed.
        if (request.isAutoplay()) {
            ViewUtils.removeOtherViews(layout, adView);
        }

        // If the ad view is already in this container, the method returns without binding the
        // attach listener again or calling the SDK's show again.
        if (adView.getParent() == layout) {
            return;
        }

        // When the request sets personalized, that value wins. For example, null with
        // getAutoRefresh true at load passes true.
        boolean autoRefresh = request.getPersonalized() != null ? request.getPersonalized() : this.exposeOnLoad;
        AdUtils.bindAttachListener(HyAdXBannerAdapter.logger, AD_TYPE, adView, this, this.callbacks, autoRefresh, null);

        // Android throws IllegalStateException when a view that still has a parent is added, so
        // the view is first detached from any earlier container.
        ViewUtils.removeFromParent(adView);

        layout.addView(adView);

        // The SDK's show is called only after the view sits in the layout.
        if (ad instanceof HyAdXOpenBannerAd) {
            ((HyAdXOpenBannerAd) ad).show();
        } else if (ad instanceof HyAdXOpenImageAd) {
            ((HyAdXOpenImageAd) ad).show();
        }

    }


    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        if (ad != null) {
            if (ad instanceof UnifiedBannerView) {
                ((UnifiedBannerView) ad).destroy();
            }
            if (ad instanceof NativeExpressADView) {
                ((NativeExpressADView) ad).destroy();
            }
        }

        // Clearing the flag makes isReady return false from now on.
        this.adLoaded = false;
        this.callbacks.clearListeners();
    }

    @Override
    public Object getValue(String key) {
        // Only the settings and the zone are exposed; any other key, including null, yields null.
        if (ThriftFieldNames.CONFIG_KEY.equals(key)) {
            return this.config;
        } else if (ThriftFieldNames.POS_ID_KEY.equals(key)) {
            return this.posId;
        }

        return null;
    }
}
