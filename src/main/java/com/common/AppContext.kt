/*
 * Exposes app-wide values: two lateinit contexts and a vendor string, which throw
 * UninitializedPropertyAccessException if read before they are set. It also gives views onto
 * Common and AccountRepository that are read again on every access.
 */
package com.common

import android.content.Context
import android.content.pm.ApplicationInfo
import com.common.net.AccountRepository

/**
 * The app-wide values the com.common classes read; Common.Builder.build() fills them.
 */
object AppContext {
    lateinit var context: Context
    lateinit var instance: Context

    // distribution channel (huawei, xiaomi, oppo, vivo, yyb)
    lateinit var vendor: String

    val showLog: Boolean
        get() = Common.showLog

    val account: AccountRepository
        get() = AccountRepository

    fun appName(): String = Common.appName

    /**
     * Reads the installed app's debuggable flag through context, so context must already be set.
     */
    fun isDebug(): Boolean = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
