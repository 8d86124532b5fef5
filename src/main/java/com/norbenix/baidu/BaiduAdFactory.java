package com.norbenix.baidu;

import com.norbenix.AdFactory;
import com.norbenix.BannerAd;
import com.norbenix.InterstitialAd2;
import com.norbenix.NativeAd2;
import com.norbenix.RewardedAdapter;
import com.norbenix.SplashAdapter;

/**
 * Builds Baidu-backed adapters. The namespace and name arguments are ignored, so every call
 * returns a fresh instance that is configured only later, in load().
 */
public class BaiduAdFactory implements AdFactory {
    @Override
    public boolean isSupported() {
        return BaiduSdkInitializer.isAvailable();
    }

    @Override
    public BannerAd createBannerAd(String namespace) {
        return new BaiduBannerAd();
    }

    @Override
    public InterstitialAd2 createInterstitialAd(String namespace, String name) {
        return new BaiduInterstitialAd();
    }

    @Override
    public SplashAdapter createSplashAd(String namespace, String name) {
        return new BaiduSplashAd();
    }

    @Override
    public RewardedAdapter createRewardVideoAd(String namespace, String name) {
        return new BaiduRewardVideoAd();
    }

    /**
     * This factory offers no native ads, so callers always get null here and must handle it.
     */
    @Override
    public NativeAd2 createNativeAd(String namespace) {
        return null;
    }
}
