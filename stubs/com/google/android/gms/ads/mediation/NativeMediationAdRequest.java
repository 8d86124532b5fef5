// Stand-in for Google Mobile Ads' NativeMediationAdRequest (play-services-ads, not on Maven
// Central): a mediation request for native ads (the zz* members keep the SDK's obfuscated names).
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.formats.NativeAdOptions;

import java.util.Map;

public interface NativeMediationAdRequest extends MediationAdRequest {
    boolean zzna();

    Map<String, Boolean> zznb();

    NativeAdOptions getNativeAdOptions();

    boolean isUnifiedNativeAdRequested();

    boolean isAppInstallAdRequested();

    boolean isContentAdRequested();

    float getAdVolume();

    boolean isAdMuted();
}
