/*
 * Supplies Unity Ads adapters to the ad framework and supports rewarded ads only. createRewarded
 * ignores the type and returns the shared per-placement adapter from UnityAdsAdapter.getInstance,
 * which is null for an empty zone id. Every other factory method returns null.
 */
package com.norbenix.unity;

import com.norbenix.AdFactory;
import com.norbenix.BannerAd;
import com.norbenix.InterstitialAd2;
import com.norbenix.NativeAd2;
import com.norbenix.RewardedAdapter;
import com.norbenix.SplashAdapter;

public class UnityNetworkFactory implements AdFactory {
    @Override
    public boolean isSdkAvailable() {
        return UnityAdsHelper.isSdkAvailable();
    }

    @Override
    public RewardedAdapter createRewarded(String type, String zoneId) {
        return UnityAdsAdapter.getInstance(zoneId);
    }

    @Override
    public BannerAd createBanner(String s) {
        return null;
    }

    @Override
    public InterstitialAd2 createInterstitial(String s, String s1) {
        return null;
    }

    @Override
    public NativeAd2 createNative(String s) {
        return null;
    }

    @Override
    public SplashAdapter createSplash(String s, String s1) {
        return null;
    }
}
