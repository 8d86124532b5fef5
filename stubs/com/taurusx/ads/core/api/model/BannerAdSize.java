// Stand-in for the TaurusX ad SDK (com.taurusx.ads.core.api): banner sizes.
package com.taurusx.ads.core.api.model;

public enum BannerAdSize {
    BANNER_320_50, BANNER_320_100, BANNER_300_250
}
