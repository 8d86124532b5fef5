/*
 * Helpers the measuring tests share. tap sends a touch straight to a view. digits turns a row of
 * digit pictures back into the number it shows. payVip takes a new phone number through sign-in
 * and a paid order until the account is VIP. Each step of payVip is asserted, so a failing step
 * stops the test there rather than at a later VIP check.
 */
package com.zaldaria.scanner.ocr.measure

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.common.config.AccountManager
import com.common.net.AccountRepository
import com.common.net.Backend
import com.zaldaria.scanner.ocr.JobSteps.idle
import com.zaldaria.scanner.ocr.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

// what the measuring tests share: time, taps, the digit pictures results show, a paid VIP account
object Measuring {
    /**
     * A down and an up at the same point 10 ms apart, so the view sees a tap and not a drag;
     * idle(10) then runs what the touch posted.
     */
    fun tap(view: View, x: Float, y: Float) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
        idle(10)
    }


    /**
     * The list index is the digit itself, so the order must stay 0 to 9.
     */
    private val digitPictures = listOf(R.drawable._0, R.drawable._1, R.drawable._2, R.drawable._3, R.drawable._4,
        R.drawable._5, R.drawable._6, R.drawable._7, R.drawable._8, R.drawable._9)

    /** The number a row of digit pictures shows ('.' for the point). */
    fun digits(row: LinearLayout): String = (0 until row.childCount).joinToString("") {
        // Any picture that is not a digit reads as '.': a row of 1, point and 5 gives "1.5".
        val res = shadowOf((row.getChildAt(it) as ImageView).drawable).createdFromResId
        if (res in digitPictures) digitPictures.indexOf(res).toString() else "."
    }

    /** Signs in and has the replacement server mark a VIP order paid (only a test does that). */
    fun payVip(phone: String) = runBlocking {
        Backend.server
        assertTrue(AccountRepository.sendVerificationCode(phone))
        assertTrue(AccountRepository.login(phone, Backend.lastCode(phone)!!))
        val order = AccountRepository.createOrder("wechat", "vip_month")
        assertTrue(Backend.server.markOrderPaid(order.orderId()))
        assertTrue(AccountRepository.queryOrder(order.orderId()))
        assertTrue(AccountManager.isVip())
    }
}
