// Stand-in for Google Mobile Ads (play-services-ads, not on Maven Central): a mediated banner's
// events (zza: app event).
package com.google.android.gms.ads.mediation;

public interface MediationBannerListener {
    void onAdLoaded(MediationBannerAdapter adapter);

    void onAdFailedToLoad(MediationBannerAdapter adapter, int errorCode);

    void onAdOpened(MediationBannerAdapter adapter);

    void onAdClicked(MediationBannerAdapter adapter);

    void onAdLeftApplication(MediationBannerAdapter adapter);

    void onAdClosed(MediationBannerAdapter adapter);

    void zza(MediationBannerAdapter adapter, String name, String info);
}
