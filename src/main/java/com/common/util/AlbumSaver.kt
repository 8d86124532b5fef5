/*
 * Copies a local image or video file into the shared gallery and reports the outcome with toasts.
 * save moves the work onto an IO coroutine and hands it to saveInner. saveInner inserts a
 * MediaStore row, streams the file bytes into it, then clears the pending state on API 29 and
 * later. If a step after the insert throws, the row is deleted. When the storage write permission
 * is granted, the file is then copied by path into public folders, and in either case a media scan
 * is requested.
 */
package com.common.util

import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import com.common.AppContext
import com.common.AppResources
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AlbumSaver {
    /**
     * Errors never reach the caller. An empty path, a false result or any exception all end in
     * fail. The callback runs on the IO coroutine thread and only after a true result.
     */
    fun save(srcFilePath: String, isVideo: Boolean, succCallback: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                if (srcFilePath.isEmpty()) {
                    fail("")
                } else {
                    saveInner(srcFilePath, isVideo) {
                        if (it) {
                            ToastUtils.show(AppContext.context.getString(AppResources.string.sok))
                            succCallback()
                        } else {
                            fail("")
                        }
                    }
                }
            } catch (e: Throwable) {
                fail(e.message.orEmpty())
            }
        }
    }

    /**
     * Java entry point that always saves as an image and ignores the success callback.
     */
    @JvmStatic
    fun saveToAlbum(srcFilePath: String) = save(srcFilePath, false) {}

    private fun fail(msg: String) {
        ToastUtils.show(AppContext.context.getString(AppResources.string.fal) + msg)
    }

    /**
     * The result comes back through call, not a return value. The MediaStore path and the
     * file-copy path both report true; false comes only when the write permission is missing.
     */
    private suspend fun saveInner(srcFilePath: String, isVideo: Boolean, call: (Boolean) -> Unit) {
        val mimeType = if (isVideo) "video/*" else "image/*"
        // RELATIVE_PATH, IS_PENDING and DATE_EXPIRES exist only from API 29, so every put of them
        // is gated on this flag.
        val isAvailableWhenSaveVideoInAlbum = Build.VERSION.SDK_INT >= 29

        // Add a media item that other apps shouldn't see until the item is fully written to the media store.
        val resolver = AppContext.context.contentResolver
        val contentValues = ContentValues()

        val contentUri = if (isVideo) {
            if (isAvailableWhenSaveVideoInAlbum) {
                // From API 29 the item goes under DCIM/xp; below that no relative path is given.
                contentValues.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "xp")
            }
            contentValues.put(MediaStore.Video.Media.DISPLAY_NAME, File(srcFilePath).name)
            contentValues.put(MediaStore.Video.Media.MIME_TYPE, mimeType)
            contentValues.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis())
            contentValues.put(MediaStore.Video.Media.DATE_MODIFIED, System.currentTimeMillis())
            if (isAvailableWhenSaveVideoInAlbum) {
                contentValues.put(MediaStore.Video.Media.DATE_EXPIRES, System.currentTimeMillis())
            }
            if (isAvailableWhenSaveVideoInAlbum) {
                // The row stays pending until the update after the write sets IS_PENDING back to
                // 0.
                contentValues.put(MediaStore.Video.Media.IS_PENDING, 1)
            }
            // insert sits outside the try, so a null result turns into an exception through !!.
            // That exception skips the fallback and ends in fail in save.
            resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)!!
        } else {
            if (isAvailableWhenSaveVideoInAlbum) {
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "xp")
            }
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, File(srcFilePath).name)
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, mimeType)
            contentValues.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis())
            contentValues.put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis())
            if (isAvailableWhenSaveVideoInAlbum) {
                contentValues.put(MediaStore.Images.Media.DATE_EXPIRES, System.currentTimeMillis())
            }
            if (isAvailableWhenSaveVideoInAlbum) {
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 1)
            }
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)!!
        }

        var error: Throwable? = null
        try {
            // The whole source file is read into memory and written in one call. A null stream
            // skips the write without raising an error.
            resolver.openOutputStream(contentUri)?.use { it.write(File(srcFilePath).readBytes()) }
            // The same ContentValues is reused, so the update sends only the fields put below.
            // Below API 29 the update runs with no values.
            contentValues.clear()
            if (Build.VERSION.SDK_INT >= 29) {
                if (isVideo) {
                    // Clearing IS_PENDING makes the item visible to other apps, and nulling
                    // DATE_EXPIRES removes the expiry set at insert.
                    contentValues.put(MediaStore.Video.Media.IS_PENDING, 0);
                    contentValues.putNull(MediaStore.Video.Media.DATE_EXPIRES)
                } else {
                    contentValues.put(MediaStore.Images.Media.IS_PENDING, 0);
                    contentValues.putNull(MediaStore.Images.Media.DATE_EXPIRES)
                }
            }
            resolver.update(contentUri, contentValues, null, null)
            call(true)
        } catch (e: Throwable) {
            error = e
        }

        // The half-written row is deleted first, then the outcome depends on the legacy
        // external-storage write permission.
        if (error != null) {
            AppLog.log("HandleVideoUtil save album err " + error.message)
            resolver.delete(contentUri, null, null)
            if (ContextCompat.checkSelfPermission(AppContext.context,
                    "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                call(false)
            } else {
                // Without the media store, copy the file straight into the public folders.
                val videoFolder = File(Environment.getExternalStorageDirectory(), "video")
                // The file is copied into a top-level video folder only if that folder already
                // exists. File.copyTo throws when the target already exists; that exception leaves
                // saveInner and ends in fail in save.
                if (videoFolder.exists()) {
                    val videoTarget = File(videoFolder, File(srcFilePath).name)
                    AppLog.log("HandleVideoUtil copy to video folder")
                    withContext(Dispatchers.IO) {
                        File(srcFilePath).copyTo(videoTarget)
                    }
                }
                // Example: for /data/x/clip.mp4 the copy lands at <external
                // storage>/dcim/camera/clip.mp4, and the folders are created if missing.
                val dcimFolder = File(Environment.getExternalStorageDirectory(), "dcim")
                val cameraFolder = File(dcimFolder, "camera")
                if (!cameraFolder.exists()) {
                    cameraFolder.mkdirs()
                }
                val cameraTarget = File(cameraFolder, File(srcFilePath).name)
                AppLog.log("HandleVideoUtil copy to cameraFolder")
                withContext(Dispatchers.IO) {
                    File(srcFilePath).copyTo(cameraTarget)
                }
                call(true)
            }
            // The scan covers srcFilePath with its MIME type, and its result arrives
            // asynchronously in onScanCompleted.
            MediaScannerConnection.scanFile(AppContext.context, arrayOf(srcFilePath), arrayOf(mimeType)) { path, uri ->
                onScanCompleted(isVideo, path, uri)
            }
        }
    }

    /**
     * With no URI it only logs. Otherwise images get two new-picture broadcast actions and videos
     * get one new-video action, each carrying the scanned URI.
     */
    private fun onScanCompleted(isVideo: Boolean, path: String?, uri: Uri?) {
        if (uri == null) {
            AppLog.log("HandleVideoUtil save album err2 uri == null")
            return
        }
        if (!isVideo) {
            AppContext.context.sendBroadcast(Intent("android.hardware.action.NEW_PICTURE", uri))
            val intent = Intent("com.android.camera.NEW_PICTURE", uri)
            AppContext.context.sendBroadcast(intent)
        } else {
            AppContext.context.sendBroadcast(Intent("android.hardware.action.NEW_VIDEO", uri))
        }
    }
}
