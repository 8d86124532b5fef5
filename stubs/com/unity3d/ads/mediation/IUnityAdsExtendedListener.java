// Stand-in for the Unity Ads SDK (com.unity3d.ads): events under the SDK's obfuscated names:
// a(placement) ready, b(placement) started, a(placement, state) finished, c(placement) closed,
// a(error, message) error, a(placement, old, new) placement state changed.
package com.unity3d.ads.mediation;

import com.unity3d.ads.UnityAds;

public interface IUnityAdsExtendedListener {
    void a(String placementId);

    void b(String placementId);

    void a(String placementId, UnityAds.FinishState state);

    void c(String placementId);

    void a(UnityAds.UnityAdsError error, String message);

    void a(String placementId, UnityAds.PlacementState oldState, UnityAds.PlacementState newState);
}
