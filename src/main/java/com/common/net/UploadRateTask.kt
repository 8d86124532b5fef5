/*
 * Uploads one file, keyed by its name, together with a "request" form field holding the device
 * JSON, and returns whether the reply's "code" is 0. Any error, including an unparseable reply,
 * returns false without logging.
 */
package com.common.net

import com.common.bean.JustDeviceRequest
import com.common.util.JsonParser
import java.io.File
import org.json.JSONObject

class UploadRateTask(private val file: File) {
    suspend fun runSuspend(): Boolean {
        return try {
            val files = HashMap<String, File>().apply {
                put(file.name, file)
            }
            val params = HashMap<String, String>().apply {
                put("request", JsonParser.toJson(JustDeviceRequest(AccountRepository.instance.getDevice())))
            }
            val response = OkHttpUtil.uploadFile("https://api.example/api/v1/feedback/score/upload", files, params)
            val json = JSONObject(response)
            val code = json.getInt("code")
            code == 0
        } catch (e: Throwable) {
            false
        }
    }
}
