// Stand-in for the ironSource mediation SDK (com.ironsource): mediation rewarded video events under
// the SDK's obfuscated names: a(available) availability changed, b() opened, c() started, d()
// ended, a(placement) rewarded, b(placement) closed, a() clicked, a(error) show failed.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;

public interface RewardedVideoListener {
    void a(boolean available);

    void b();

    void c();

    void d();

    void a(Placement placement);

    void b(Placement placement);

    void a();

    void a(IronSourceError error);
}
