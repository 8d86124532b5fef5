/*
 * Sends feedback with image attachments. Any image wider than 1080 pixels is first scaled down to
 * a temporary JPEG, and that JPEG replaces the original in the caller's own map. The params go as
 * JSON in a "request" form field, and the result is true only when the reply's code is 0.
 */
package com.common.net

import android.graphics.BitmapFactory
import com.common.bean.FeedbackRequest
import com.common.util.BitmapUtils
import com.common.util.JsonParser
import com.common.util.StorageDirs
import java.io.File
import java.util.UUID
import org.json.JSONObject

class FeedbackCoroutine(
    private val fileData: HashMap<String, File>,
    private val params: Map<String, Any>,
) {

    suspend fun runSuspend(): Boolean =
        try {
            for ((key, value) in fileData) {
                val path = value.absolutePath
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                // With inJustDecodeBounds set, this call only fills outWidth and outHeight,
                // without decoding any pixels.
                BitmapFactory.decodeFile(path, options)
                options.inJustDecodeBounds = false
                if (options.outWidth > 1080) {
                    // A density ratio of outWidth to 1080 makes the decoder scale the image to
                    // 1080 wide. For example, a 2160×1440 image decodes at 1080×720.
                    options.inDensity = options.outWidth
                    options.inTargetDensity = 1080
                    val bitmap = BitmapFactory.decodeFile(path, options)
                    val file = File(StorageDirs.getTempDir(), UUID.randomUUID().toString() + ".jpeg")
                    if (BitmapUtils.saveJpeg(bitmap, file.absolutePath)) {
                        // Only the value for an existing key is replaced, so the map keeps its
                        // size during the loop. If saving the JPEG fails, the original file stays
                        // in place.
                        fileData[key] = File(file.absolutePath)
                    }
                }
            }
            val first = HashMap<String, Any>()
            first["request"] =
                JsonParser.toJson(
                    FeedbackRequest(AccountRepository.instance.getDeviceId(), params)
                )
            val result =
                OkHttpUtil.uploadFile(
                    "https://api.service.example/api/v1/feedback/commit",
                    fileData,
                    first,
                )
            // A missing code, or a reply that is not valid JSON, throws, and the method returns
            // false.
            JSONObject(result.orEmpty()).getInt("code") == 0
        } catch (_: Throwable) {
            false
        }
}
