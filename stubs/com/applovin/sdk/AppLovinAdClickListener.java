// Stand-in for the AppLovin ad SDK (com.applovin): click events under the SDK's obfuscated name
// a(ad).
package com.applovin.sdk;

public interface AppLovinAdClickListener {
    void a(AppLovinAd ad);
}
