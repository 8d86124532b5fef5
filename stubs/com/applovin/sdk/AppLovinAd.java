// Stand-in for the AppLovin ad SDK (com.applovin): a blank ad.
package com.applovin.sdk;

public class AppLovinAd {
    private final AppLovinAdSize size;
    private final String zoneId;

    public AppLovinAd(AppLovinAdSize size, String zoneId) {
        this.size = size;
        this.zoneId = zoneId;
    }

    public AppLovinAdSize getSize() {
        return size;
    }

    public String getZoneId() {
        return zoneId;
    }
}
