/*
 * Adapts the HyAdX splash ad to the SplashAdapter interface, but only for placements whose host
 * names the splash style. load initializes the SDK, turns the host into a style and fails the load
 * unless that style is the splash style. Otherwise it builds a full-screen splash and sends its
 * callbacks into one event tracker. show adds the splash view to the request's container and
 * starts it, and the two closing callbacks share one flag so only one close is reported.
 */
package com.norbenix.hyadx;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.hytt.hyadxopensdk.hyadxopenad.HyAdXOpenSplashAd;
import com.hytt.hyadxopensdk.interfoot.HyAdXOpenSplashListener;
import com.norbenix.AdCallback;
import com.norbenix.AdEvent;
import com.norbenix.AdRequest2;
import com.norbenix.SplashAdapter;
import com.norbenix.config.ClientSettings;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.AdEventTracker;
import com.norbenix.util.AdUtils;
import org.e.c_2;
import org.e.d_2;

import java.util.Map;

public class HyAdXSplashAdapter implements SplashAdapter {
    private static final c_2 logger = d_2.a(ThriftFieldNames.LOGGER_NAME);
    private final AdEventTracker<AdEvent> callbacks = new AdEventTracker<>();
    private ClientSettings config;
    private Context context;
    private Object ad;
    private boolean loaded;
    /**
     * Cache lifetime from the settings, returned by getValue under EXPIRY_KEY.
     */
    private Long expiry;
    private String adStyle;

    @Override
    public void load(Context context, AdRequest2 adRequest, Map<String, Object> config, AdCallback<AdEvent> loadCallback) {
        // Initialization comes first; once it has succeeded, later calls return early.
        HyAdXSdkInitializer.initSdk(context.getApplicationContext(), AdUtils.getAdInfo(config));

        this.context = context.getApplicationContext();
        this.config = AdUtils.getAdMetadata(config);
        this.expiry = this.config.getCacheTtl();

        // Listeners are set before any check, so both early load failures below reach
        // loadCallback.
        this.callbacks.setFirstListener(loadCallback);
        this.callbacks.updateConfig(config);
        this.callbacks.setOwner(this);

        // A non-Activity context fails the load with code 100009 before the style is even read.
        if (!(context instanceof Activity)) {
            callbacks.onLoadFailed(HyAdXSplashAdapter.this, 100009);
            return;
        }
        Activity activity = (Activity) context;
        String posid = this.config.getAddress();
        this.adStyle = this.config.getHost();
        // An empty host, or the literal string "null" in any case, falls back to DEFAULT_AD_STYLE.
        // For example, "NULL" becomes the default and passes the next check only if that default
        // equals SPLASH_AD_STYLE ignoring case.
        if(TextUtils.isEmpty(this.adStyle) || "null".equalsIgnoreCase(this.adStyle)) {
            this.adStyle = ThriftFieldNames.DEFAULT_AD_STYLE;
        }
        // Any other style fails the load with code 100001 and leaves ad null, so a later show
        // reports 100008.
        if(!ThriftFieldNames.SPLASH_AD_STYLE.equalsIgnoreCase(this.adStyle)) {
            callbacks.onLoadFailed(HyAdXSplashAdapter.this, 100001);
            return;
        }
        if (ThriftFieldNames.SPLASH_AD_STYLE.equalsIgnoreCase(this.adStyle)) {
            // The splash is sized to the display's full pixel width and height.
            HyAdXOpenSplashAd splashAd = new HyAdXOpenSplashAd(
                    activity,
                    posid,
                    context.getResources().getDisplayMetrics().widthPixels,
                    context.getResources().getDisplayMetrics().heightPixels,
                    new HyAdXOpenSplashListener() {

                        // Reports the close only once for either closing callback.
                        boolean callbackFlag = false;

                        @Override
                        public void a(int resultCode, String message) {
                            callbacks.onLoadFailed(HyAdXSplashAdapter.this, resultCode);
                        }

                        @Override
                        public void b(int contentType, String message) {
                            callbacks.onImpression(HyAdXSplashAdapter.this);
                        }

                        @Override
                        public void c(int reason, String message) {
                            callbacks.onClicked(HyAdXSplashAdapter.this);
                        }

                        @Override
                        public void d(int updateMode, String message) {
                            if (!callbackFlag) {
                                callbackFlag = true;
                                callbacks.onClosed(HyAdXSplashAdapter.this);
                            }
                        }

                        @Override
                        public void a(int requestType, String autoRefresh, View adContainer) {
                            // The flag is set before the event, so isReady already holds when
                            // listeners hear of the load.
                            loaded = true;
                            callbacks.reportTimedEvent(HyAdXSplashAdapter.this, (long) requestType);
                        }

                        @Override
                        public void e(int adShowStatus, String message) {
                            if (!callbackFlag) {
                                callbackFlag = true;
                                callbacks.onClosed(HyAdXSplashAdapter.this);
                            }

                        }
                    });
            splashAd.load();
            this.ad = splashAd;
        }
    }

    @Override
    public boolean isReady() {
        // True only when a splash was built and its success callback has fired.
        return ad != null && loaded;
    }

    @Override
    public void show(final AdRequest2 request, AdCallback<AdEvent> showCallback) {
        String id = request != null ? request.getUnitId() : null;
        callbacks.setRequestId(id);
        // Request id and show listener are set first, so the show failure below reaches
        // showCallback.
        callbacks.setSecondListener(showCallback);

        if (ad == null) {
            callbacks.onShowFailed(HyAdXSplashAdapter.this, 100008);
            return;
        }
        if (ad instanceof HyAdXOpenSplashAd) {
            HyAdXOpenSplashAd splash = (HyAdXOpenSplashAd) ad;
            // The view is added to the request's container before the SDK's show, and the show
            // request is reported right after.
            request.getContainer().addView(splash.getView());
            splash.show();
            callbacks.onShowRequested(HyAdXSplashAdapter.this);
        }
    }

    @Override
    public void destroy() {
        // With ad cleared, isReady returns false and a later show fails with 100008.
        this.ad = null;
        this.callbacks.clearListeners();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public Object getValue(String key) {
        // Any other key, including null, returns null.
        if (ThriftFieldNames.CONFIG_KEY.equals(key)) {
            return this.config;
        } else if (ThriftFieldNames.EXPIRY_KEY.equals(key)) {
            return this.expiry;
        }

        return null;
    }
}
