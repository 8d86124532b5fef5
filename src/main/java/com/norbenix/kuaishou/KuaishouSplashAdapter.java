/*
 * Loads a Kuaishou splash ad and shows it by placing the fragment the SDK returns into the
 * caller's container view, reporting SDK callbacks through an AdEventTracker. load initializes the
 * SDK, reads settings from params and requests one splash ad, which the load callback stores in
 * splashAd. show needs that ad plus a request whose context is a FragmentActivity and whose
 * container view has an id. Two flags limit the show and close events to one each per show:
 * showReported is a field reset by every show, while closeReported lives in each interaction
 * listener.
 */
package com.norbenix.kuaishou;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.norbenix.AdCallback;
import com.norbenix.AdEvent;
import com.norbenix.AdRequest2;
import com.norbenix.SplashAdapter;
import com.norbenix.config.ClientConfig2;
import com.norbenix.config.ClientSettings;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.AdEventTracker;
import com.norbenix.util.AdUtils;

import org.e.c_2;
import org.e.d_2;

import java.util.Map;

/**
 * Kuaishou Splash/Launch adapter.
 */
public class KuaishouSplashAdapter implements SplashAdapter {
    private static final c_2 LOG = d_2.a(ThriftFieldNames.LOG_TAG);

    private final AdEventTracker<AdEvent> callbacks = new AdEventTracker<>();
    /**
     * Typed as Object, but the load callback here only ever assigns a KsSplashScreenAd; isReady
     * and show both test for that type.
     */
    private Object splashAd;
    private ClientSettings config;
    private Long adId;
    private Context context;
    private String placement;
    /**
     * Reset at the start of each show and set once show reports the committed fragment, so
     * onAdShowStart then skips its own report.
     */
    private boolean showReported;

    @Override
    public void load(Context context, AdRequest2 adRequest, Map<String, Object> params, AdCallback<AdEvent> listener) {
        // Initialize Kuaishou SDK
        ClientConfig2 info = AdUtils.getAdInfo(params);
        KsSdkHelper.init(context.getApplicationContext(), info);

        this.context = context.getApplicationContext();
        config = AdUtils.getAdMetadata(params);
        adId = config.getCacheTtl();
        // The load listener is registered before any failure path below, so even the early
        // failures reach the caller.
        callbacks.setFirstListener(listener);
        callbacks.updateConfig(params);
        callbacks.setOwner(this);

        String adUnitId = config.getAddress();
        placement = config.getHost();
        // Blank host values and the literal text "null", compared ignoring case, both fall back to
        // DEFAULT_PLACEMENT.
        if (TextUtils.isEmpty(placement) || "null".equalsIgnoreCase(placement)) {
            placement = ThriftFieldNames.DEFAULT_PLACEMENT;
        }

        long positionId = KsSdkHelper.parseId(adUnitId);
        // A parse result of -1 ends the load with code 100001 without making an SDK request.
        if (positionId == -1) {
            callbacks.onLoadFailed(this, 100001);
            return;
        }

        KsScene scene = new KsScene.Builder(positionId)
            .adNum(1)
            .build();

        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        // A missing load manager is reported with the same code as an unusable unit id.
        if (loadManager == null) {
            callbacks.onLoadFailed(this, 100001);
            return;
        }

        loadManager.loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String message) {
                callbacks.onLoadFailed(KuaishouSplashAdapter.this, code);
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
                // A null ad fails with code 3 instead of being stored, so isReady stays false.
                if (ad == null) {
                    callbacks.onLoadFailed(KuaishouSplashAdapter.this, 3);
                    return;
                }

                splashAd = ad;
                callbacks.onLoaded(KuaishouSplashAdapter.this);
            }

            @Override
            public void onRequestResult(int adNumber) {
                // No action needed
            }
        });
    }

    @Override
    public boolean isReady() {
        // instanceof is false for null, so this one test covers both the not-loaded and the
        // destroyed state.
        return splashAd instanceof KsSplashScreenAd;
    }

    @Override
    public Object getValue(String name) {
        if (ThriftFieldNames.KEY_SETTINGS.equals(name)) {
            return config;
        }
        if (ThriftFieldNames.KEY_AD_ID.equals(name)) {
            return adId;
        }
        return null;
    }

    @Override
    public void show(AdRequest2 request, AdCallback<AdEvent> listener) {
        // A null request only gives a null request id here, but the KsSplashScreenAd branch below
        // reads the context and the container from the request.
        String requestId = request != null ? request.getUnitId() : null;
        callbacks.setRequestId(requestId);
        callbacks.setSecondListener(listener);
        // Cleared before anything else so that each new show can report its show event again.
        showReported = false;

        if (splashAd == null) {
            callbacks.onShowFailed(this, 100008);
            return;
        }

        // Only a KsSplashScreenAd is shown; any other non-null value returns without sending an
        // event.
        if (splashAd instanceof KsSplashScreenAd) {
            Context hostContext = request.getContext();
            // The fragment transaction needs a FragmentActivity; any other context, such as an
            // application context, fails with code 100009.
            if (!(hostContext instanceof FragmentActivity)) {
                callbacks.onShowFailed(this, 100009);
                return;
            }

            Fragment splashFragment = ((KsSplashScreenAd) splashAd).getFragment(new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                // Local to this listener, so each show starts with a fresh flag, and show error,
                // show end and skip together produce at most one close event.
                boolean closeReported = false;

                @Override
                public void onAdClicked() {
                    callbacks.onClicked(KuaishouSplashAdapter.this);
                }

                @Override
                public void onAdShowError(int code, String message) {
                    // A show error from the SDK is reported as a close, not as a show failure.
                    if (!closeReported) {
                        closeReported = true;
                        callbacks.onClosed(KuaishouSplashAdapter.this);
                    }
                }

                @Override
                public void onAdShowStart() {
                    // Skips the show event when show itself has already sent it.
                    if (!showReported) {
                        showReported = true;
                        callbacks.onShowRequested(KuaishouSplashAdapter.this);
                    }
                }

                @Override
                public void onAdShowEnd() {
                    if (!closeReported) {
                        closeReported = true;
                        callbacks.onClosed(KuaishouSplashAdapter.this);
                    }
                }

                @Override
                public void onSkippedAd() {
                    if (!closeReported) {
                        closeReported = true;
                        callbacks.onClosed(KuaishouSplashAdapter.this);
                    }
                }

                @Override
                public void onDownloadTipsDialogShow() {
                    // No action needed
                }

                @Override
                public void onDownloadTipsDialogCancel() {
                    // No action needed
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    // No action needed
                }
            });

            // A null fragment from the SDK fails with code 100011 before any transaction starts.
            if (splashFragment == null) {
                callbacks.onShowFailed(this, 100011);
                return;
            }

            FragmentActivity activity = (FragmentActivity) hostContext;
            // The container's id is the target of replace, so any fragment already added to that
            // container is removed.
            int containerId = request.getContainer().getId();
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            // commitAllowingStateLoss schedules the commit even after the activity has saved its
            // state, accepting that the change can be lost on restore; the fragment is attached
            // after this method returns.
            transaction.replace(containerId, splashFragment).commitAllowingStateLoss();
            // The show is reported as soon as the commit is scheduled, and the flag is set first
            // so onAdShowStart does not report it again.
            showReported = true;
            callbacks.onShowRequested(this);
        }
    }

    @Override
    public void destroy() {
        // Clears only the reference; a fragment already committed stays in its container.
        splashAd = null;
        callbacks.clearListeners();
    }

    @Override
    public void pause() {
        // No action needed
    }

    @Override
    public void resume() {
        // No action needed
    }
}
