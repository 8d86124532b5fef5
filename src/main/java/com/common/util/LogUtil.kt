/*
 * Writes debug log lines under the tag common or under a given tag; a null message is logged as
 * null.
 */
package com.common.util

import android.util.Log

object LogUtil {
    private const val TAG = "common"

    @JvmStatic
    fun log(msg: String?) {
        Log.d(TAG, msg.toString())
    }

    @JvmStatic
    fun log(tag: String, msg: String?) {
        Log.d(tag, msg.toString())
    }

    @JvmStatic
    fun d(msg: String?) = log(msg)
}
