// Stand-in for the Unity Ads SDK (com.unity3d.ads): once initialised with a game id, a placement
// first asked about is fetched (a blank ad) and reported ready on the main thread; showing reports
// started, finished as completed, and closed.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum PlacementState { READY, NOT_AVAILABLE, DISABLED, WAITING, NO_FILL }

    public enum UnityAdsError { NOT_INITIALIZED, INITIALIZE_FAILED, INVALID_ARGUMENT, SHOW_ERROR, INTERNAL_ERROR }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> ready = new HashSet<>();
    private static final Set<String> fetching = new HashSet<>();
    private static String gameId;
    private static IUnityAdsExtendedListener listener;

    private UnityAds() {
    }

    public static void initialize(Activity activity, String id, IUnityAdsExtendedListener value) {
        gameId = id;
        listener = value;
    }

    public static boolean isInitialized() {
        return gameId != null;
    }

    public static void setListener(IUnityAdsExtendedListener value) {
        listener = value;
    }

    public static boolean isReady(String placementId) {
        if (ready.contains(placementId)) return true;
        if (isInitialized() && fetching.add(placementId)) {
            MAIN.post(() -> {
                fetching.remove(placementId);
                ready.add(placementId);
                if (listener != null) {
                    listener.a(placementId, PlacementState.WAITING, PlacementState.READY);
                    listener.a(placementId);
                }
            });
        }
        return false;
    }

    public static void show(Activity activity, String placementId) {
        if (!ready.remove(placementId)) {
            if (listener != null) listener.a(UnityAdsError.SHOW_ERROR, "placement not ready");
            return;
        }
        // Every shown placement reports started, then COMPLETED, then closed, and nothing is
        // displayed; Unity Ads itself displays the ad and reports the finish state actually
        // reached, such as SKIPPED.
        MAIN.post(() -> {
            if (listener == null) return;
            listener.b(placementId);
            listener.a(placementId, FinishState.COMPLETED);
            listener.c(placementId);
        });
    }
}
