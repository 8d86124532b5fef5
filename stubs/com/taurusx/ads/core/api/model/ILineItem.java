// Stand-in for the TaurusX ad SDK (com.taurusx.ads.core.api): the network line item an event comes
// from.
package com.taurusx.ads.core.api.model;

public interface ILineItem {
}
