/*
 * Finds document files of one chosen type in three places and reports them as they are found: the
 * app's files directory (into pdfFiles), the MicroMsg folders (into wechatFiles) and the
 * QQfile_recv folders (into qqFiles). scan stores the type and callback, then hands three tasks to
 * TaskRunner. Below Android 11 each task walks directories on disk; from Android 11 on, the two
 * messenger tasks query MediaStore instead. Every match goes through addIfMatches, which adds it
 * to its list and posts a callback carrying copies of all three lists.
 */
package com.zaldaria.scanner.ocr.util;

import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.zaldaria.scanner.ocr.App;
import com.common.config.TaskRunner;
import com.common.util.ScreenUtils;
import com.common.util.StorageDirs;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DocumentScanner {
    /**
     * These keys choose both the MediaStore clause in selectionClause and the extension pair in
     * addIfMatches; a key matching none of them gets the ppt clause in selectionClause but empty
     * suffixes in addIfMatches.
     */
    public static final String TYPE_PDF = "scan_type_pdf";
    public static final String TYPE_DOC = "scan_type_doc";
    public static final String TYPE_XLS = "scan_type_xls";
    public static final String TYPE_PPT = "scan_type_ppt";

    /**
     * These lists are filled from worker threads; the callback receives copies taken when it is
     * notified.
     */
    private List<FileItem> pdfFiles = Collections.synchronizedList(new ArrayList<>());
    /**
     * Nothing here clears these lists, so a second scan on the same instance adds to the earlier
     * results.
     */
    private List<FileItem> wechatFiles = Collections.synchronizedList(new ArrayList<>());
    private List<FileItem> qqFiles = Collections.synchronizedList(new ArrayList<>());

    /**
     * scan sets fileType and callback before starting any task, and every task reads them through
     * selectionClause and addIfMatches.
     */
    private String fileType;
    private ScanCallback callback;

    /**
     * Called once per matching file, not once per scan, so a single scan yields many calls, each
     * with the lists as they stand at that moment; no call marks the end of a scan.
     */
    public interface ScanCallback {
        void onScanned(List<FileItem> pdfFiles, List<FileItem> wechatFiles, List<FileItem> qqFiles);
    }

    /**
     * modifyTime is File.lastModified() in milliseconds and size is File.length() in bytes, both
     * read from the file itself.
     */
    public static class FileItem {
        public String name;
        public String path;
        public long size;
        public long modifyTime;

        public FileItem(long modifyTime, String name, String path, long size) {
            this.modifyTime = modifyTime;
            this.name = name;
            this.path = path;
            this.size = size;
        }

        @Override
        public String toString() {
            return "name=" + name + " modifyTime = " + modifyTime + " size=" + size + " path=" + path;
        }
    }

    /**
     * The three tasks are independent and report through the same callback, so results from
     * different sources can arrive in any order.
     */
    public void scan(String type, ScanCallback callback) {
        this.fileType = type;
        this.callback = callback;
        TaskRunner.execute(this::scanLocalFiles);
        TaskRunner.execute(this::scanWechat);
        TaskRunner.execute(this::scanQqFiles);
    }

    /**
     * Builds a SQL WHERE clause on the DATA (file path) column; for TYPE_DOC it becomes "_data
     * like '%.doc' or _data like '%.docx'".
     */
    private String selectionClause() {
        String clause;
        if (TextUtils.equals(fileType, TYPE_PDF)) {
            clause = MediaStore.Files.FileColumns.DATA + " like '%.pdf'";
        } else if (TextUtils.equals(fileType, TYPE_DOC)) {
            clause = MediaStore.Files.FileColumns.DATA + " like '%.doc' or " + MediaStore.Files.FileColumns.DATA + " like '%.docx'";
        } else if (TextUtils.equals(fileType, TYPE_XLS)) {
            clause = MediaStore.Files.FileColumns.DATA + " like '%.xls' or " + MediaStore.Files.FileColumns.DATA + " like '%.xlsx'";
        } else {
            clause = MediaStore.Files.FileColumns.DATA + " like '%.ppt' or " + MediaStore.Files.FileColumns.DATA + " like '%.pptx'";
        }
        return clause;
    }

    /**
     * Every file under the app files directory is offered to addIfMatches, so only the extension
     * check limits what lands in pdfFiles.
     */
    private void scanLocalFiles() {
        scanDirectory(StorageDirs.getAppFilesDir(), pdfFiles);
    }

    /**
     * Only the Download subfolders of the two MicroMsg roots are walked on older versions; from
     * Android 11 (R) on, the files come from a MediaStore query instead.
     */
    private void scanWechat() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            collectDownloadDirs(new File(Environment.getExternalStorageDirectory() + "/tencent/MicroMsg"), wechatFiles);
            collectDownloadDirs(new File(Environment.getExternalStorageDirectory() + "/android/data/com.tencent.mm/MicroMsg"), wechatFiles);
        } else {
            queryWechatFiles();
        }
    }

    /**
     * Queries every external file whose path ends in the type's extension, newest added first, and
     * keeps rows whose path contains "micromsg"; any Throwable stops the query silently, leaving
     * whatever was already added.
     */
    private void queryWechatFiles() {
        try {
            // 要读取的列
            String[] projection = {
                    MediaStore.Files.FileColumns._ID,
                    MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.DATE_ADDED,
                    MediaStore.Files.FileColumns.MIME_TYPE,
                    MediaStore.Files.FileColumns.SIZE,
            };
            // 查询条件
            String selection = selectionClause();

            // 查询参数
            String[] selectionArgs = null;

            // 查询的URI
            Uri queryUri = MediaStore.Files.getContentUri("external");

            // 排序方式按添加时间降序排列
            String sortOrder = MediaStore.Files.FileColumns.DATE_ADDED + " DESC";

            // 执行查询
            Cursor cursor = App.context.getContentResolver().query(
                    queryUri,
                    projection,
                    selection,
                    selectionArgs,
                    sortOrder
            );

            // moveToFirst is false for an empty result, so no rows means nothing is added.
            if (cursor != null && cursor.moveToFirst()) {
                int dataColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                int idColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID);
                int addedColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED);
                int mimeTypeColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE);
                int sizeColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE);
                do {
                    // 获取文件路径
                    String path = cursor.getString(dataColumn);
                    // 获取该条记录ID
                    String id = cursor.getString(idColumn);
                    // 获取该文件的URI
                    Uri contentUri = Uri.withAppendedPath(queryUri, id);
                    // 获取数据添加时间
                    long addedTime = cursor.getLong(addedColumn);
                    // 获取文件类型(MIME_TYPE)
                    String mimeType = cursor.getString(mimeTypeColumn);
                    // 获取文件大小(字节为单位)
                    long size = cursor.getLong(sizeColumn);
                    // Lowercasing the path lets "MicroMsg" or "MICROMSG" match the lowercase key.
                    if (path.toLowerCase().contains("micromsg")) {
                        File handFile = new File(path);
                        // addIfMatches checks the extension again and takes time and size from the
                        // file, not from the cursor columns.
                        addIfMatches(handFile, wechatFiles);
                    }
                } while (cursor.moveToNext());
                cursor.close();
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * Same split as scanWechat, but the QQfile_recv roots are walked in full rather than only
     * their Download subfolders.
     */
    private void scanQqFiles() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            scanDirectory(new File(Environment.getExternalStorageDirectory() + "/Tencent/QQfile_recv"), qqFiles);
            scanDirectory(new File(Environment.getExternalStorageDirectory() + "/android/data/com.tencent.mobileqq/Tencent/QQfile_recv"), qqFiles);
        } else {
            queryQqFiles();
        }
    }

    /**
     * Same query as queryWechatFiles; only the path filter, "qqfile_recv", and the target list
     * differ.
     */
    private void queryQqFiles() {
        try {
            // 要读取的列
            String[] projection = {
                    MediaStore.Files.FileColumns._ID,
                    MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.DATE_ADDED,
                    MediaStore.Files.FileColumns.MIME_TYPE,
                    MediaStore.Files.FileColumns.SIZE,
            };
            // 查询条件
            String selection = selectionClause();
            // 查询参数
            String[] selectionArgs = null;

            // 查询的URI
            Uri queryUri = MediaStore.Files.getContentUri("external");
            // 排序方式按添加时间降序排列
            String sortOrder = MediaStore.Files.FileColumns.DATE_ADDED + " DESC";
            // 执行查询
            Cursor cursor = App.context.getContentResolver().query(
                    queryUri,
                    projection,
                    selection,
                    selectionArgs,
                    sortOrder
            );
            if (cursor != null && cursor.moveToFirst()) {
                int dataColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                int idColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID);
                int addedColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED);
                int mimeTypeColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE);
                int sizeColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE);
                do {
                    // 获取文件路径
                    String path = cursor.getString(dataColumn);
                    // 获取该条记录ID
                    String id = cursor.getString(idColumn);
                    // 获取该文件的URI
                    Uri contentUri = Uri.withAppendedPath(queryUri, id);
                    // 获取数据添加时间
                    long addedTime = cursor.getLong(addedColumn);
                    // 获取文件类型(MIME_TYPE)
                    String mimeType = cursor.getString(mimeTypeColumn);
                    // 获取文件大小(字节为单位)
                    long size = cursor.getLong(sizeColumn);

                    if (path.toLowerCase().contains("qqfile_recv")) {
                        File handFile = new File(path);
                        addIfMatches(handFile, qqFiles);
                    }
                } while (cursor.moveToNext());
                cursor.close();
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Looks only one level down: direct children named "Download", in any case, are walked in
     * full, and every other child is skipped; a root that is missing or unreadable gives null from
     * listFiles and adds nothing.
     */
    private void collectDownloadDirs(File handDir, List<FileItem> files) {
        if (handDir != null) {
            File[] childFiles = handDir.listFiles();
            if (childFiles != null) {
                for (int i = 0; i < childFiles.length; i++) {
                    File file = childFiles[i];
                    if (file.isDirectory() && file.getName().equalsIgnoreCase("Download")) {
                        scanDirectory(file, files);
                    }
                }
            }
        }
    }

    private void sortByTime(List<FileItem> fileItems) {
        Collections.sort(fileItems, (f0, f1) -> compareByTime(f0, f1));
    }

    /**
     * Orders newest first: with f0 at 100 and f1 at 200 it returns 1, so f0 sorts after f1; equal
     * times return 0, and Collections.sort, being stable, keeps their order.
     */
    private static int compareByTime(FileItem f0, FileItem f1) {
        if (f1.modifyTime == f0.modifyTime) {
            return 0;
        } else if (f1.modifyTime > f0.modifyTime) {
            return 1;
        } else {
            return -1;
        }
    }


    /**
     * A missing directory, or one whose listing returns null, ends the walk quietly.
     */
    private void scanDirectory(File dir, List<FileItem> fileItems) {
        if (dir != null && dir.exists()) {
            File[] childFiles = dir.listFiles();
            if (childFiles == null) {
                return;
            }
            for (int i = 0; i < childFiles.length; i++) {
                scanRecursive(childFiles[i], fileItems);
            }
        }
    }

    /**
     * Recurses to any depth, sending every plain file it reaches to addIfMatches.
     */
    private void scanRecursive(File file, List<FileItem> fileItems) {
        if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            if (childFiles != null) {
                for (int i = 0; i < childFiles.length; i++) {
                    File childFile = childFiles[i];
                    if (childFile.isDirectory()) {
                        scanRecursive(childFile, fileItems);
                    } else {
                        addIfMatches(childFile, fileItems);
                    }
                }
            }
        } else {
            addIfMatches(file, fileItems);
        }
    }

    private void addIfMatches(File file, List<FileItem> fileItems) {
        String path = file.getName();
        // Takes the text after the last dot: "report.final.PDF" gives "PDF", which matches "pdf"
        // without regard to case; a name with no dot gives lastIndexOf -1, so the whole name is
        // compared.
        String type = path.substring(path.lastIndexOf(".") + 1);
        FileItem fileItem = new FileItem(file.lastModified(), path, file.getAbsolutePath(), file.length());
        String suffix;
        String suffix2;
        if (TextUtils.equals(fileType, DocumentScanner.TYPE_PDF)) {
            suffix = "pdf";
            suffix2 = "pdf";
        } else if (TextUtils.equals(fileType, DocumentScanner.TYPE_DOC)) {
            suffix = "doc";
            suffix2 = "docx";
        } else if (TextUtils.equals(fileType, DocumentScanner.TYPE_XLS)) {
            suffix = "xls";
            suffix2 = "xlsx";
        } else if (TextUtils.equals(fileType, DocumentScanner.TYPE_PPT)) {
            suffix = "ppt";
            suffix2 = "pptx";
        } else {
            suffix = "";
            suffix2 = "";
        }
        if (type.equalsIgnoreCase(suffix) || type.equalsIgnoreCase(suffix2)) {
            // Inserting at index 0 puts files found later ahead of earlier ones; the synchronized
            // wrapper serialises adds coming from the three tasks.
            fileItems.add(0, fileItem);
            if (callback != null) {
                // One post per match; each posted run reads the lists when it executes, so it may
                // already include files added after this one.
                ScreenUtils.helper.getHandler().post(() -> notifyCallback());
            }
        }
    }

    /**
     * Copies each list so the receiver gets snapshots that later adds from the running scans do
     * not change.
     */
    private void notifyCallback() {
        callback.onScanned(new ArrayList<>(pdfFiles), new ArrayList<>(wechatFiles), new ArrayList<>(qqFiles));
    }
}
