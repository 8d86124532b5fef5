package com.dortevel.opencv;

/**
 * Loads OpenCV's native library once per class loader, the first time this class is used.
 */
public class NativeLibraryLoader {
    static {
        nu.pattern.OpenCV.loadLocally();
    }

    // calling this forces the static initializer to load the native library
    public static void load() {
    }
}
