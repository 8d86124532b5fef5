/*
 * Logs in with a one-tap phone verification. It sends the device id, token, opToken and operator,
 * and returns whether the server accepted them.
 */
package com.common.net

import com.common.bean.MobTechRequest
import com.common.bean.VerifyCodeResponse
import com.common.config.AccountManager
import com.common.util.JsonParser
import com.common.util.MyEvent

class FastLoginCoroutine(
    private val token: String,
    private val opToken: String,
    private val operator: String,
) {

    suspend fun runSuspend(): Boolean =
        try {
            val request =
                JsonParser.toJson(
                    MobTechRequest(
                        AccountRepository.instance.getDeviceId(),
                        token,
                        opToken,
                        operator,
                    )
                )
            val result =
                OkHttpUtil.post2(
                    "https://api.service.example/api/v1/login/phone/mobtech/secverify",
                    request,
                )
            val response = JsonParser.fromJson(result.orEmpty(), VerifyCodeResponse::class.java)
            // Only on code 0 does the login get marked, the verify response saved, and four
            // tracking events sent. Any other code, or an exception, returns false and leaves the
            // state as it was.
            if (response.code == 0) {
                // The logged-in flag is set before saveVerifyResult runs, so an exception inside
                // that call still returns false while the flag stays true.
                AccountManager.setLoggedIn(true)
                AccountRepository.instance.saveVerifyResult(response)
                MyEvent.trackEvent("app_1_tap_login_success")
                MyEvent.trackEvent("app_login_success")
                MyEvent.trackEvent("user_login_success")
                MyEvent.trackEvent("login_success")
                true
            } else {
                false
            }
        } catch (_: Throwable) {
            false
        }
}
