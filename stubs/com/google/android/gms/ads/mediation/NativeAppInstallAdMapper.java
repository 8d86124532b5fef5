// Stand-in for Google Mobile Ads (play-services-ads, not on Maven Central): a mediated app-install
// native ad; the assets are blank unless the network's mapper overrides them.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.formats.NativeAd;

import java.util.List;

/**
 * Getters give fixed nulls and zero, with no setters; the real mapper returns what its setters
 * stored.
 */
public abstract class NativeAppInstallAdMapper extends NativeAdMapper {
    public String getHeadline() {
        return null;
    }

    public List<NativeAd.Image> getImages() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public NativeAd.Image getIcon() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public double getStarRating() {
        return 0;
    }

    public String getStore() {
        return null;
    }

    public String getPrice() {
        return null;
    }
}
