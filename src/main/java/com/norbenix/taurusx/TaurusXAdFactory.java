/*
 * Builds a TaurusX adapter for each ad format. Interstitial and rewarded requests use a shared
 * cached instance per network when adType equals KEY_CACHED, and a new adapter otherwise. Banner
 * and splash requests always get a new adapter, and native gets null.
 */
package com.norbenix.taurusx;

import com.norbenix.AdFactory;
import com.norbenix.BannerAd;
import com.norbenix.InterstitialAd2;
import com.norbenix.NativeAd2;
import com.norbenix.RewardedAdapter;
import com.norbenix.SplashAdapter;
import com.norbenix.config.ThriftFieldNames;

public class TaurusXAdFactory implements AdFactory {
    @Override
    public boolean isSdkAvailable() {
        return TaurusXInitializer.isTaurusXAvailable();
    }

    @Override
    public BannerAd createBanner(String adType) {
        return new TaurusXBannerAd();
    }

    @Override
    public InterstitialAd2 createInterstitial(String adType, String network) {
        // In the cached path the network string serves as the placement key. An empty network
        // makes getOrCreate return null, so this method then returns null.
        return ThriftFieldNames.KEY_CACHED.equals(adType) ? TaurusXCachedInterstitialAd.getOrCreate(network) : new TaurusXInterstitialAd();
    }

    @Override
    public NativeAd2 createNative(String adType) {
        return null;
    }

    @Override
    public SplashAdapter createSplash(String adType, String network) {
        return new TaurusSplashAd();
    }

    @Override
    public RewardedAdapter createRewarded(String adType, String network) {
        return ThriftFieldNames.KEY_CACHED.equals(adType) ? TaurusRewardedAd.getInstance(network) : new TaurusXRewardedAd();
    }
}
