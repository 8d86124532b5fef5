// Stand-in for MoPub's AdMob mediation adapter (com.mopub.mobileads.dfp.adapters): banner,
// interstitial and native ads, each a blank ad reported loaded on the main thread. The native
// ad's tracked view reports the impression when attached to a window; the interstitial reports
// opened and closed when shown.
package com.mopub.mobileads.dfp.adapters;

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
import com.google.android.gms.ads.mediation.NativeMediationAdRequest;

public class MoPubAdapter implements MediationBannerAdapter, MediationInterstitialAdapter, MediationNativeAdapter {
    private final Handler main = new Handler(Looper.getMainLooper());
    private FrameLayout bannerView;
    private MediationInterstitialListener interstitialListener;
    private boolean interstitialLoaded;

    @Override
    public void requestBannerAd(Context context, final MediationBannerListener listener, Bundle serverParameters, AdSize adSize,
                                MediationAdRequest request, Bundle extras) {
        // serverParameters, adSize and request are ignored here; the real adapter reads the MoPub
        // ad unit from the server parameters.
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
        main.post(() -> {
            listener.onAdOpened(this);
            listener.onAdClosed(this);
        });
    }

    @Override
    public void requestNativeAd(Context context, final MediationNativeListener listener, Bundle serverParameters,
                                NativeMediationAdRequest request, Bundle extras) {
        // The mapper carries no headline, icon or image, unlike the real adapter, which maps them
        // from the loaded MoPub ad.
        main.post(() -> listener.onAdLoaded(this, new NativeAppInstallAdMapper() {
            @Override
            public void trackView(View view) {
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        listener.onAdImpression(MoPubAdapter.this);
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
            }
        }));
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
