// Stand-in for the Chartboost ad SDK (com.chartboost.sdk): once started with an app id, caching a
// location keeps a blank ad for it and tells the delegate on the main thread; showing tells the
// delegate the ad was shown (and the reward earned for a rewarded video), then dismissed.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class Chartboost {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> interstitials = new HashSet<>();
    private static final Set<String> rewardedVideos = new HashSet<>();
    private static String appId;
    private static String appSignature;
    private static ChartboostDelegate delegate;

    private Chartboost() {
    }

    /**
     * The activity is ignored and the signature is never checked, so any id starts the session,
     * unlike the Chartboost SDK, which validates its credentials.
     */
    public static void startWithAppId(Activity activity, String id, String signature) {
        appId = id;
        appSignature = signature;
        MAIN.post(() -> {
            if (delegate != null) delegate.onInitialized();
        });
    }

    public static void setDelegate(ChartboostDelegate value) {
        delegate = value;
    }

    private static boolean started() {
        return appId != null && delegate != null;
    }

    public static boolean hasInterstitial(String location) {
        return interstitials.contains(location);
    }

    public static void cacheInterstitial(String location) {
        if (!started() || !delegate.allowInterstitialRequest(location)) return;
        MAIN.post(() -> {
            interstitials.add(location);
            delegate.onInterstitialCached(location);
        });
    }

    public static void showInterstitial(String location) {
        if (!started() || !interstitials.contains(location) || !delegate.allowInterstitialDisplay(location)) return;
        interstitials.remove(location);
        MAIN.post(() -> {
            delegate.onInterstitialDisplayed(location);
            delegate.onInterstitialDismissed(location);
            delegate.onInterstitialHidden(location);
        });
    }

    public static boolean hasRewardedVideo(String location) {
        return rewardedVideos.contains(location);
    }

    public static void cacheRewardedVideo(String location) {
        if (!started()) return;
        MAIN.post(() -> {
            rewardedVideos.add(location);
            delegate.onRewardedVideoCached(location);
        });
    }

    public static void showRewardedVideo(String location) {
        if (!started() || !rewardedVideos.contains(location) || !delegate.allowRewardedVideoDisplay(location)) return;
        rewardedVideos.remove(location);
        MAIN.post(() -> {
            delegate.onRewardedVideoShown(location);
            // The reward is always 1 here, not the amount configured for the location in
            // Chartboost.
            delegate.onRewardEarned(location, 1);
            delegate.onRewardedVideoDismissed(location);
            delegate.onRewardedVideoHidden(location);
        });
    }

    /**
     * The lifecycle hooks are empty here, while the Chartboost SDK uses them to follow the host
     * activity.
     */
    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }
}
