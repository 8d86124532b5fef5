// Stand-in for the Baidu Mobads ad SDK (com.baidu.mobads.sdk.api): splash events.
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener {
    void onADLoaded();

    void onAdPresent();

    void onAdClick();

    void onAdDismissed();

    void onLpClosed();

    void onAdFailed(String reason);
}
