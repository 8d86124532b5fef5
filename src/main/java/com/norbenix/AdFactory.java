/*
 * Per-network factory that AdapterRegistry looks up by label, calling isSdkAvailable before any
 * create method. Banner and native ads receive only the host, while interstitial, splash and
 * rewarded ads also receive the unit address.
 */
package com.norbenix;

/**
 * One network's ads by kind. host is the source's sub-type, address its unit id; null means the
 * network has no ad of that kind.
 */
public interface AdFactory {
    boolean isSdkAvailable();

    BannerAd createBanner(String host);

    InterstitialAd2 createInterstitial(String host, String address);

    SplashAdapter createSplash(String host, String address);

    NativeAd2 createNative(String host);

    RewardedAdapter createRewarded(String host, String address);
}
