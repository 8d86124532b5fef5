// Stand-in for the Tapjoy ad SDK (com.tapjoy): connect results under the SDK's obfuscated names:
// a() success, b() failure.
package com.tapjoy;

public interface TJConnectListener {
    void a();

    void b();
}
