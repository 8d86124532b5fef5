// Stand-in for the TaurusX ad SDK (com.taurusx.ads.core.api): which part of a native layout is
// clickable.
package com.taurusx.ads.core.api.ad.nativead.layout;

public class InteractiveArea {
    private final boolean all;

    private InteractiveArea(boolean all) {
        this.all = all;
    }

    public static InteractiveArea All() {
        return new InteractiveArea(true);
    }

    public boolean isAll() {
        return all;
    }
}
