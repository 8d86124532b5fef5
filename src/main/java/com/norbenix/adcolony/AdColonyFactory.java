/*
 * Supplies AdColony-backed ads. Each interstitial request gets a new object, while rewarded
 * requests share one instance per cache key through AdColonyRewardedAd.getInstance. Banner, splash
 * and native requests return null.
 */
package com.norbenix.adcolony;

import com.norbenix.AdFactory;
import com.norbenix.BannerAd;
import com.norbenix.InterstitialAd2;
import com.norbenix.NativeAd2;
import com.norbenix.RewardedAdapter;
import com.norbenix.SplashAdapter;

public class AdColonyFactory implements AdFactory {

    @Override
    public boolean isSdkAvailable() {
        return AdColonySdk.isSdkPresent();
    }

    @Override
    public BannerAd createBanner(String networkId) {
        return null;
    }

    @Override
    public InterstitialAd2 createInterstitial(String networkId, String cacheKey) {
        return new AdColonyInterstitialAd();
    }

    @Override
    public RewardedAdapter createRewarded(String networkId, String cacheKey) {
        // The cache key serves as the zone; an empty key makes getInstance return null.
        return AdColonyRewardedAd.getInstance(cacheKey);
    }

    @Override
    public SplashAdapter createSplash(String networkId, String cacheKey) {
        return null;
    }

    @Override
    public NativeAd2 createNative(String networkId) {
        return null;
    }
}
