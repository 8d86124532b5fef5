/*
 * Loads and shows one of three full-screen ad kinds from the SDK, full-screen video, interstitial
 * or splash, chosen by the host value in the slot config. load stores the SDK ad object in the
 * untyped ad field, and isReady and show branch on its runtime type; because only one object is
 * stored, at most one show branch runs. Load results go to the load callback. Show, click,
 * impression, reward and close events go to the callback passed to show. Both callbacks run
 * through the shared event tracker.
 */
package com.norbenix.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.norbenix.AdCallback;
import com.norbenix.AdEvent;
import com.norbenix.AdManager;
import com.norbenix.AdRequest2;
import com.norbenix.InterstitialAd2;
import com.norbenix.config.ClientSettings;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.AdEventTracker;
import com.norbenix.util.AdUtils;
import com.norbenix.util.ArrayUtils;

import java.util.List;
import java.util.Map;

public class KsFullScreenAdLoader implements InterstitialAd2 {
    private final static org.e.c_2 log = org.e.d_2.a(ThriftFieldNames.LOG_NAME);

    private final AdEventTracker<AdEvent> listener = new AdEventTracker<>();

    private Context context;
    private ClientSettings config;
    /**
     * Holds a KsFullScreenVideoAd, KsInterstitialAd or KsSplashScreenAd after a successful load;
     * null before load and after destroy.
     */
    private Object ad;
    private String adType;
    /**
     * Cache TTL from the slot config, exposed under KEY_TIMEOUT.
     */
    private Long timeout;


    @Override
    public Object getValue(String key) {
        if (ThriftFieldNames.KEY_CONFIG.equals(key)) {
            return config;
        } else if (ThriftFieldNames.KEY_TIMEOUT.equals(key)) {
            return timeout;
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
        // Dropping the ad makes isReady false and makes show fail with 100008; clearing the
        // listeners stops further event delivery.
        ad = null;
        listener.clearListeners();
    }

    @Override
    public boolean isReady() {
        // Full-screen video asks the SDK whether the ad is still usable; the other two kinds count
        // as ready once they are stored.
        if (ad instanceof KsFullScreenVideoAd) {
            return ((KsFullScreenVideoAd) ad).isAdEnable();
        }
        if (ad instanceof KsInterstitialAd) {
            return true;
        }
        if (ad instanceof KsSplashScreenAd) {
            return true;
        }
        return false;
    }

    @Override
    public void show(AdRequest2 request, AdCallback<AdEvent> callback) {
        // Listeners are set before the null check so that the failure below reaches the show
        // callback.
        listener.setRequestId(null != request ? request.getUnitId() : null);
        listener.setSecondListener(callback);
        // Code 100008 means show was called with nothing loaded.
        if (null == ad) {
            listener.onShowFailed(this, 100008);
            return;
        }
        if (ad instanceof KsFullScreenVideoAd) {
            // The activity comes from AdManager's current activity rather than from the request;
            // without one the show fails with 100009.
            Activity container = AdManager.getInstance(context).getCurrentActivity();
            if (null == container) {
                listener.onShowFailed(this, 100009);
                return;
            }
            ((KsFullScreenVideoAd) ad).setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    listener.onClicked(KsFullScreenAdLoader.this);
                }

                @Override
                public void onPageDismiss() {
                    // In a reward zone, dismissing the page grants a reward first and then reports
                    // the close, so listeners see the reward before the close.
                    if (null != config && ThriftFieldNames.ZONE_REWARD.equalsIgnoreCase(config.getZone())) {
                        listener.onRewarded(KsFullScreenAdLoader.this, new com.norbenix.util.Reward());
                    }
                    listener.onClosed(KsFullScreenAdLoader.this);
                }

                @Override
                public void onVideoPlayError(int i, int i1) {

                }

                @Override
                public void onVideoPlayEnd() {

                }

                @Override
                public void onVideoPlayStart() {
                    // For video, the impression is counted when playback starts.
                    listener.onImpression(KsFullScreenAdLoader.this);
                }

                @Override
                public void onSkippedVideo() {

                }
            });
            // The local config shadows the field, hence this.config. Sound is on unless the slot
            // config has isRetry set, and a missing config leaves sound on.
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                    .videoSoundEnable(null == this.config || !this.config.isRetry())
                    .build();
            ((KsFullScreenVideoAd) ad).showFullScreenVideoAd(container, config);
            // Reported right after asking the SDK to show, not when the ad appears.
            listener.onShowRequested(this);
        }
        // Uses the same activity lookup and failure code as the video branch.
        if (ad instanceof KsInterstitialAd) {
            Activity container = AdManager.getInstance(context).getCurrentActivity();
            if (null == container) {
                listener.onShowFailed(this, 100009);
                return;
            }
            ((KsInterstitialAd) ad).setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                @Override
                public void onPageDismiss() {
                    if (null != config && ThriftFieldNames.ZONE_REWARD.equalsIgnoreCase(config.getZone())) {
                        listener.onRewarded(KsFullScreenAdLoader.this, new com.norbenix.util.Reward());
                    }
                    listener.onClosed(KsFullScreenAdLoader.this);
                }

                @Override
                public void onVideoPlayError(int i, int i1) {

                }

                @Override
                public void onVideoPlayEnd() {

                }

                @Override
                public void onVideoPlayStart() {

                }

                @Override
                public void onAdClicked() {
                    listener.onClicked(KsFullScreenAdLoader.this);
                }

                @Override
                public void onAdShow() {
                    // Interstitials count the impression on onAdShow, not on playback start.
                    listener.onImpression(KsFullScreenAdLoader.this);
                }

                @Override
                public void onAdClosed() {
                    listener.onClosed(KsFullScreenAdLoader.this);
                }

                @Override
                public void onSkippedAd() {

                }
            });
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                    .videoSoundEnable(null == this.config || !this.config.isRetry())
                    .build();
            ((KsInterstitialAd) ad).showInterstitialAd(container, config);
            listener.onShowRequested(this);
        }
        if (ad instanceof KsSplashScreenAd) {
            // Splash ads are shown as a fragment, so the request's own context must be a
            // FragmentActivity; otherwise the show fails with 100009.
            Context show = request.getContext();
            if (!(show instanceof FragmentActivity)) {
                listener.onShowFailed(this, 100009);
                return;
            }
            Fragment fragment = ((KsSplashScreenAd) ad).getFragment(new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                // Ensures that only the first of show error, show end or skip reports a close.
                boolean finished = false;

                @Override
                public void onAdClicked() {
                    listener.onClicked(KsFullScreenAdLoader.this);
                }

                @Override
                public void onAdShowError(int i, String s) {
                    if (!finished) {
                        finished = true;
                        listener.onClosed(KsFullScreenAdLoader.this);
                    }
                }

                @Override
                public void onAdShowStart() {
                    listener.onImpression(KsFullScreenAdLoader.this);
                }

                @Override
                public void onAdShowEnd() {
                    if (!finished) {
                        finished = true;
                        listener.onClosed(KsFullScreenAdLoader.this);
                    }
                }

                @Override
                public void onSkippedAd() {
                    if (!finished) {
                        finished = true;
                        listener.onClosed(KsFullScreenAdLoader.this);
                    }
                }

                @Override
                public void onDownloadTipsDialogShow() {

                }

                @Override
                public void onDownloadTipsDialogDismiss() {

                }

                @Override
                public void onDownloadTipsDialogCancel() {

                }
            });
            FragmentActivity activity = (FragmentActivity) show;
            // Code 100011 is reported when the SDK returns no fragment or the activity is
            // finishing.
            if (null == fragment || null == activity || activity.isFinishing()) {
                listener.onShowFailed(this, 100011);
                return;
            }
            // The fragment replaces whatever the request container holds, found by its view id, so
            // that container needs an id within this activity's layout.
            int viewId = request.getContainer().getId();
            // commitAllowingStateLoss lets the transaction go through after the activity has saved
            // its state, where a plain commit would throw.
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .replace(viewId, fragment)
                    .commitAllowingStateLoss();
            listener.onShowRequested(this);
        }

    }

    @Override
    public void load(Context ctx, AdRequest2 request, Map<String, Object> creative, AdCallback<AdEvent> callback) {
        KsSdkHelper.init(ctx.getApplicationContext(), AdUtils.getAdInfo(creative));
        this.context = ctx.getApplicationContext();
        config = AdUtils.getAdMetadata(creative);
        // Read before any validation, so KEY_TIMEOUT is available even when the load fails.
        timeout = config.getCacheTtl();
        listener.setFirstListener(callback);
        listener.updateConfig(creative);
        listener.setOwner(this);

        String adRid = config.getAddress();
        adType = config.getHost();
        // An empty host, or the literal string "null", falls back to full-screen video.
        if (TextUtils.isEmpty(adType) || "null".equalsIgnoreCase(adType)) {
            adType = ThriftFieldNames.TYPE_FULL_SCREEN;
        }
        // A slot id that is not a decimal long fails with 100001 before any SDK call.
        long id = KsSdkHelper.parseId(adRid);
        if (id == -1) {
            listener.onLoadFailed(this, 100001);
            return;
        }
        // All three kinds request exactly one ad.
        KsScene scene = new KsScene.Builder(id)
                .adNum(1)
                .build();
        // A null load manager is reported as failure 100001.
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        if (null == loadManager) {
            listener.onLoadFailed(this, 100001);
            return;
        }
        // Dispatches on the resolved kind; a host that matches none of the three starts no request
        // and calls no listener.
        if (ThriftFieldNames.TYPE_FULL_SCREEN.equalsIgnoreCase(adType)) {
            loadManager.loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
                @Override
                public void onError(int i, String s) {
                    listener.onLoadFailed(KsFullScreenAdLoader.this, i);
                }

                @Override
                public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
                    // An empty result reports code 3; otherwise only the first ad is kept.
                    if (ArrayUtils.size(list) <= 0) {
                        listener.onLoadFailed(KsFullScreenAdLoader.this, 3);
                        return;
                    }
                    ad = list.get(0);
                    listener.onLoaded(KsFullScreenAdLoader.this);
                }

                @Override
                public void onRequestResult(int i) {

                }
            });
        } else if (ThriftFieldNames.TYPE_INTERSTITIAL.equalsIgnoreCase(adType)) {
            loadManager.loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
                @Override
                public void onError(int i, String s) {
                    listener.onLoadFailed(KsFullScreenAdLoader.this, i);
                }

                @Override
                public void onRequestResult(int i) {

                }

                @Override
                public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
                    if (null != list && list.size() > 0) {
                        ad = list.get(0);
                        listener.onLoaded(KsFullScreenAdLoader.this);
                    } else {
                        listener.onLoadFailed(KsFullScreenAdLoader.this, 3);
                    }
                }
            });
        } else if (ThriftFieldNames.TYPE_SPLASH.equalsIgnoreCase(adType)) {
            loadManager.loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
                @Override
                public void onError(int i, String s) {
                    listener.onLoadFailed(KsFullScreenAdLoader.this, i);
                }

                @Override
                public void onRequestResult(int i) {

                }

                @Override
                public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                    // Splash returns a single ad, and a null one reports code 3.
                    if (null == ksSplashScreenAd) {
                        listener.onLoadFailed(KsFullScreenAdLoader.this, 3);
                        return;
                    }
                    ad = ksSplashScreenAd;
                    listener.onLoaded(KsFullScreenAdLoader.this);
                }
            });
        }
    }
}
