/*
 * Asks the server whether this device still has free trial uses left and returns true only when it
 * does, treating every failure as no.
 */
package com.common.net

import com.common.AppContext
import com.common.bean.FreeUseQueryResponse
import com.common.bean.JustDeviceRequest
import com.common.util.AppLog
import com.common.util.JsonParser

class CanFreeUseCoroutine {

    suspend fun runSuspend(): Boolean =
        try {
            val body = JsonParser.toJson(JustDeviceRequest(AccountRepository.instance.getDeviceId()))
            val result = OkHttpUtil.post2("https://api.service.example/api/v1/trail/query", body)
            val response = JsonParser.fromJson(result.orEmpty(), FreeUseQueryResponse::class.java)
            // True only for code 0 with limit above count: limit 3 and count 2 gives true, while
            // limit 3 and count 3 gives false.
            response.code == 0 && response.data.limit.limit > response.data.limit.count
        } catch (t: Throwable) {
            // The error is logged only when AppContext.showLog is on, and false is returned either
            // way.
            if (AppContext.showLog) AppLog.log("canFreeUse err${t.message}")
            false
        }
}
