// Stand-in for the ironSource mediation SDK (com.ironsource): demand-only interstitial events per
// instance under the SDK's obfuscated names: c(id) ready, a(id, error) load failed, b(id) opened,
// d(id) closed, a(id) clicked, b(id, error) show failed.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface ISDemandOnlyInterstitialListener {
    void c(String instanceId);

    void a(String instanceId, IronSourceError error);

    void b(String instanceId);

    void d(String instanceId);

    void a(String instanceId);

    void b(String instanceId, IronSourceError error);
}
