/*
 * Posts the device and phone number as JSON, and when the reply's integer "code" is 0 it logs the
 * account out through the repository and returns true. Any other code returns false without
 * logging out, and thrown errors also give false.
 */
package com.common.net

import com.common.bean.VerifyLogoutCodeRequest
import com.common.util.JsonParser
import org.json.JSONObject

class VerifyDestroyCodeTask(private val phone: String) {
    suspend fun runSuspend(): Boolean {
        return try {
            val request = VerifyLogoutCodeRequest(AccountRepository.instance.getDevice(), phone)
            val response = OkHttpUtil.post2("https://api.example/api/v1/destroy/sms/verify", JsonParser.toJson(request))
            val json = JSONObject(response)
            val code = json.getInt("code")
            if (code == 0){
                AccountRepository.instance.logout()
                return true
            }
            false
        } catch (ignore: Throwable) {
            false
        }
    }
}
