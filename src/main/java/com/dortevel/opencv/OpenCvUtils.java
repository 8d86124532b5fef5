package com.dortevel.opencv;

/**
 * Holds no members; the private constructor prevents instances.
 */
public final class OpenCvUtils {

    private OpenCvUtils() {
    }
}
