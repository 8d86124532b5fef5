// Stand-in for the Baidu Mobads ad SDK (com.baidu.mobads.sdk.api): interstitial events.
package com.baidu.mobads.sdk.api;

public interface InterstitialAdListener {
    void onAdReady();

    void onAdPresent();

    void onAdClick(InterstitialAd ad);

    void onAdDismissed();

    void onAdFailed(String reason);
}
