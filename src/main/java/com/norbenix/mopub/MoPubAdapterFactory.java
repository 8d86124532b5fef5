package com.norbenix.mopub;

import com.norbenix.AdFactory;
import com.norbenix.BannerAd;
import com.norbenix.InterstitialAd2;
import com.norbenix.NativeAd2;
import com.norbenix.RewardedAdapter;
import com.norbenix.SplashAdapter;

/**
 * Hands each ad format to the MoPub adapter; a new object is made for every call except rewarded
 * ads, which are shared per unit.
 */
public class MoPubAdapterFactory implements AdFactory {

    /**
     * Indiquer si l'adapter est disponible.
     */
    @Override
    public boolean isSdkAvailable() {
        return MoPubAvailability.isMoPubAvailable();
    }

    /**
     * Obtenir l'adapter de bannieres.
     */
    @Override
    public BannerAd createBanner(String requestId) {
        return new MoPubBannerAdapter();
    }

    /**
     * Obtenir l'adapter de native ad.
     */
    @Override
    public NativeAd2 createNative(String requestId) {
        return new MoPubNativeAdapter();
    }

    /**
     * Obtenir l'adapter de publicites interstitiels.
     */
    @Override
    public InterstitialAd2 createInterstitial(String requestId, String unitId) {
        return new MoPubInterstitialAdapter();
    }

    /**
     * Obtenir l'adapter de publicites avec recompenses.
     */
    @Override
    public RewardedAdapter createRewarded(String requestId, String unitId) {
        // Returns null when unitId is empty, so callers must handle a missing rewarded adapter.
        return MoPubRewardedAdapter.getInstance(unitId);
    }

	/**
	 * Aucun adapter de splash pour MoPub.
	 */
	@Override
	public SplashAdapter createSplash(String requestId, String unitId) {
		// No splash format exists here; callers always get null.
		return null;
	}
}
