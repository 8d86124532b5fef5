/*
 * Packs each given path into zipName plus .zip in the temp directory, adding directories with
 * their contents and other paths as single files; returns the archive's absolute path, or an empty
 * string if anything throws.
 */
package com.zaldaria.scanner.ocr.util;

import java.io.File;
import java.util.List;

import com.common.util.StorageDirs;
import net.lingala.zip4j.ZipFile;

public class FileZipUtils {

    public static String  zipFiles(List<String> files, String zipName) {
        File zipFile = new File(StorageDirs.getTempDir(), zipName + ".zip");
        ZipFile zipArchiver = new ZipFile(zipFile);
        try {
            for (int i = 0; i < files.size(); i++) {
                File file = new File(files.get(i));
                if (file.isDirectory()) {
                    zipArchiver.addFolder(file);
                } else {
                    zipArchiver.addFile(file);
                }
            }
            return zipFile.getAbsolutePath();
        } catch (Throwable e) {
            return "";
        }
    }
}
