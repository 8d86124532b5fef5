// Stand-in for Google Mobile Ads (play-services-ads, not on Maven Central): a mediated network's
// unified native ad (the core helper's original, with the asset members the renderers call): the
// assets are blank unless the network's mapper overrides them; it overrides trackViews to see the
// rendered view.
package com.google.android.gms.ads.mediation;

import android.view.View;

import com.google.android.gms.ads.formats.NativeAd;

import java.util.List;
import java.util.Map;

/**
 * Getters give fixed nulls, with no setters; the real mapper returns what its setters stored.
 */
public abstract class UnifiedNativeAdMapper {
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

    public Double getStarRating() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public void trackViews(View containerView, Map<String, View> clickableAssets, Map<String, View> nonClickableAssets) {
    }
}
