// Stand-in for the TaurusX ad SDK (com.taurusx.ads.core.api): splash events under the SDK's
// obfuscated names: a(item) loaded, a(error) failed, b(item) shown, c(item) dismissed, d(item)
// skipped, e(item) clicked.
package com.taurusx.ads.core.api.listener.newapi;

import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.model.ILineItem;

public interface SplashAdListener {
    void a(ILineItem item);

    void a(AdError error);

    void b(ILineItem item);

    void c(ILineItem item);

    void d(ILineItem item);

    void e(ILineItem item);
}
