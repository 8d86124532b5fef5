// Stand-in for the TopOn/Anythink ad SDK (com.anythink): interstitial events under the SDK's
// obfuscated names: a() loaded, a(AdError) load failed, b(info) shown, c(info) clicked, a(info)
// closed, d(info) video start, e(info) video end, b(AdError) video error.
package com.anythink.interstitial.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATInterstitialListener {
    void a();

    void a(AdError error);

    void b(ATAdInfo info);

    void c(ATAdInfo info);

    void a(ATAdInfo info);

    void d(ATAdInfo info);

    void e(ATAdInfo info);

    void b(AdError error);
}
