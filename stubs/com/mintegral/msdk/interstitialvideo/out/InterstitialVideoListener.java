// Stand-in for the Mintegral ad SDK (com.mintegral.msdk): interstitial video events under the SDK's
// obfuscated names: a(campaign, unit) campaign loaded, b(campaign, unit) video loaded, a(message)
// load failed, a() shown, b(message) show failed, c(campaign, unit) clicked, d(campaign, unit)
// video complete, e(campaign, unit) end card shown, a(complete, reason) play finished, a(complete)
// closed.
package com.mintegral.msdk.interstitialvideo.out;

public interface InterstitialVideoListener {
    void a(String campaignId, String unitId);

    void b(String campaignId, String unitId);

    void a(String message);

    void a();

    void b(String message);

    void c(String campaignId, String unitId);

    void d(String campaignId, String unitId);

    void e(String campaignId, String unitId);

    void a(boolean completePlaying, int reason);

    void a(boolean completePlaying);
}
