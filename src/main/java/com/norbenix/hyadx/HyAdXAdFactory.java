package com.norbenix.hyadx;

import com.norbenix.AdFactory;
import com.norbenix.BannerAd;
import com.norbenix.InterstitialAd2;
import com.norbenix.NativeAd2;
import com.norbenix.RewardedAdapter;
import com.norbenix.SplashAdapter;

/**
 * Builds adapters for the HyAdX network; the sdkName and sdkNetwork arguments are ignored, so
 * every call returns a fresh adapter of the fixed type.
 */
public class HyAdXAdFactory implements AdFactory {
    @Override
    public boolean isSdkAvailable() {
        return HyAdXSdkInitializer.isSdkAvailable();
    }

    @Override
    public BannerAd createBannerAdapter(String sdkName) {
        return new HyAdXBannerAdapter();
    }

    @Override
    public NativeAd2 createNativeAdapter(String sdkName) {
        // Native ads are not offered here; callers must handle a null adapter.
        return null;
    }

    @Override
    public InterstitialAd2 createSplashAdapter(String sdkName, String sdkNetwork) {
        return new HyAdXSplashAdapter();
    }

    @Override
    public SplashAdapter createSimpleSplashAdapter(String sdkName, String sdkNetwork) {
        return new HyAdXSimpleSplashAdapter();
    }

    @Override
    public RewardedAdapter createRewardVideoAdapter(String sdkName, String sdkNetwork) {
        return new HyAdXRewardVideoAdapter();
    }
}
