// Stand-in for Google Mobile Ads' NativeCustomTemplateAd (play-services-ads, not on Maven Central):
// a native ad of a custom template.
package com.google.android.gms.ads.formats;

public interface NativeCustomTemplateAd {
}
