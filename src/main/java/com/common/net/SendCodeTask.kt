/*
 * Posts the phone number as JSON with the fixed values "86" and "CN", and reports whether the
 * reply's code is 0. Any thrown error is logged with its message and gives false.
 */
package com.common.net

import com.common.bean.SendCodeRequest
import com.common.bean.SendCodeResponse
import com.common.util.AppLog
import com.common.util.JsonParser

class SendCodeTask(private val phone: String) {
    suspend fun runSuspend(): Boolean {
        return try {
            val request = SendCodeRequest(AccountRepository.instance.getDevice(),phone,"86","CN" )
            val response = OkHttpUtil.post2("https://api.example/api/v1/login/phone/sms/send", JsonParser.toJson(request))
            val resp = JsonParser.fromJson(response, SendCodeResponse::class.java)
            resp.code == 0
        } catch (e: Throwable) {
            AppLog.log("sendCode err " + e.message)
            false
        }
    }
}
