// Stand-in for the TopOn/Anythink ad SDK (com.anythink): native load results under the SDK's
// obfuscated names: a() loaded, a(AdError) failed.
package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

public interface ATNativeNetworkListener {
    void a();

    void a(AdError error);
}
