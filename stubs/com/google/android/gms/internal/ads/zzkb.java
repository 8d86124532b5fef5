// Stand-in for an obfuscated Google Mobile Ads internal (play-services-ads, not on Maven Central):
// the client singleton; zzif() returns its device-id helper.
package com.google.android.gms.internal.ads;

public class zzkb {
    private static final zzamu helper = new zzamu();

    public static zzamu zzif() {
        return helper;
    }
}
