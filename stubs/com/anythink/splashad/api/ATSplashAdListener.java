// Stand-in for the TopOn/Anythink ad SDK (com.anythink): splash events under the SDK's obfuscated
// names: a() loaded, a(AdError) failed, a(info) shown, b(info) dismissed, c(info) clicked, a(long)
// countdown tick.
package com.anythink.splashad.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATSplashAdListener {
    void a();

    void a(AdError error);

    void a(ATAdInfo info);

    void b(ATAdInfo info);

    void c(ATAdInfo info);

    void a(long millisUntilFinished);
}
