/*
 * Exposes the shared Tapjoy placement adapter under the interstitial interface and adds no
 * behavior of its own.
 */
package com.norbenix.tapjoy;

import com.norbenix.InterstitialAd2;

public class TapjoyInterstitialAd extends TapjoyPlacementAd implements InterstitialAd2 {
}
