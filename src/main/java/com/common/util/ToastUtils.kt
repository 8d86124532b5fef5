/*
 * Shows a short toast through AppContext.context, so no caller context is needed; the looper check
 * picks showing at once or posting, and showToast is a second name for show.
 */
package com.common.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.common.AppContext

/**
 * Short toasts from any thread: a call off the main thread is posted to it.
 */
object ToastUtils {
    /**
     * Bound to the main looper, so posted toasts always run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun show(msg: String?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AppContext.context, msg, Toast.LENGTH_SHORT).show()
        } else {
            handler.post { Toast.makeText(AppContext.context, msg, Toast.LENGTH_SHORT).show() }
        }
    }

    @JvmStatic
    fun showToast(msg: String?) = show(msg)
}
