/*
 * Posts the phone number and code as JSON. When the reply code is 0, it sets the logged-in flag,
 * stores the reply through the repository and records three tracking events before returning true.
 * Other codes return false with nothing stored, and thrown errors also give false.
 */
package com.common.net

import com.common.bean.VerifyCodeRequest
import com.common.bean.VerifyCodeResponse
import com.common.config.AccountManager
import com.common.util.JsonParser
import com.common.util.MyEvent

class VerifyCodeTask(private val phone: String, private val code: String) {
    suspend fun runSuspend(): Boolean {
        return try {
            val request = VerifyCodeRequest(AccountRepository.instance.getDevice(),phone,code,"86","CN")
            val response = OkHttpUtil.post2("https://api.example/api/v1/login/phone/sms/verify", JsonParser.toJson(request))
            val resp = JsonParser.fromJson(response, VerifyCodeResponse::class.java)
            if (resp.code == 0) {
                // The order is the flag first, then the stored reply, then the events, all before
                // true is returned.
                AccountManager.setLoggedIn(true)
                AccountRepository.instance.saveLogin(resp)
                MyEvent.trackEvent("app_login_success")
                MyEvent.trackEvent("user_login_success")
                MyEvent.trackEvent("login_success")
                return true
            }
            false
        } catch (ignore: Throwable) {
            false
        }
    }
}
