// Stand-in for the ironSource mediation SDK (com.ironsource): demand-only rewarded video events per
// instance under the SDK's obfuscated names: c(id) available, a(id, error) load failed, b(id)
// opened, d(id) rewarded, e(id) closed, a(id) clicked, b(id, error) show failed.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface ISDemandOnlyRewardedVideoListener {
    void c(String instanceId);

    void a(String instanceId, IronSourceError error);

    void b(String instanceId);

    void d(String instanceId);

    void e(String instanceId);

    void a(String instanceId);

    void b(String instanceId, IronSourceError error);
}
