/*
 * Asks StoreLink to open this app's page in one specific store app; tryOpenAppStore makes the same
 * call.
 */
package com.common.util

import android.app.Activity

/**
 * Opens this app's page in the vivo store; false when that store is not installed.
 */
object AppStoreUtils {
    @JvmStatic
    fun openAppStore(activity: Activity): Boolean =
        StoreLink.open(activity, "vivomarket://details?id=", "com.bbk.appstore")

    @JvmStatic
    fun tryOpenAppStore(activity: Activity): Boolean = openAppStore(activity)
}
