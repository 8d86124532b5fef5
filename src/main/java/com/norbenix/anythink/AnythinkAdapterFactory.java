/*
 * Maps each ad format requested by the host framework to a new Anythink-backed adapter, and
 * answers availability by delegating to the SDK initializer's class-presence check.
 */
package com.norbenix.anythink;

import com.norbenix.AdFactory;
import com.norbenix.BannerAd;
import com.norbenix.InterstitialAd2;
import com.norbenix.NativeAd2;
import com.norbenix.RewardedAdapter;
import com.norbenix.SplashAdapter;

public class AnythinkAdapterFactory implements AdFactory {

    @Override
    public boolean isSdkAvailable() {
        return AnythinkSdkInitializer.isSdkAvailable();
    }

    @Override
    public BannerAd createBanner(String sdkName) {
        // Every create method returns a fresh adapter and reads neither sdkName nor className, so
        // each call yields a new instance whatever the arguments.
        return new AnythinkBannerAd();
    }

    @Override
    public InterstitialAd2 createInterstitial(String sdkName, String className) {
        return new AnythinkInterstitialAd();
    }

    @Override
    public SplashAdapter createSplash(String sdkName, String className) {
        return new AnythinkSplashAdapter();
    }

    @Override
    public NativeAd2 createNative(String sdkName) {
        return new AnythinkNativeAd();
    }

    @Override
    public RewardedAdapter createRewarded(String sdkName, String className) {
        return new AnythinkRewardVideoAdapter();
    }
}
