/*
 * Downloads a URL to a file path with FileDownloader and reports success or failure through a
 * callback. A static flag makes a call return at once while an earlier download is pending or in
 * progress.
 */
package com.zaldaria.scanner.ocr.util;

import com.zaldaria.scanner.ocr.App;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

public class ImageDownloader {

    /**
     * Set true when the library reports pending or progress, and false on completion or error;
     * warn and paused leave it as it was.
     */
    static boolean downloading;

    public static void download(String path, String url,
                                DownloadCallback callback) {
        // A skipped call never invokes its callback.
        if (downloading) {
            return;
        }
        File file = new File(path);
        // Any existing file at the path is deleted first, so the download writes a fresh file.
        if (file.exists()) {
            file.delete();
        }
        FileDownloader.setup(App.context);
        FileDownloader.getImpl().create(url).setPath(path)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        downloading = true;
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        downloading = true;
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        downloading = false;
                        callback.onSuccess();
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        downloading = false;
                        callback.onFailure();
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }
                }).start();
    }

    public interface DownloadCallback {
        void onSuccess();

        void onFailure();
    }
}
