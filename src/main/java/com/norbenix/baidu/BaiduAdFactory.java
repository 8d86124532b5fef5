/*
 * Builds Baidu-backed ad adapters for the AdFactory contract, returning a new instance on each
 * call. The namespace and name arguments are ignored, SDK availability is delegated to
 * BaiduSdkInitializer, and no native format is offered.
 */
package com.norbenix.baidu;

import com.norbenix.AdFactory;
import com.norbenix.BannerAd;
import com.norbenix.InterstitialAd2;
import com.norbenix.NativeAd2;
import com.norbenix.RewardedAdapter;
import com.norbenix.SplashAdapter;

public class BaiduAdFactory implements AdFactory {
    @Override
    public boolean isSdkAvailable() {
        return BaiduSdkInitializer.isAvailable();
    }

    @Override
    public BannerAd createBanner(String namespace) {
        return new BaiduBannerAd();
    }

    @Override
    public InterstitialAd2 createInterstitial(String namespace, String name) {
        return new BaiduInterstitialAd();
    }

    @Override
    public SplashAdapter createSplash(String namespace, String name) {
        return new BaiduSplashAd();
    }

    @Override
    public RewardedAdapter createRewarded(String namespace, String name) {
        return new BaiduRewardVideoAd();
    }

    @Override
    public NativeAd2 createNative(String namespace) {
        // Native ads have no Baidu adapter here, so callers get null instead of an instance.
        return null;
    }
}
