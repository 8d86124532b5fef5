/*
 * Maps each ad format the host asks for onto this module's adapters. Interstitial and rewarded
 * requests return the shared per-location instances, while banner, splash and native requests
 * always return null, so callers must treat null as "format not served here".
 */
package com.norbenix.chartboost;

import com.norbenix.AdFactory;
import com.norbenix.BannerAd;
import com.norbenix.InterstitialAd2;
import com.norbenix.NativeAd2;
import com.norbenix.RewardedAdapter;
import com.norbenix.SplashAdapter;

public class ChartboostAdFactory implements AdFactory {

    @Override
    public boolean isSdkAvailable() {
        // Availability means only that the SDK classes can be loaded, not that the SDK has been
        // started.
        return ChartboostSdk.a();
    }

    @Override
    public BannerAd createBanner(String type) {
        return null;
    }

    @Override
    public InterstitialAd2 createInterstitial(String type, String address) {
        return ChartboostInterstitialAd.getOrCreate(address);
    }

    @Override
    public SplashAdapter createSplash(String type, String address) {
        return null;
    }

    @Override
    public NativeAd2 createNative(String address) {
        return null;
    }

    @Override
    public RewardedAdapter createRewarded(String type, String address) {
        return ChartboostRewardedAd.getOrCreate(address);
    }
}
