// Stand-in for Google Mobile Ads (play-services-ads, not on Maven Central): a mediated native ad's
// events (zza: custom template ad loaded, or clicked with an asset name).
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

public interface MediationNativeListener {
    void onAdLoaded(MediationNativeAdapter adapter, NativeAdMapper mapper);

    void onAdLoaded(MediationNativeAdapter adapter, UnifiedNativeAdMapper mapper);

    void zza(MediationNativeAdapter adapter, NativeCustomTemplateAd ad);

    void zza(MediationNativeAdapter adapter, NativeCustomTemplateAd ad, String assetName);

    void onAdFailedToLoad(MediationNativeAdapter adapter, int errorCode);

    void onAdOpened(MediationNativeAdapter adapter);

    void onAdClicked(MediationNativeAdapter adapter);

    void onAdImpression(MediationNativeAdapter adapter);

    void onAdLeftApplication(MediationNativeAdapter adapter);

    void onAdClosed(MediationNativeAdapter adapter);

    void onVideoEnd(MediationNativeAdapter adapter);
}
