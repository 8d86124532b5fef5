// Stand-in for the Tapjoy ad SDK (com.tapjoy): a request a placement makes of the app (purchase,
// reward).
package com.tapjoy;

public interface TJActionRequest {
    String getRequestId();

    String getToken();

    void completed();

    void cancelled();
}
