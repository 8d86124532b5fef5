/*
 * Sends a picture and a recognition type to the upload endpoint on a background task, parses the
 * JSON reply and, on success, stores the returned content in AppMode before reporting back. Any
 * failure along the way, from reading the file to parsing the reply, ends as onFail. The callback
 * is always posted to the main handler, so callers may touch views from it.
 */
package com.common.net

import com.common.bean.RecognizeRequest
import com.common.bean.RecognizeResponse
import com.common.config.AppConfig2
import com.common.config.AppMode
import com.common.config.TaskRunner
import com.common.util.JsonParser
import com.common.util.ScreenUtils
import java.io.File

/**
 * Recognises what a picture shows (types 17000001-17000008) with the image recognition service,
 * using the keys of the config module "account". On success the description is the result text
 * (AppMode.getResultText()); the callback runs on the main thread.
 */
object RecognizeApi {

    interface Callback {
        fun onSuccess()
        fun onFail()
    }

    @JvmStatic
    fun recognize(type: Int, path: String, cb: Callback) {
        TaskRunner.execute {
            val ok = try {
                val file = File(path)
                val request = RecognizeRequest(
                    AccountRepository.getDevice(), "image_recognize",
                    mapOf(
                        "type" to type.toString(),
                        "api_key" to AppConfig2.getAppApiKey(),
                        "secret_key" to AppConfig2.getAppSecretKey(),
                    )
                )
                val result = OkHttpUtil.uploadFile(
                    "https://api.example/api/v1/api/commit",
                    mapOf(file.name to file),
                    mapOf("request" to JsonParser.toJson(request))
                )
                val response = JsonParser.fromJson(result, RecognizeResponse::class.java)
                // A reply counts as success only with envelope code 0 and the status string
                // together. A null reply or missing data throws inside the try and is treated as a
                // failure.
                if (response.code == 0 && response.data.status == "succeed") {
                    AppMode.setContent(response.data.result.content)
                    true
                } else {
                    false
                }
            } catch (e: Throwable) {
                false
            }
            ScreenUtils.getMainHandler().post { if (ok) cb.onSuccess() else cb.onFail() }
        }
    }
}
