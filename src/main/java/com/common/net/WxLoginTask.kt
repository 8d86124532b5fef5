/*
 * Logs in with three external identifiers. They are written onto the device object, and that
 * object alone is sent as the JSON request. A reply with code 0 is stored through the repository
 * before four tracking events are recorded. Other codes and thrown errors return false.
 */
package com.common.net

import com.common.bean.JustDeviceRequest
import com.common.bean.VerifyCodeResponse
import com.common.util.JsonParser
import com.common.util.MyEvent

class WxLoginTask(private val appId: String, private val openId: String, private val unionId: String) {
    suspend fun runSuspend(): Boolean {
        try {
            val dev = AccountRepository.instance.getDevice()
            // The identifiers are set on the object that getDevice returned, not on a copy made
            // here.
            dev.app_id = appId
            dev.open_id = openId
            dev.union_id = unionId
            val request = JustDeviceRequest(dev)
            val response = OkHttpUtil.post2("https://api.example/api/v1/login/wechat", JsonParser.toJson(request))
            val resp = JsonParser.fromJson(response, VerifyCodeResponse::class.java)
            if (resp.code == 0) {
                AccountRepository.instance.saveLogin(resp)
                MyEvent.trackEvent("user_wx_login_success")
                MyEvent.trackEvent("app_login_success")
                MyEvent.trackEvent("user_login_success")
                MyEvent.trackEvent("login_success")
                return true
            }
            return false
        } catch (ignore: Throwable) {
            return false
        }
    }
}
