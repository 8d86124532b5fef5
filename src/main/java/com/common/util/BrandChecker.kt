/*
 * Compares Build.BRAND, ignoring case, with four fixed brand names; the last two checks are also
 * exposed as Java statics.
 */
package com.common.util

import android.os.Build

object BrandChecker {
    fun isXiaomi(): Boolean = Build.BRAND.equals("xiaomi",ignoreCase = true)

    fun isHuawei(): Boolean = Build.BRAND.equals("huawei",ignoreCase = true)

    @JvmStatic
    fun isVivo(): Boolean = Build.BRAND.equals("vivo",ignoreCase = true)

    @JvmStatic
    fun isOppo(): Boolean = Build.BRAND.equals("oppo" ,ignoreCase = true)
}
