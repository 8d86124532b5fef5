// Stand-in for Google Mobile Ads (play-services-ads, not on Maven Central): a mediated content
// native ad; the assets are blank unless the network's mapper overrides them.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.formats.NativeAd;

import java.util.List;

/**
 * Getters give fixed nulls, with no setters; the real mapper returns what its setters stored.
 */
public abstract class NativeContentAdMapper extends NativeAdMapper {
    public String getHeadline() {
        return null;
    }

    public List<NativeAd.Image> getImages() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public NativeAd.Image getLogo() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }
}
