package com.dortevel.opencv;

import org.opencv.core.Mat;

/**
 * Static helpers only; the private constructor prevents instances.
 */
public final class OpenCvUtils {

    private OpenCvUtils() {
    }

    /**
     * The caller's Mat behind a native address, for the Java bodies of the former JNI methods.
     * The caller keeps owning it, so this wrapper never frees it.
     */
    static Mat borrow(long address) {
        return new Mat(address) {
            @Override
            protected void finalize() {
            }
        };
    }
}
