package com.dortevel.opencv;

/**
 * Loads the native library once per class loader, the first time this class is used.
 */
public class NativeLibraryLoader {
    static {
        System.loadLibrary("opencv_solid");
    }

    // calling this forces the static initializer to load the native library
    public static void load() {
    }
}
