// Stand-in for the TaurusX ad SDK (com.taurusx.ads.core.api): rewarded video events: those of
// AdListener, plus under the SDK's obfuscated names e(item) video started, f(item) video completed,
// a(item, reward) rewarded, g(item) reward failed.
package com.taurusx.ads.core.api.listener.newapi;

import com.taurusx.ads.core.api.ad.RewardedVideoAd;
import com.taurusx.ads.core.api.model.ILineItem;

public interface RewardedVideoAdListener extends AdListener {
    void e(ILineItem item);

    void f(ILineItem item);

    void a(ILineItem item, RewardedVideoAd.RewardItem reward);

    void g(ILineItem item);
}
