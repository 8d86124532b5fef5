/*
 * Reports whether the Tapjoy SDK is present and builds its adapters. Interstitial and rewarded
 * requests each get a new placement-based adapter whatever adType and network say, while banner,
 * native and splash requests get null.
 */
package com.norbenix.tapjoy;

import com.norbenix.AdFactory;
import com.norbenix.BannerAd;
import com.norbenix.InterstitialAd2;
import com.norbenix.NativeAd2;
import com.norbenix.RewardedAdapter;
import com.norbenix.SplashAdapter;

public class TapjoyAdFactory implements AdFactory {
    @Override
    public boolean isSdkAvailable() {
        return TapjoyInitializer.isTapjoyAvailable();
    }

    @Override
    public InterstitialAd2 createInterstitial(String adType, String network) {
        return new TapjoyInterstitialAd();
    }

    @Override
    public RewardedAdapter createRewarded(String adType, String network) {
        return new TapjoyRewardedAd();
    }

    @Override
    public BannerAd createBanner(String adType) {
        // Banner, native and splash all return null, so callers of this factory must handle null
        // for these three formats.
        return null;
    }

    @Override
    public NativeAd2 createNative(String adType) {
        return null;
    }

    @Override
    public SplashAdapter createSplash(String adType, String network) {
        return null;
    }
}
