/*
 * Tells the ad framework whether Mintegral can be used and creates a new Mintegral adapter for
 * each interstitial or rewarded request, ignoring the network and mediation arguments; banner,
 * native and splash requests get null.
 */
package com.norbenix.mintegral;

import com.norbenix.AdFactory;
import com.norbenix.BannerAd;
import com.norbenix.InterstitialAd2;
import com.norbenix.NativeAd2;
import com.norbenix.RewardedAdapter;
import com.norbenix.SplashAdapter;

/**
 * Mintegral adapter factory; available only when the Mintegral SDK classes are on the classpath.
 */
public class MintegralAdapterFactory implements AdFactory {
    @Override
    public boolean isSdkAvailable() {
        // Delegates to the class-presence check, so this is false whenever the Mintegral SDK
        // classes cannot be loaded.
        return MintegralSdkInitializer.isSdkPresent();
    }

    @Override
    public InterstitialAd2 createInterstitial(String network, String mediation) {
        return new MintegralInterstitialVideoAdapter();
    }

    @Override
    public RewardedAdapter createRewarded(String network, String mediation) {
        return new MintegralRewardVideoAdapter();
    }

    @Override
    public BannerAd createBanner(String network) {
        return null;
    }

    @Override
    public NativeAd2 createNative(String network) {
        return null;
    }

    @Override
    public SplashAdapter createSplash(String network, String mediation) {
        return null;
    }
}
