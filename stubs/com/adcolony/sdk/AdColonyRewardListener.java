// Stand-in for the AdColony ad SDK (com.adcolony.sdk): rewards under the SDK's obfuscated name
// a(reward).
package com.adcolony.sdk;

public interface AdColonyRewardListener {
    void a(AdColonyReward reward);
}
