/*
 * Keeps one string in the app-private "scanCount" preferences under the key "data"; reading before
 * any write gives an empty string.
 */
package com.common.config

import android.content.Context
import android.content.SharedPreferences
import com.common.AppContext

object ScanCountStore {
    @JvmField
    val instance = this

    fun setScanCountData(data: String) {
        // apply saves to disk in the background, but a read in the same process sees the new value
        // at once.
        preferences.edit().putString("data", data).apply()
    }

    fun getScanCountData(): String {
        return preferences.getString("data", "")!!
    }

    private val preferences: SharedPreferences
        private get() = AppContext.context.getSharedPreferences(
            "scanCount",
            Context.MODE_PRIVATE
        )
}
