// Stand-in for the Chartboost ad SDK (com.chartboost.sdk): error kinds.
package com.chartboost.sdk.Model;

public final class CBError {
    private CBError() {
    }

    /**
     * Only four of the Chartboost SDK's impression error kinds are declared here.
     */
    public enum CBImpressionError {
        INTERNAL, NO_AD_FOUND, NETWORK_FAILURE, SESSION_NOT_STARTED
    }

    public enum CBClickError {
        URI_INVALID, URI_UNRECOGNIZED, INTERNAL
    }
}
