// Stand-in for the TaurusX ad SDK (com.taurusx.ads.core.api): a built-in native layout.
package com.taurusx.ads.core.api.ad.nativead.layout;

public class NativeAdLayout {
    private InteractiveArea interactiveArea;

    private NativeAdLayout() {
    }

    public static NativeAdLayout getLargeLayout1() {
        return new NativeAdLayout();
    }

    public NativeAdLayout setInteractiveArea(InteractiveArea area) {
        interactiveArea = area;
        return this;
    }
}
