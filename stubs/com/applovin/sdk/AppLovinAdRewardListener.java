// Stand-in for the AppLovin ad SDK (com.applovin): reward validation under the SDK's obfuscated
// names: a(ad, response) verified, b(ad, response) over quota, c(ad, response) rejected, a(ad,
// code) request failed, a(ad) declined.
package com.applovin.sdk;

import java.util.Map;

public interface AppLovinAdRewardListener {
    void a(AppLovinAd ad, Map response);

    void b(AppLovinAd ad, Map response);

    void c(AppLovinAd ad, Map response);

    void a(AppLovinAd ad, int errorCode);

    void a(AppLovinAd ad);
}
