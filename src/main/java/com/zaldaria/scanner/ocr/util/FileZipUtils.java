package com.zaldaria.scanner.ocr.util;

import java.io.File;
import java.util.List;

import com.common.util.StorageDirs;
import net.a.a.a_2;

/**
 * Writes archives into the temp dir.
 */
public class FileZipUtils {

    public static String  zipFiles(List<String> files, String zipName) {
        File zipFile = new File(StorageDirs.getTempDir(), zipName + ".zip");
        // Directories and plain files go through different calls on the archiver.
        a_2 zipArchiver = new a_2(zipFile);
        try {
            for (int i = 0; i < files.size(); i++) {
                File file = new File(files.get(i));
                if (file.isDirectory()) {
                    zipArchiver.b(file);
                } else {
                    zipArchiver.a(file);
                }
            }
            return zipFile.getAbsolutePath();
        } catch (Throwable e) {
            return "";
        }
    }
}
