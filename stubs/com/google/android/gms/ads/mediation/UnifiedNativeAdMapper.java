// Stand-in for Google Mobile Ads' UnifiedNativeAdMapper (play-services-ads, not on Maven Central): a
// mediated network's unified native ad.
package com.google.android.gms.ads.mediation;

public class UnifiedNativeAdMapper {
}
