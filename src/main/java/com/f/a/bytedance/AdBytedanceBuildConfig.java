/*
 * Holds fixed build settings for this ad module as compile-time constants, which javac copies into
 * any class that reads them.
 */
package com.f.a.bytedance;

/**
 * Build constants of the Bytedance ad module.
 */
public final class AdBytedanceBuildConfig {
    public static final boolean isDebug = false;
    public static final String packageName = "com.solid.ad.bytedance";
    public static final String buildType = "release";
    public static final String flavor = "";
    public static final int versionCode = 11;
    public static final String versionName = "4.0.1.1.0";
}
