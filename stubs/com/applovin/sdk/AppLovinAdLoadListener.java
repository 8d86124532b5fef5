// Stand-in for the AppLovin ad SDK (com.applovin): load results under the SDK's obfuscated names:
// a(ad) received, a(code) failed.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void a(AppLovinAd ad);

    void a(int errorCode);
}
