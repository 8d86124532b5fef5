/*
 * Supplies the ad objects for each format: banner, interstitial, native, rewarded and splash. Each
 * create method returns a new, unloaded instance and ignores its zone, sub-type and unit
 * arguments. Availability is delegated to GdtInitializer.isEnabled, which returns true.
 */
package com.norbenix.ads;

import com.norbenix.AdFactory;
import com.norbenix.BannerAd;
import com.norbenix.InterstitialAd2;
import com.norbenix.NativeAd2;
import com.norbenix.RewardedAdapter;
import com.norbenix.SplashAdapter;

public class AdFactoryImpl implements AdFactory {
    @Override
    public boolean isSdkAvailable() {
        return GdtInitializer.isEnabled();
    }

    @Override
    public BannerAd createBanner(String zone) {
        // Zone and unit settings reach the banner later, through the config map passed to load.
        return new GdtBannerAd();
    }

    @Override
    public InterstitialAd2 createInterstitial(String zone, String subType) {
        return new GdtInterstitialAd();
    }

    @Override
    public NativeAd2 createNative(String zone) {
        return new NativeAdLoader();
    }

    @Override
    public RewardedAdapter createRewarded(String zone, String unitId) {
        return new RewardVideoAdapter();
    }

    @Override
    public SplashAdapter createSplash(String zone, String subType) {
        return new SplashAdAdapter();
    }
}
