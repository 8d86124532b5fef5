// Stand-in for the ironSource mediation SDK (com.ironsource): mediation interstitial events under
// the SDK's obfuscated names: a() ready, a(error) load failed, c() opened, b() show succeeded,
// b(error) show failed, d() dismissed, e() closed.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface InterstitialListener {
    void a();

    void a(IronSourceError error);

    void c();

    void b();

    void b(IronSourceError error);

    void d();

    void e();
}
