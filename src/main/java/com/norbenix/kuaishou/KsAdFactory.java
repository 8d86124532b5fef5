/*
 * Maps each ad kind the host asks for to a new loader from this package; every create method
 * returns a fresh instance and ignores its adBid and adType arguments, and isSdkAvailable defers
 * to KsSdkHelper.
 */
package com.norbenix.kuaishou;

import com.norbenix.AdFactory;
import com.norbenix.BannerAd;
import com.norbenix.InterstitialAd2;
import com.norbenix.NativeAd2;
import com.norbenix.RewardedAdapter;
import com.norbenix.SplashAdapter;

public class KsAdFactory implements AdFactory {
    @Override
    public boolean isSdkAvailable() {
        return KsSdkHelper.isSdkEnabled();
    }

    @Override
    public BannerAd createBanner(String adType) {
        // Banners are served by the feed loader, which renders into the request's fallback
        // container.
        return new KsFeedAdLoader();
    }

    @Override
    public InterstitialAd2 createInterstitial(String adBid, String adType) {
        return new KsFullScreenAdLoader();
    }

    @Override
    public SplashAdapter createSplash(String adBid, String adType) {
        return new KuaishouSplashAdapter();
    }

    @Override
    public NativeAd2 createNative(String adType) {
        return new KsNativeAdLoader();
    }

    @Override
    public RewardedAdapter createRewarded(String adBid, String adType) {
        return new KuaishouRewardVideoAdapter();
    }
}
