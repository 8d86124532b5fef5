// Stand-in for Google's AdMob mediation adapter base (com.google.ads.mediation, not on Maven
// Central): banner, interstitial and native ads of the unit named by the "pubid" server
// parameter, each a blank ad reported loaded on the main thread. The banner view and the native
// ad's tracked view report the impression when attached to a window; the interstitial reports
// opened and closed when shown. zza builds the network extras of a request.
package com.google.ads.mediation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.NativeAppInstallAdMapper;
import com.google.android.gms.ads.mediation.NativeContentAdMapper;
import com.google.android.gms.ads.mediation.NativeMediationAdRequest;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

import java.util.Map;

public abstract class AbstractAdViewAdapter implements MediationBannerAdapter, MediationInterstitialAdapter, MediationNativeAdapter {
    public static final String AD_UNIT_ID_PARAMETER = "pubid";

    private final Handler main = new Handler(Looper.getMainLooper());
    private FrameLayout bannerView;
    private MediationInterstitialListener interstitialListener;
    private boolean interstitialLoaded;

    protected abstract Bundle zza(Bundle extras, Bundle serverParameters);

    public String getAdUnitId(Bundle serverParameters) {
        return serverParameters.getString(AD_UNIT_ID_PARAMETER);
    }

    @Override
    public void requestBannerAd(Context context, final MediationBannerListener listener, Bundle serverParameters, AdSize adSize,
                                MediationAdRequest request, Bundle extras) {
        // Builds an empty FrameLayout and always reports it loaded, ignoring the ad size, request
        // and "pubid" unit. The real adapter builds an AdView for that unit, loads it over the
        // network and can report a load failure.
        bannerView = new FrameLayout(context);
        main.post(() -> listener.onAdLoaded(this));
    }

    @Override
    public View getBannerView() {
        return bannerView;
    }

    @Override
    public void requestInterstitialAd(Context context, MediationInterstitialListener listener, Bundle serverParameters,
                                      MediationAdRequest request, Bundle extras) {
        interstitialListener = listener;
        main.post(() -> {
            interstitialLoaded = true;
            listener.onAdLoaded(this);
        });
    }

    @Override
    public void showInterstitial() {
        final MediationInterstitialListener listener = interstitialListener;
        if (!interstitialLoaded || listener == null) return;
        interstitialLoaded = false;
        // Reports opened and then closed in one posted task, with nothing shown on screen. The
        // real adapter shows a full-screen interstitial and reports closed only when the user
        // dismisses it.
        main.post(() -> {
            listener.onAdOpened(this);
            listener.onAdClosed(this);
        });
    }

    @Override
    public void requestNativeAd(Context context, final MediationNativeListener listener, Bundle serverParameters,
                                NativeMediationAdRequest request, Bundle extras) {
        main.post(() -> {
            if (request.isUnifiedNativeAdRequested()) {
                listener.onAdLoaded(this, new UnifiedNativeAdMapper() {
                    @Override
                    public void trackViews(View view, Map<String, View> clickable, Map<String, View> nonClickable) {
                        onAttach(view, () -> listener.onAdImpression(AbstractAdViewAdapter.this));
                    }
                });
            } else if (request.isAppInstallAdRequested()) {
                listener.onAdLoaded(this, new NativeAppInstallAdMapper() {
                    @Override
                    public void trackView(View view) {
                        onAttach(view, () -> listener.onAdImpression(AbstractAdViewAdapter.this));
                    }
                });
            } else {
                listener.onAdLoaded(this, new NativeContentAdMapper() {
                    @Override
                    public void trackView(View view) {
                        onAttach(view, () -> listener.onAdImpression(AbstractAdViewAdapter.this));
                    }
                });
            }
        });
    }

    private static void onAttach(View view, final Runnable action) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                action.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    @Override
    public void onDestroy() {
        bannerView = null;
        interstitialListener = null;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }
}
