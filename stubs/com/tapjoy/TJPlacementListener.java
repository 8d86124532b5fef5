// Stand-in for the Tapjoy ad SDK (com.tapjoy): placement events under the SDK's obfuscated names:
// b(p) request success, a(p, error) request failure, c(p) content ready, e(p) content shown,
// d(p) content dismissed, a(p) clicked, a(p, request, product) purchase request,
// a(p, request, item, quantity) reward request.
package com.tapjoy;

public interface TJPlacementListener {
    void b(TJPlacement placement);

    void a(TJPlacement placement, TJError error);

    void c(TJPlacement placement);

    void e(TJPlacement placement);

    void d(TJPlacement placement);

    void a(TJPlacement placement);

    void a(TJPlacement placement, TJActionRequest request, String productId);

    void a(TJPlacement placement, TJActionRequest request, String itemId, int quantity);
}
