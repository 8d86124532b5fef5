/*
 * Builds a list of scan records from two kinds of storage: one folder per scan under the all-files
 * directory, and flat .jpeg files in five other directories. Scan folders yield a page count,
 * preview path, total size and result path; a flat file becomes a record whose result and preview
 * are the file itself. An optional name filter applies to every source, and the combined list is
 * sorted newest first before it is returned.
 */
package com.zaldaria.scanner.ocr.util;

import android.text.TextUtils;
import android.text.format.Formatter;

import com.zaldaria.scanner.ocr.App;
import com.common.util.StorageDirs;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ScanRecordLoader {
    public static List<ScanRecord> loadRecords(String filterText) {
        List<ScanRecord> scanRecords = new ArrayList<>();
        File[] scanRoots = StorageDirs.getAllFilesDir().listFiles();
        // listFiles returns null for a missing or unreadable directory, so both null and empty
        // skip the per-scan folders.
        if (scanRoots != null && scanRoots.length > 0) {
            for (int i = 0; i < scanRoots.length; i++) {
                File scanRoot = scanRoots[i];
                // A folder is valid when its result subfolder lists at least one file and no file
                // name there starts with "private". A missing result folder gives a null array;
                // the exception is caught and the folder is marked invalid.
                boolean valid = true;
                File[] resultFiles = null;
                try {
                    resultFiles = new File(scanRoot, "result").listFiles();
                    valid = resultFiles.length > 0;
                    for (int j = 0; j < resultFiles.length; j++) {
                        if (resultFiles[j].getName().startsWith("private")) {
                            valid = false;
                        }
                    }
                } catch (Throwable t) {
                    valid = false;
                }
                // alias stays empty, so displayName always falls back to the folder name.
                String alias = "";
                // An empty or null filter keeps every folder; otherwise the folder name must
                // contain the filter text, matched case-sensitively.
                boolean filterOut = TextUtils.isEmpty(filterText) ? false
                        : !scanRoot.getName().contains(filterText);
                if (!filterOut) {
                    if (TextUtils.isEmpty(alias)) {
                        alias = scanRoot.getName();
                    }
                    // Folders that failed the result check are skipped entirely, including the
                    // name-prefix fallback below.
                    if (valid) {
                        ScanRecord newRecord = new ScanRecord();

                        // Only names ending exactly in ".jpeg" count, so ".jpg" and ".JPEG" files
                        // are left out of the page count and the preview.
                        File[] srcFiles = new File(scanRoot, "src").listFiles(file -> isSrcJpeg(file));
                        File[] handleFiles = new File(scanRoot, "handle").listFiles();
                        File[] filterFiles = new File(scanRoot, "handleFilter").listFiles(file -> isFilteredJpeg(file));

                        // A missing src or handle folder gives a null array, and an empty handle
                        // folder with no filtered preview gives an index error. Either one throws
                        // out of this block into the fallback below.
                        try {
                            newRecord.displayName = alias;
                            newRecord.pageCount = srcFiles.length;
                            newRecord.name = scanRoot.getName();

                            // A filtered image is preferred as the preview; without one, the first
                            // handle file is used. "First" follows listFiles order, which the File
                            // API does not define.
                            if (filterFiles != null && filterFiles.length > 0) {
                                newRecord.previewPath = filterFiles[0].getAbsolutePath();
                            } else {
                                newRecord.previewPath = handleFiles[0].getAbsolutePath();
                            }

                            // Size counts the handle files only: files of 100, 200 and 300 bytes
                            // give 600, which Formatter renders as a readable size.
                            long size = 0;
                            for (int j = 0; j < handleFiles.length; j++) {
                                size += handleFiles[j].length();
                            }
                            newRecord.sizeText = Formatter.formatFileSize(App.context, size);

                        } catch (Throwable t) {
                            try {
                                // The fallback preview is the first src .jpeg, and the size is
                                // recomputed the same way, so this path still needs a readable
                                // handle folder. If it also fails, the record is marked invalid.
                                newRecord.previewPath = srcFiles[0].getAbsolutePath();
                                long size = 0;
                                for (int j = 0; j < handleFiles.length; j++) {
                                    size += handleFiles[j].length();
                                }
                                newRecord.sizeText = Formatter.formatFileSize(App.context, size);
                            } catch (Throwable t2) {
                                valid = false;
                            }
                        }

                        if (valid) {
                            // The folder's own modification time is used for sorting. The result
                            // path is the first file in result, which exists because validity
                            // required at least one.
                            newRecord.modifiedTime = scanRoot.lastModified();
                            newRecord.resultPath = resultFiles[0].getAbsolutePath();
                            scanRecords.add(newRecord);
                        } else {
                            // Reached only when both metadata attempts failed. Such a folder is
                            // still listed, without preview, page count or size, when the name of
                            // its first result file starts with "scannerHeight" or "scannerArea".
                            try {
                                File resultFile = resultFiles[0];
                                String path = resultFile.getAbsolutePath();
                                String r = FileNameUtil.INSTANCE.getFileName(path);
                                if (r.startsWith("scannerHeight") || r.startsWith("scannerArea")) {
                                    ScanRecord scanRecord = new ScanRecord();
                                    scanRecord.displayName = scanRoot.getName();
                                    scanRecord.name = scanRoot.getName();
                                    scanRecord.modifiedTime = scanRoot.lastModified();
                                    scanRecord.resultPath = path;
                                    scanRecords.add(scanRecord);
                                }
                            } catch (Throwable t) {
                            }
                        }
                    }
                }
            }
        }

        // Each flat directory below is handled the same way. .jpeg files whose full name,
        // extension included, contains the filter become records with page count 0 and no size
        // text.
        File[] firstDirFiles = StorageDirs.getMapDir().listFiles(file -> isJpegInFirstDir(file));
        if (firstDirFiles != null && firstDirFiles.length > 0) {
            for (File file : firstDirFiles) {
                if (TextUtils.isEmpty(filterText) || file.getName().contains(filterText)) {
                    ScanRecord scanRecord = new ScanRecord();
                    scanRecord.name = FileNameUtil.INSTANCE.getFileName(file.getAbsolutePath());
                    scanRecord.displayName = scanRecord.name;
                    scanRecord.modifiedTime = file.lastModified();
                    scanRecord.resultPath = file.getAbsolutePath();
                    scanRecord.previewPath = file.getAbsolutePath();
                    scanRecords.add(scanRecord);
                }
            }
        }

        File[] secondDirFiles = StorageDirs.getMapGpsDir().listFiles(file -> isJpegInSecondDir(file));
        if (secondDirFiles != null && secondDirFiles.length > 0) {
            for (File file : secondDirFiles) {
                if (TextUtils.isEmpty(filterText) || file.getName().contains(filterText)) {
                    ScanRecord scanRecord = new ScanRecord();
                    scanRecord.name = FileNameUtil.INSTANCE.getFileName(file.getAbsolutePath());
                    scanRecord.displayName = scanRecord.name;
                    scanRecord.modifiedTime = file.lastModified();
                    scanRecord.resultPath = file.getAbsolutePath();
                    scanRecord.previewPath = file.getAbsolutePath();
                    scanRecords.add(scanRecord);
                }
            }
        }

        File[] thirdDirFiles = StorageDirs.getArRoomDir().listFiles(file -> isJpegInThirdDir(file));
        if (thirdDirFiles != null && thirdDirFiles.length > 0) {
            for (File file : thirdDirFiles) {
                if (TextUtils.isEmpty(filterText) || file.getName().contains(filterText)) {
                    ScanRecord scanRecord = new ScanRecord();
                    scanRecord.name = FileNameUtil.INSTANCE.getFileName(file.getAbsolutePath());
                    scanRecord.displayName = scanRecord.name;
                    scanRecord.modifiedTime = file.lastModified();
                    scanRecord.resultPath = file.getAbsolutePath();
                    scanRecord.previewPath = file.getAbsolutePath();
                    scanRecords.add(scanRecord);
                }
            }
        }

        File[] fourthDirFiles = StorageDirs.getHeartRateDir().listFiles(file -> isJpegInFourthDir(file));
        if (fourthDirFiles != null && fourthDirFiles.length > 0) {
            for (File file : fourthDirFiles) {
                if (TextUtils.isEmpty(filterText) || file.getName().contains(filterText)) {
                    ScanRecord scanRecord = new ScanRecord();
                    scanRecord.name = FileNameUtil.INSTANCE.getFileName(file.getAbsolutePath());
                    scanRecord.displayName = scanRecord.name;
                    scanRecord.modifiedTime = file.lastModified();
                    scanRecord.resultPath = file.getAbsolutePath();
                    scanRecord.previewPath = file.getAbsolutePath();
                    scanRecords.add(scanRecord);
                }
            }
        }

        File[] fifthDirFiles = StorageDirs.getScanAgeDir().listFiles(file -> isJpegInFifthDir(file));
        if (fifthDirFiles != null && fifthDirFiles.length > 0) {
            for (File file : fifthDirFiles) {
                if (TextUtils.isEmpty(filterText) || file.getName().contains(filterText)) {
                    ScanRecord scanRecord = new ScanRecord();
                    scanRecord.name = FileNameUtil.INSTANCE.getFileName(file.getAbsolutePath());
                    scanRecord.displayName = scanRecord.name;
                    scanRecord.modifiedTime = file.lastModified();
                    scanRecord.resultPath = file.getAbsolutePath();
                    scanRecord.previewPath = file.getAbsolutePath();
                    scanRecords.add(scanRecord);
                }
            }
        }
        // Sorting runs once, after all sources are merged, so scan folders and flat files are
        // interleaved by time.
        sortByModified(scanRecords);
        return scanRecords;
    }


    public static class ScanRecord {
        public long modifiedTime;
        public String name;
        public int pageCount;
        public String displayName;
        public String previewPath;
        public String resultPath;
        public String sizeText;
    }

    /**
     * All seven filters accept the same suffix; each one serves a different directory listing.
     */
    private static boolean isSrcJpeg(File file) {
        return file.getName().endsWith(".jpeg");
    }

    private static boolean isFilteredJpeg(File file) {
        return file.getName().endsWith(".jpeg");
    }

    private static boolean isJpegInFirstDir(File file) {
        return file.getName().endsWith(".jpeg");
    }

    private static boolean isJpegInSecondDir(File file) {
        return file.getName().endsWith(".jpeg");
    }

    private static boolean isJpegInThirdDir(File file) {
        return file.getName().endsWith(".jpeg");
    }

    private static boolean isJpegInFourthDir(File file) {
        return file.getName().endsWith(".jpeg");
    }

    private static boolean isJpegInFifthDir(File file) {
        return file.getName().endsWith(".jpeg");
    }

    // 按修改时间倒序排列
    private static void sortByModified(List<ScanRecord> records) {
        Collections.sort(records, (o1, o2) -> compareByModified(o1, o2));
    }

    /**
     * Returns 1 when item1 is older, which places newer records first: times 5 and 9 are ordered 9
     * before 5. Equal times give 0, and Collections.sort is stable, so such records keep their
     * insertion order.
     */
    private static int compareByModified(ScanRecord item1, ScanRecord item2) {
        return item1.modifiedTime == item2.modifiedTime ? 0
                : item1.modifiedTime < item2.modifiedTime ? 1 : -1;
    }
}
