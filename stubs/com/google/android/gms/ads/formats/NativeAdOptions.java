// Stand-in for Google Mobile Ads' NativeAdOptions (play-services-ads, not on Maven Central): the
// options of a native ad request.
package com.google.android.gms.ads.formats;

public final class NativeAdOptions {
}
