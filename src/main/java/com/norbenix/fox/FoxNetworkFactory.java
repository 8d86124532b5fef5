/*
 * Supplies Fox network adapters to the ad framework. Only banners are supported: createBanner
 * returns a new FoxWallAdapter on every call and ignores its argument, while the interstitial,
 * native, splash and rewarded methods return null.
 */
package com.norbenix.fox;

import com.norbenix.AdFactory;
import com.norbenix.BannerAd;
import com.norbenix.InterstitialAd2;
import com.norbenix.NativeAd2;
import com.norbenix.RewardedAdapter;
import com.norbenix.SplashAdapter;

public class FoxNetworkFactory implements AdFactory {
    @Override
    public boolean isSdkAvailable() {
        // Availability depends on whether the Fox SDK classes can be resolved.
        return FoxSdkHelper.isSdkAvailable();
    }

    @Override
    public BannerAd createBanner(String s) {
        return new FoxWallAdapter();
    }

    @Override
    public InterstitialAd2 createInterstitial(String s, String s1) {
        return null;
    }

    @Override
    public NativeAd2 createNative(String s) {
        return null;
    }

    @Override
    public SplashAdapter createSplash(String s, String s1) {
        return null;
    }

    @Override
    public RewardedAdapter createRewarded(String s, String s1) {
        return null;
    }
}
