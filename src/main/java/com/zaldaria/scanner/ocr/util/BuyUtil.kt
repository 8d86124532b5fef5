/*
 * Opens a purchase screen and passes it the given type. When isEnterMain is true the screen is
 * VipFirstActivity, which also gets isGuide set to true; otherwise it is VipActivity2. Any
 * exception is swallowed by runCatching, and a null activity starts nothing.
 */
package com.zaldaria.scanner.ocr.util

import android.app.Activity
import android.content.Intent
import com.zaldaria.scanner.ocr.ui.activity.VipActivity2
import com.zaldaria.scanner.ocr.ui.activity.VipFirstActivity

object BuyUtil {
    @JvmStatic
    fun buy(activity: Activity?, type: String, isEnterMain: Boolean = false) {
        runCatching {
            if(isEnterMain){
                val intent = Intent(activity, VipFirstActivity::class.java)
                intent.putExtra("isGuide", true)
                intent.putExtra("type", type)
                activity?.startActivity(intent)
            }else{
                val intent = Intent(activity, VipActivity2::class.java)
                intent.putExtra("type", type)
                activity?.startActivity(intent)
            }
        }
    }
}
