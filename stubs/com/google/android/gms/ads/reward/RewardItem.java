// Stand-in for Google Mobile Ads' RewardItem (play-services-ads, not on Maven Central): the reward
// of a rewarded ad.
package com.google.android.gms.ads.reward;

public interface RewardItem {
    String getType();

    int getAmount();
}
