// Stand-in for the MoPub ad SDK (com.mopub): blank rewarded videos per ad unit; once the SDK is
// started, loading keeps one for the unit and reports it loaded on the main thread, showing reports
// started, completed with the reward, and closed.
package com.mopub.mobileads;

import android.os.Handler;
import android.os.Looper;

import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class MoPubRewardedVideos {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> loaded = new HashSet<>();
    private static MoPubRewardedVideoListener listener;

    private MoPubRewardedVideos() {
    }

    public static void setRewardedVideoListener(MoPubRewardedVideoListener value) {
        listener = value;
    }

    public static void loadRewardedVideo(String adUnitId) {
        MAIN.post(() -> {
            if (!MoPub.isSdkInitialized()) {
                if (listener != null) listener.a(adUnitId, MoPubErrorCode.NETWORK_INVALID_STATE);
                return;
            }
            loaded.add(adUnitId);
            if (listener != null) listener.a(adUnitId);
        });
    }

    public static boolean hasRewardedVideo(String adUnitId) {
        return loaded.contains(adUnitId);
    }

    public static void showRewardedVideo(String adUnitId) {
        if (!loaded.remove(adUnitId)) return;
        MAIN.post(() -> {
            if (listener == null) return;
            listener.b(adUnitId);
            // Each show grants a successful reward of 1 with no label; MoPub takes the reward from
            // the ad unit's settings.
            listener.a(Collections.singleton(adUnitId), MoPubReward.success(MoPubReward.NO_REWARD_LABEL, 1));
            listener.d(adUnitId);
        });
    }
}
