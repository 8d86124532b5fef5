/*
 * Answers whether the mediation adapter class can be loaded and creates adapters only for native
 * and rewarded ads; banner, interstitial and splash always return null, and the host and address
 * arguments are never read.
 */
package com.norbenix.facebook;

import com.google.ads.mediation.facebook.FbAdapter;
import com.norbenix.AdFactory;
import com.norbenix.BannerAd;
import com.norbenix.InterstitialAd2;
import com.norbenix.NativeAd2;
import com.norbenix.RewardedAdapter;
import com.norbenix.SplashAdapter;

/**
 * Facebook ads through the AdMob mediation adapter: native and rewarded only.
 */
public class FbAdFactory implements AdFactory {
    @Override
    public boolean isSdkAvailable() {
        try {
            // The class literal makes the runtime resolve FbAdapter; if it is absent,
            // NoClassDefFoundError, an Error, reaches the Throwable catch and the result is false.
            Class<FbAdapter> clazz = FbAdapter.class;
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    @Override
    public BannerAd createBanner(String host) {
        return null;
    }

    @Override
    public InterstitialAd2 createInterstitial(String host, String address) {
        return null;
    }

    @Override
    public SplashAdapter createSplash(String host, String address) {
        return null;
    }

    @Override
    public NativeAd2 createNative(String host) {
        return new FbNativeAdAdapter();
    }

    @Override
    public RewardedAdapter createRewarded(String host, String address) {
        return new FbRewardedAdAdapter();
    }
}
