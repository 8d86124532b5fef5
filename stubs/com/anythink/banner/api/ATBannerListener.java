// Stand-in for the TopOn/Anythink ad SDK (com.anythink): banner events under the SDK's obfuscated
// names: a() loaded, a(AdError) load failed, b(info) shown, c(info) clicked, a(info) closed,
// d(info) refreshed, b(AdError) refresh failed.
package com.anythink.banner.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATBannerListener {
    void a();

    void a(AdError error);

    void b(ATAdInfo info);

    void c(ATAdInfo info);

    void a(ATAdInfo info);

    void d(ATAdInfo info);

    void b(AdError error);
}
