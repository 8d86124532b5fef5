/*
 * Supplies AppLovin adapters to the ad framework: banner, interstitial and rewarded calls each
 * return a new adapter instance whatever the network and version arguments, native and splash
 * calls return null, and the SDK check is delegated to AppLovinAvailability.
 */
package com.norbenix.applovin;

import com.norbenix.AdFactory;
import com.norbenix.BannerAd;
import com.norbenix.InterstitialAd2;
import com.norbenix.NativeAd2;
import com.norbenix.RewardedAdapter;
import com.norbenix.SplashAdapter;

public class AppLovinAdapterFactory implements AdFactory {
    @Override
    public boolean isSdkAvailable() {
        return AppLovinAvailability.isSdkAvailable();
    }

    @Override
    public BannerAd createBanner(String network) {
        return new AppLovinBannerAdapter();
    }

    @Override
    public InterstitialAd2 createInterstitial(String network, String version) {
        return new AppLovinInterstitialAdapter();
    }

    @Override
    public RewardedAdapter createRewarded(String network, String version) {
        return new AppLovinRewardedAdapter();
    }

    /**
     * A null return means this factory offers no native adapter.
     */
    @Override
    public NativeAd2 createNative(String network) {
        return null;
    }

    @Override
    public SplashAdapter createSplash(String network, String version) {
        return null;
    }
}
