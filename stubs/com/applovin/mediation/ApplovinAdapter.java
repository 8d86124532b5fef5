// Stand-in for AppLovin's AdMob mediation adapter (com.applovin.mediation): a banner request loads
// a blank banner view of the asked size and reports it loaded on the main thread.
package com.applovin.mediation;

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

public class ApplovinAdapter implements MediationBannerAdapter {
    private FrameLayout bannerView;

    @Override
    public void requestBannerAd(Context context, final MediationBannerListener listener, Bundle serverParameters, AdSize adSize,
                                MediationAdRequest request, Bundle extras) {
        // adSize, serverParameters and extras are ignored here, so the FrameLayout gets no size,
        // unlike the real adapter, which sizes the banner.
        bannerView = new FrameLayout(context);
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(this));
    }

    @Override
    public View getBannerView() {
        return bannerView;
    }

    @Override
    public void onDestroy() {
        bannerView = null;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }
}
