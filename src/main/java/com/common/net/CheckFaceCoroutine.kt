/*
 * Uploads one image for face detection and returns the detected face list, or null when anything
 * goes wrong. The image goes in a file part keyed by its own file name. The device id and the
 * "image_face_detect" operation go as JSON in a form field named "request".
 */
package com.common.net

import com.common.bean.CommonApiRequest
import com.common.bean.Face
import com.common.bean.FaceResponse
import com.common.util.JsonParser
import java.io.File

class CheckFaceCoroutine(private val file: File) {

    suspend fun runSuspend(): List<Face>? =
        try {
            val fileData = HashMap<String, File>()
            fileData[file.name] = file
            val params = HashMap<String, Any>()
            params["request"] = JsonParser.toJson(
                CommonApiRequest(AccountRepository.instance.getDeviceId(), "image_face_detect")
            )
            val result = OkHttpUtil.uploadFile(
                "https://api.service.example/api/v1/api/commit",
                fileData,
                params
            )
            val response = JsonParser.fromJson(result.orEmpty(), FaceResponse::class.java)
            // A null result means a non-zero code, a status other than "succeed", or an exception,
            // and the caller cannot tell these apart.
            if (response.code == 0 && response.data.status == "succeed") {
                response.data.result.face_list
            } else {
                null
            }
        } catch (_: Throwable) {
            null
        }
}
