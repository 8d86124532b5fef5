/*
 * Keeps this ad module's build settings as literal constants, inlined by javac into callers, so
 * edits need callers recompiled.
 */
package com.f.a.gdt;

/**
 * Build constants of the GDT ad module.
 */
public final class AdGdtBuildConfig {
    public static final boolean isDebug = false;
    public static final String packageName = "com.solid.ad.gdt";
    public static final String buildType = "release";
    public static final String flavor = "";
    public static final int versionCode = 12;
    public static final String versionName = "4.422.1292.0";
}
