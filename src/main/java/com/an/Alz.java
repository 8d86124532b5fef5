package com.an;

/**
 * Declares one native entry point that returns a string.
 */
public class Alz {
    // implemented in the native library
    public static native String c();
}
