// Stand-in for Google Mobile Ads' NativeAdMapper (play-services-ads, not on Maven Central): a
// mediated network's native ad mapped to Google's assets.
package com.google.android.gms.ads.mediation;

public abstract class NativeAdMapper {
}
