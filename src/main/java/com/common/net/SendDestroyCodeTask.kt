/*
 * Posts only the device object as JSON and returns true when the reply's integer "code" field is
 * 0.
 */
package com.common.net

import com.common.bean.JustDeviceRequest
import com.common.util.AppLog
import com.common.util.JsonParser
import org.json.JSONObject

class SendDestroyCodeTask {
    suspend fun runSuspend(): Boolean {
        return try {
            val request = JustDeviceRequest(AccountRepository.instance.getDevice())
            val response = OkHttpUtil.post2("https://api.example/api/v1/destroy/sms/send", JsonParser.toJson(request))
            val json = JSONObject(response)
            // getInt throws when "code" is absent or not numeric, so that reply is logged and
            // gives false.
            val code = json.getInt("code")
            code == 0
        } catch (e: Throwable) {
            AppLog.log("sendDestroyCode err " + e.message)
            return false
        }
    }
}
