// Stand-in for the AdColony ad SDK (com.adcolony.sdk): interstitial events under the SDK's
// obfuscated names: a(ad) filled, a(zone) not filled, b(ad) opened, c(ad) closed, d(ad) left the
// app, e(ad) clicked.
package com.adcolony.sdk;

public abstract class AdColonyInterstitialListener {
    public abstract void a(AdColonyInterstitial ad);

    public void a(AdColonyZone zone) {
    }

    public void b(AdColonyInterstitial ad) {
    }

    public void c(AdColonyInterstitial ad) {
    }

    public void d(AdColonyInterstitial ad) {
    }

    public void e(AdColonyInterstitial ad) {
    }
}
