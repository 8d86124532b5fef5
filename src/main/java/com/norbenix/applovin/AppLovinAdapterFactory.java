package com.norbenix.applovin;

import com.norbenix.AdFactory;
import com.norbenix.BannerAd;
import com.norbenix.InterstitialAd2;
import com.norbenix.NativeAd2;
import com.norbenix.RewardedAdapter;
import com.norbenix.SplashAdapter;

/**
 * Only banner, interstitial and rewarded formats are supported; native and template requests
 * return null.
 */
public class AppLovinAdapterFactory implements AdFactory {
    @Override
    public boolean isSdkAvailable() {
        return AppLovinAvailability.isSdkAvailable();
    }

    @Override
    public BannerAd createBannerAd(String network) {
        return new AppLovinBannerAdapter();
    }

    @Override
    public InterstitialAd2 createInterstitialAd(String network, String version) {
        return new AppLovinInterstitialAdapter();
    }

    @Override
    public RewardedAdapter createRewardedAd(String network, String version) {
        return new AppLovinRewardedAdapter();
    }

    @Override
    public NativeAd2 createNativeAd(String network) {
        return null;
    }

    @Override
    public SplashAdapter createNativeTemplateAd(String network, String version) {
        return null;
    }
}
