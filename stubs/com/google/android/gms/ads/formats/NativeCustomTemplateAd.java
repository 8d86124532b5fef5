// Stand-in for Google Mobile Ads (play-services-ads, not on Maven Central): a native ad of a custom
// template (the core helper's original, with the asset members the renderers call).
package com.google.android.gms.ads.formats;

public interface NativeCustomTemplateAd {
    CharSequence getText(String assetName);

    NativeAd.Image getImage(String assetName);

    MediaView getVideoMediaView();

    void recordImpression();

    void performClick(String assetName);
}
