// Stand-in for the AppLovin ad SDK (com.applovin): display events under the SDK's obfuscated names:
// a(ad) displayed, b(ad) hidden.
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
    void a(AppLovinAd ad);

    void b(AppLovinAd ad);
}
