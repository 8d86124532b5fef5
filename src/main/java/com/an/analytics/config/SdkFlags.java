/*
 * Holds one compile-time switch, ENABLED, which is set to false.
 */
package com.an.analytics.config;

public class SdkFlags {

    public static final boolean ENABLED = false;

}
