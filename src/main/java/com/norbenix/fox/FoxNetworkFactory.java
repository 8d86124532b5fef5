package com.norbenix.fox;

import com.norbenix.AdFactory;
import com.norbenix.BannerAd;
import com.norbenix.InterstitialAd2;
import com.norbenix.NativeAd2;
import com.norbenix.RewardedAdapter;
import com.norbenix.SplashAdapter;

/**
 * Factory for this network; only the wall format is supported and every other format returns null.
 */
public class FoxNetworkFactory implements AdFactory {
    @Override
    public boolean isSdkAvailable() {
        return FoxSdkHelper.isSdkAvailable();
    }

    @Override
    public BannerAd createWallAdapter(String s) {
        // The argument is ignored and each call returns a new adapter.
        return new FoxWallAdapter();
    }

    @Override
    public InterstitialAd2 createBannerAdapter(String s, String s1) {
        return null;
    }

    @Override
    public NativeAd2 createInterstitialAdapter(String s) {
        return null;
    }

    @Override
    public SplashAdapter createSplashAdapter(String s, String s1) {
        return null;
    }

    @Override
    public RewardedAdapter createRewardAdapter(String s, String s1) {
        return null;
    }
}
