/*
 * Sends analytics events to Analytics2.trackEvent, and the trackEvent and report entry points all
 * delegate to event. Caller params are copied, and pay channel, VIP status, trial and rate fields
 * are added. Debug builds also print each event, and errors are printed rather than thrown.
 */
package com.common.util

import com.evtelin.analytics.Analytics2
import com.common.AppContext
import com.common.config.AccountManager
import com.common.config.TimeSync

object MyEvent {
    @JvmStatic
    fun event(action: String) {
        event(action, null)
    }

    @JvmStatic
    fun event(action: String, params: Map<String, Any>? = null) {
        try {
            val map = HashMap<String, Any>()
            if (params != null) {
                for ((k, v) in params) {
                    // Values become strings, so an Int 3 is sent as "3". The common fields added
                    // afterwards overwrite caller keys with the same name.
                    map[k] = v.toString()
                }
                addParams(map)
            } else {
                addParams(map)
            }
            if (AppContext.isDebug()) {
                val sb = StringBuilder()
                sb.append("action=${action}")
                for (entry in map.entries) {
                    sb.append(" key=${entry.key} value=${entry.value}")
                }
                println("eventLog $sb")

            }
            Analytics2.trackEvent(
                action,
                null,
                null,
                map
            )
        } catch (e: Throwable) {
            println("event err ${e.message}")
        }
    }

    @JvmStatic
    fun trackEvent(action: String) {
        event(action, null)
    }

    @JvmStatic
    fun trackEvent(action: String, params: Map<String, Any>?) {
        event(action, params)
    }

    @JvmStatic
    fun report(action: String) {
        event(action, null)
    }

    private fun addParams(map: HashMap<String, Any>) {
        // If one getter throws, the fields already set stay and the remaining ones are skipped.
        try {
            map["pf_pay"] = TimeSync.payChannel()
            map["vip_status"] = if (AccountManager.isVip()) "vip" else "normal"
            map["trial"] = TimeSync.isTrial()
            map["pf_rate"] = TimeSync.payRate()
        } catch (e: Throwable) {
        }
    }
}
