/*
 * Maps each ad format the host asks for to a new Pangle adapter: banner, native feed,
 * interstitial, splash and rewarded. None of the id or class arguments are read, so every call
 * returns a fresh, unloaded object, and availability is delegated to
 * TtSdkInitializer.isSupported().
 */
package com.norbenix.pangle;

import com.norbenix.AdFactory;
import com.norbenix.BannerAd;
import com.norbenix.InterstitialAd2;
import com.norbenix.NativeAd2;
import com.norbenix.RewardedAdapter;
import com.norbenix.SplashAdapter;

public class TtAdFactory implements AdFactory {

    @Override
    public boolean isSdkAvailable() {
        return TtSdkInitializer.isSupported();
    }

    @Override
    public BannerAd createBanner(String adUnitId) {
        return new TtBannerAd();
    }

    @Override
    public NativeAd2 createNative(String adUnitId) {
        return new TtFeedAd();
    }

    @Override
    public InterstitialAd2 createInterstitial(String adUnitId, String sdkClass) {
        return new TtInterstitialAd();
    }

    @Override
    public SplashAdapter createSplash(String id, String adUnitId) {
        return new PangleSplashAd();
    }

    @Override
    public RewardedAdapter createRewarded(String id, String adUnitId) {
        return new PangleRewardVideoAd();
    }
}
