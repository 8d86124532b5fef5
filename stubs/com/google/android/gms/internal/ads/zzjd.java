// Stand-in for Google Mobile Ads (play-services-ads, not on Maven Central): the obfuscated click
// listener a view ad's listener implements.
package com.google.android.gms.internal.ads;

public interface zzjd {
    void onAdClicked();
}
