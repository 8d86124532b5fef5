// Stand-in for the ironSource mediation SDK (com.ironsource): mediation and demand-only modes over
// blank ads. Loading an interstitial makes it ready on the main thread; rewarded videos are fetched
// by the SDK itself (in mediation mode once started for that unit and again after each show, in
// demand-only mode when an instance is first asked about). Showing reports opened, the reward for a
// rewarded video, and closed.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

public final class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Placement DEFAULT_PLACEMENT = new Placement("DefaultRewardedVideo", "Virtual Item", 1);

    private static String appKey;
    private static boolean demandOnly;
    private static final Set<AD_UNIT> units = EnumSet.noneOf(AD_UNIT.class);

    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static boolean interstitialReady;
    private static boolean rewardedVideoAvailable;

    private static ISDemandOnlyInterstitialListener demandOnlyInterstitialListener;
    private static ISDemandOnlyRewardedVideoListener demandOnlyRewardedVideoListener;
    private static final Set<String> readyInterstitials = new HashSet<>();
    private static final Set<String> availableRewardedVideos = new HashSet<>();
    private static final Set<String> fetchingRewardedVideos = new HashSet<>();

    private IronSource() {
    }

    private static void start(String key, AD_UNIT[] adUnits, boolean onlyDemand) {
        appKey = key;
        demandOnly = onlyDemand;
        units.clear();
        units.addAll(adUnits == null || adUnits.length == 0 ? Arrays.asList(AD_UNIT.values()) : Arrays.asList(adUnits));
    }

    public static void init(Activity activity, String key, AD_UNIT... adUnits) {
        start(key, adUnits, false);
        if (units.contains(AD_UNIT.REWARDED_VIDEO)) fetchRewardedVideo();
    }

    public static void initISDemandOnly(Activity activity, String key, AD_UNIT... adUnits) {
        start(key, adUnits, true);
    }

    /**
     * Does nothing here; the ironSource SDK uses this flag to follow network changes and update ad
     * availability.
     */
    public static void shouldTrackNetworkState(Context context, boolean track) {
    }

    /**
     * Empty here, while the ironSource SDK is told of the activity's lifecycle through these
     * calls.
     */
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    private static boolean mediation(AD_UNIT unit) {
        return appKey != null && !demandOnly && units.contains(unit);
    }

    private static boolean onlyDemand(AD_UNIT unit) {
        return appKey != null && demandOnly && units.contains(unit);
    }

    // mediation interstitial

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    /**
     * Every load here succeeds after one main-thread post; the ironSource SDK can also report a
     * failed load to the listener.
     */
    public static void loadInterstitial() {
        if (!mediation(AD_UNIT.INTERSTITIAL)) return;
        MAIN.post(() -> {
            interstitialReady = true;
            if (interstitialListener != null) interstitialListener.a();
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    /**
     * Showing with no ready ad returns silently here, whereas the ironSource SDK reports a show
     * failure to the listener.
     */
    public static void showInterstitial() {
        if (!interstitialReady) return;
        interstitialReady = false;
        MAIN.post(() -> {
            if (interstitialListener == null) return;
            interstitialListener.c();
            interstitialListener.b();
            interstitialListener.d();
        });
    }

    // mediation rewarded video

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    private static void fetchRewardedVideo() {
        MAIN.post(() -> {
            rewardedVideoAvailable = true;
            if (rewardedVideoListener != null) rewardedVideoListener.a(true);
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    /**
     * As with interstitials, an unavailable video is dropped without any callback here, unlike the
     * ironSource SDK, which reports a show failure.
     */
    public static void showRewardedVideo() {
        if (!rewardedVideoAvailable) return;
        rewardedVideoAvailable = false;
        MAIN.post(() -> {
            if (rewardedVideoListener != null) {
                rewardedVideoListener.a(false);
                rewardedVideoListener.b();
                rewardedVideoListener.c();
                rewardedVideoListener.d();
                rewardedVideoListener.a(DEFAULT_PLACEMENT);
                rewardedVideoListener.b(DEFAULT_PLACEMENT);
            }
            if (mediation(AD_UNIT.REWARDED_VIDEO)) fetchRewardedVideo();
        });
    }

    // demand-only interstitial

    public static void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener listener) {
        demandOnlyInterstitialListener = listener;
    }

    public static void loadISDemandOnlyInterstitial(String instanceId) {
        if (!onlyDemand(AD_UNIT.INTERSTITIAL)) return;
        MAIN.post(() -> {
            readyInterstitials.add(instanceId);
            if (demandOnlyInterstitialListener != null) demandOnlyInterstitialListener.c(instanceId);
        });
    }

    public static boolean isISDemandOnlyInterstitialReady(String instanceId) {
        return readyInterstitials.contains(instanceId);
    }

    public static void showISDemandOnlyInterstitial(String instanceId) {
        if (!readyInterstitials.remove(instanceId)) return;
        MAIN.post(() -> {
            if (demandOnlyInterstitialListener == null) return;
            demandOnlyInterstitialListener.b(instanceId);
            demandOnlyInterstitialListener.d(instanceId);
        });
    }

    // demand-only rewarded video

    public static void setISDemandOnlyRewardedVideoListener(ISDemandOnlyRewardedVideoListener listener) {
        demandOnlyRewardedVideoListener = listener;
    }

    public static boolean isISDemandOnlyRewardedVideoAvailable(String instanceId) {
        if (availableRewardedVideos.contains(instanceId)) return true;
        if (onlyDemand(AD_UNIT.REWARDED_VIDEO) && fetchingRewardedVideos.add(instanceId)) {
            MAIN.post(() -> {
                fetchingRewardedVideos.remove(instanceId);
                availableRewardedVideos.add(instanceId);
                if (demandOnlyRewardedVideoListener != null) demandOnlyRewardedVideoListener.c(instanceId);
            });
        }
        return false;
    }

    public static void showISDemandOnlyRewardedVideo(String instanceId) {
        if (!availableRewardedVideos.remove(instanceId)) return;
        MAIN.post(() -> {
            if (demandOnlyRewardedVideoListener == null) return;
            demandOnlyRewardedVideoListener.b(instanceId);
            demandOnlyRewardedVideoListener.d(instanceId);
            demandOnlyRewardedVideoListener.e(instanceId);
        });
    }
}
