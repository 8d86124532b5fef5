/*
 * Chooses which IronSource ad object to hand out for a request. The demand-only key gives the
 * per-unit-id demand-only object, and any other name gives one mediation object per ad kind,
 * shared by all callers and created on first request. Banner, native and splash requests get null.
 */
package com.norbenix.ironsource;

import com.norbenix.AdFactory;
import com.norbenix.BannerAd;
import com.norbenix.InterstitialAd2;
import com.norbenix.NativeAd2;
import com.norbenix.RewardedAdapter;
import com.norbenix.SplashAdapter;
import com.norbenix.config.ThriftFieldNames;

public class IronSourceAdProvider implements AdFactory {
    /**
     * Created lazily by createInterstitial and shared by every non-demand-only interstitial
     * request, whatever its unit id.
     */
    private static MediationInterstitialAd interstitialAd;
    private static RewardedVideoAd2 rewardedVideoAd;

    @Override
    public boolean isSdkAvailable() {
        return IronSourceSdk.isSdkPresent();
    }

    @Override
    public InterstitialAd2 createInterstitial(final String name, final String unitId) {
        if (ThriftFieldNames.DEMAND_ONLY_KEY.equals(name)) {
            // A null or empty unit id makes getInstance return null, so this returns null too.
            return DemandOnlyInterstitialAd.getInstance(unitId);
        }
        if (null == interstitialAd) {
            interstitialAd = new MediationInterstitialAd();
        }
        return interstitialAd;
    }

    @Override
    public BannerAd createBanner(final String name) {
        return null;
    }

    @Override
    public NativeAd2 createNative(final String name) {
        return null;
    }

    @Override
    public SplashAdapter createSplash(final String name, final String unitId) {
        return null;
    }

    @Override
    public RewardedAdapter createRewarded(final String name, final String unitId) {
        // The demand-only path depends only on the name; for other names the unit id is ignored.
        if (ThriftFieldNames.DEMAND_ONLY_KEY.equals(name)) {
            return DemandOnlyRewardedVideoAd.getInstance(unitId);
        }
        if (null == rewardedVideoAd) {
            rewardedVideoAd = new RewardedVideoAd2();
        }
        return rewardedVideoAd;
    }
}
