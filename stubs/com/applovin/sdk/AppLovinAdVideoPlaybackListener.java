// Stand-in for the AppLovin ad SDK (com.applovin): video events under the SDK's obfuscated names:
// a(ad) began, a(ad, percent, fully watched) ended.
package com.applovin.sdk;

public interface AppLovinAdVideoPlaybackListener {
    void a(AppLovinAd ad);

    void a(AppLovinAd ad, double percentViewed, boolean fullyWatched);
}
