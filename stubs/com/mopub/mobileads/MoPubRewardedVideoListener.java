// Stand-in for the MoPub ad SDK (com.mopub): rewarded video events per ad unit under the SDK's
// obfuscated names: a(unit) loaded, a(unit, code) load failed, b(unit) started, b(unit, code)
// playback error, c(unit) clicked, d(unit) closed, a(units, reward) completed.
package com.mopub.mobileads;

import com.mopub.common.MoPubReward;

import java.util.Set;

public interface MoPubRewardedVideoListener {
    void a(String adUnitId);

    void a(String adUnitId, MoPubErrorCode errorCode);

    void b(String adUnitId);

    void b(String adUnitId, MoPubErrorCode errorCode);

    void c(String adUnitId);

    void d(String adUnitId);

    void a(Set<String> adUnitIds, MoPubReward reward);
}
