// Stand-in for the TopOn/Anythink ad SDK (com.anythink): events of a shown native ad under the
// SDK's obfuscated names: a(view, info) shown, b(view, info) closed (and clicked, video start,
// progress, video end).
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public interface ATNativeEventListener {
    void a(ATNativeAdView view, ATAdInfo info);

    void b(ATNativeAdView view, ATAdInfo info);

    void a(ATNativeAdView view);

    void a(ATNativeAdView view, int progress);

    void b(ATNativeAdView view);
}
