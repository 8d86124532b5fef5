/*
 * Runs image detection of the given detectType on a file through AccountRepository.detectImage,
 * with any exception turned into false.
 */
package com.common.net

import com.common.bean.CommonApiRequest
import com.common.util.JsonParser
import java.io.File

class DetectCoroutine(private val file: File, private val detectType: String) {

    suspend fun runSuspend(): Boolean =
        try {
            AccountRepository.instance.detectImage(
                file,
                JsonParser.toJson(CommonApiRequest(AccountRepository.instance.getDeviceId(), detectType)),
            )
        } catch (_: Throwable) {
            false
        }
}
