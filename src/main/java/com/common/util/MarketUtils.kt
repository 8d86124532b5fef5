/*
 * Opens this app's page in a store app with an explicit intent, trying two store packages in turn.
 * StoreLink holds the launch logic, which AppStoreUtils uses too.
 */
package com.common.util

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Opens this app's page in the OPPO store; false when that store is not installed.
 */
object MarketUtils {
    @JvmStatic
    fun openMarket(activity: Activity): Boolean =
        StoreLink.open(activity, "oppomarket://details?packagename=", "com.heytap.market")
            || StoreLink.open(activity, "oppomarket://details?packagename=", "com.oppo.market")

    @JvmStatic
    fun tryOpenMarket(activity: Activity): Boolean = openMarket(activity)
}

internal object StoreLink {
    fun open(activity: Activity, prefix: String, storePackage: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(prefix + activity.packageName))
        intent.setPackage(storePackage)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // setPackage limits resolution to that store, so null means the store is not installed or
        // cannot show the link. startActivity can still throw, and that also gives false.
        if (intent.resolveActivity(activity.packageManager) == null) {
            return false
        }
        return try {
            activity.startActivity(intent)
            true
        } catch (e: Throwable) {
            false
        }
    }
}
