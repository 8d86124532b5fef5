/*
 * Both paths end in BuyUtil.buy; jumpToLogin only gets there for a signed-in account.
 */
package com.zaldaria.scanner.ocr.util

import android.app.Activity
import com.common.config.AccountManager
import com.common.util.LoginUtil

/**
 * The way to the VIP page (BuyUtil); isFree opens the start-up guide page.
 */
object LoginJumper {
    @JvmStatic
    @JvmOverloads
    fun jump(activity: Activity?, entrance: String, isFree: Boolean = false) {
        BuyUtil.buy(activity, entrance, isEnterMain = isFree)
    }

    // signs in first when nobody is signed in
    @JvmStatic
    fun jumpToLogin(activity: Activity?, entrance: String) {
        if (!AccountManager.isLogin()) {
            LoginUtil.login()
            // In that case the VIP page is not opened by this call.
            return
        }
        jump(activity, entrance)
    }
}
