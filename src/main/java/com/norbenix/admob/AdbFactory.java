/*
 * Supplies Google-backed ads. Banner, interstitial and native requests get a new loader on each
 * call, splash requests get null, and the rewarded loader is chosen by network id.
 */
package com.norbenix.admob;

import com.norbenix.AdFactory;
import com.norbenix.BannerAd;
import com.norbenix.InterstitialAd2;
import com.norbenix.NativeAd2;
import com.norbenix.RewardedAdapter;
import com.norbenix.SplashAdapter;
import com.norbenix.config.ThriftFieldNames;

public class AdbFactory implements AdFactory {
    private static final org.e.c_2 logger = org.e.d_2.a(ThriftFieldNames.LOG_TAG);

    /**
     * Retrying loader created on first need and reused for every rewarded request that takes the
     * fallback path.
     */
    private static AdbRetryingRewardedVideoLoader fallback;

    @Override
    public boolean isSdkAvailable() {
        return AdbSdk.isSdkAvailable();
    }

    @Override
    public BannerAd createBanner(String networkId) {
        return new AdbBannerAd();
    }

    @Override
    public InterstitialAd2 createInterstitial(String networkId, String cacheKey) {
        return new AdbInterstitialLoader();
    }

    @Override
    public RewardedAdapter createRewarded(String networkId, String cacheKey) {
        // The fallback network id goes straight to the shared loader. For any other id, a
        // Throwable from constructing AdbRewardedVideoLoader, such as a missing class, also falls
        // through to it.
        if (!ThriftFieldNames.REWARDED_FALLBACK_TYPE.equalsIgnoreCase(networkId)) {
            try {
                return new AdbRewardedVideoLoader();
            } catch (Throwable pass) {
                // fall through to the shared fallback loader
            }
        }
        if (fallback == null) fallback = new AdbRetryingRewardedVideoLoader();
        return fallback;
    }

    @Override
    public SplashAdapter createSplash(String networkId, String cacheKey) {
        return null;
    }

    @Override
    public NativeAd2 createNative(String networkId) {
        return new AdbNativeLoader();
    }
}
