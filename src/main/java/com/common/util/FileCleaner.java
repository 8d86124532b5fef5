/*
 * Deletes everything inside a folder depth first, emptying each subfolder before deleting it, and
 * clears both app cache folders this way.
 */
package com.common.util;

import java.io.File;

import com.common.AppContext;

/**
 * Empties folders; the folder itself stays.
 */
public class FileCleaner {

    public static void clearDir(File dir) {
        if (dir == null) {
            return;
        }
        // listFiles returns null when dir is not a readable folder, so such input is ignored.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                clearDir(file);
            }
            file.delete();
        }
    }

    public static void clearCache() {
        clearDir(AppContext.context.getCacheDir());
        clearDir(AppContext.context.getExternalCacheDir());
    }
}
