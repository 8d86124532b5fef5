/*
 * Reports whether an image file holds at least one face by running Android's FaceDetector on a
 * downscaled RGB_565 copy; an empty path, a missing file or any thrown error gives false.
 */
package com.common.util

import android.graphics.Bitmap
import android.media.FaceDetector
import java.io.File

object FaceCheckUtil {

    fun check(path: String): Boolean {
        try {
            if (path.isEmpty())
                return false

            val file = File(path)
            if (!file.exists())
                return false

            val start = System.currentTimeMillis()
            val max = 30
            val faces = arrayOfNulls<FaceDetector.Face>(max)

            // FaceDetector needs an even bitmap width, so an odd width such as 499 is cropped to
            // 498 before the RGB_565 copy the detector requires.
            val bmp = BitmapUtils.decodeFileMaxSide(path, 500)
                .let { if (it.width % 2 != 0) Bitmap.createBitmap(it, 0, 0, it.width - 1, it.height) else it }
                .copy(Bitmap.Config.RGB_565, true)
            val faceCount = FaceDetector(bmp.width, bmp.height, max).findFaces(bmp, faces)

            println("FaceCheckUtil check time=${System.currentTimeMillis() - start} faceCount=$faceCount path=$path")

            return faceCount > 0
        } catch (e: Throwable) {
        }

        return false
    }
}
