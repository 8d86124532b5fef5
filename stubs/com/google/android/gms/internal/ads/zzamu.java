// Stand-in for an obfuscated Google Mobile Ads internal (play-services-ads, not on Maven Central):
// zzbc gives this device's hashed id, the upper-case MD5 of its ANDROID_ID (the test-device id).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.provider.Settings;

import java.security.MessageDigest;

public class zzamu {
    public static String zzbc(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            androidId = "emulator";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(androidId.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
