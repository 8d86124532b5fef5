// Stand-in for the TaurusX ad SDK (com.taurusx.ads.core.api): a cache of one interstitial and one
// rewarded video per ad unit.
package com.taurusx.ads.core.api;

import android.app.Activity;
import android.content.Context;

import com.taurusx.ads.core.api.ad.InterstitialAd;
import com.taurusx.ads.core.api.ad.RewardedVideoAd;

import java.util.HashMap;
import java.util.Map;

public final class TaurusXAdLoader {
    private static final Map<String, InterstitialAd> interstitials = new HashMap<>();
    private static final Map<String, RewardedVideoAd> rewardedVideos = new HashMap<>();

    private TaurusXAdLoader() {
    }

    public static InterstitialAd getInterstitial(Context context, String adUnitId) {
        InterstitialAd ad = interstitials.get(adUnitId);
        if (ad == null) {
            ad = new InterstitialAd(context);
            ad.setAdUnitId(adUnitId);
            interstitials.put(adUnitId, ad);
        }
        return ad;
    }

    public static void loadInterstitial(Context context, String adUnitId) {
        getInterstitial(context, adUnitId).loadAd();
    }

    public static boolean isInterstitialReady(String adUnitId) {
        InterstitialAd ad = interstitials.get(adUnitId);
        return ad != null && ad.isReady();
    }

    public static void showInterstitial(Activity activity, String adUnitId) {
        InterstitialAd ad = interstitials.get(adUnitId);
        if (ad != null) ad.show(activity);
    }

    public static RewardedVideoAd getRewardedVideo(Context context, String adUnitId) {
        RewardedVideoAd ad = rewardedVideos.get(adUnitId);
        if (ad == null) {
            ad = new RewardedVideoAd(context);
            ad.setAdUnitId(adUnitId);
            rewardedVideos.put(adUnitId, ad);
        }
        return ad;
    }

    public static void loadRewardedVideo(Context context, String adUnitId) {
        getRewardedVideo(context, adUnitId).loadAd();
    }

    public static boolean isRewardedVideoReady(String adUnitId) {
        RewardedVideoAd ad = rewardedVideos.get(adUnitId);
        return ad != null && ad.isReady();
    }

    public static void showRewardedVideo(Activity activity, String adUnitId) {
        RewardedVideoAd ad = rewardedVideos.get(adUnitId);
        if (ad != null) ad.show(activity);
    }

    public static void destroyAd(String adUnitId) {
        InterstitialAd interstitial = interstitials.remove(adUnitId);
        if (interstitial != null) interstitial.destroy();
        RewardedVideoAd rewardedVideo = rewardedVideos.remove(adUnitId);
        if (rewardedVideo != null) rewardedVideo.destroy();
    }
}
