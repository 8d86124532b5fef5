package com.norbenix.tapjoy;

import com.norbenix.RewardedAdapter;

/**
 * Tapjoy placement exposed as a rewarded ad.
 */
public class TapjoyRewardedAd extends TapjoyPlacementAd implements RewardedAdapter {
}
