// Stand-in for the TopOn/Anythink ad SDK (com.anythink): rewarded video events under the SDK's
// obfuscated names: a() loaded, a(AdError) load failed, a(info) play start, b(info) play end,
// c(info) clicked, d(info) reward, e(info) closed, a(AdError, info) play failed.
package com.anythink.rewardvideo.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATRewardVideoListener {
    void a();

    void a(AdError error);

    void a(ATAdInfo info);

    void b(ATAdInfo info);

    void c(ATAdInfo info);

    void d(ATAdInfo info);

    void e(ATAdInfo info);

    void a(AdError error, ATAdInfo info);
}
