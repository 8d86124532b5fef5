package com.norbenix.hyadx;

import com.norbenix.AdFactory;
import com.norbenix.BannerAd;
import com.norbenix.InterstitialAd2;
import com.norbenix.NativeAd2;
import com.norbenix.RewardedAdapter;
import com.norbenix.SplashAdapter;
import com.norbenix.config.ThriftFieldNames;

/**
 * Builds adapters for the HyAdX network; every call returns a fresh adapter of the fixed type
 * (the splash's by style, the other arguments are ignored).
 */
public class HyAdXAdFactory implements AdFactory {
    @Override
    public boolean isSdkAvailable() {
        return HyAdXSdkInitializer.isSdkAvailable();
    }

    @Override
    public BannerAd createBanner(String sdkName) {
        return new HyAdXBannerAdapter();
    }

    @Override
    public NativeAd2 createNative(String sdkName) {
        // Native ads are not offered here; callers must handle a null adapter.
        return null;
    }

    @Override
    public InterstitialAd2 createInterstitial(String sdkName, String sdkNetwork) {
        return null;
    }

    /**
     * The splash style (the source's host) gets the style-checked splash; any other style the
     * simple one.
     */
    @Override
    public SplashAdapter createSplash(String sdkName, String sdkNetwork) {
        if (ThriftFieldNames.SPLASH_AD_STYLE.equalsIgnoreCase(sdkName)) {
            return new HyAdXSplashAdapter();
        }
        return new HyAdXSimpleSplashAdapter();
    }

    @Override
    public RewardedAdapter createRewarded(String sdkName, String sdkNetwork) {
        return new HyAdXRewardVideoAdapter();
    }
}
