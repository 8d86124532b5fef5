/*
 * Drives the login screen through SMS sign-in against the local backend. requestCode does the
 * shared first half: tap llAgree, type the phone, tap tvCode, then read the code from the server's
 * outbox. Each test then types into etCodeTemp and waits through Backend.await, because the
 * requests finish off the main thread. The tests check the outcome through AccountManager, the
 * digit boxes and the recorded broadcasts.
 */
package com.common.ui.activity

import android.view.View
import android.widget.EditText
import com.common.R
import com.common.TestApp
import com.common.config.AccountManager
import com.common.net.Backend
import com.zaldaria.scanner.ocr.JobSteps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SmsLoginTest {

    @Before
    fun setUp() {
        Backend.server
        TestApp.start()
    }

    private fun requestCode(activity: LoginActivity, phone: String): String {
        JobSteps.click(activity.findViewById(R.id.llAgree))
        activity.findViewById<EditText>(R.id.etPhone).setText(phone)
        JobSteps.click(activity.findViewById(R.id.tvCode))
        // Waits until the outbox holds a code for this phone, then returns the latest one.
        Backend.await { Backend.lastCode(phone) != null }
        return Backend.lastCode(phone)!!
    }

    @Test
    fun smsCodeSignsInWithoutVip() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // the phone step shows first, the code step once the code is sent
        assertTrue(activity.findViewById<View>(R.id.etPhone).isShown && !activity.findViewById<View>(R.id.etCodeTemp).isShown)
        val code = requestCode(activity, "13800138001")
        // The code field shows only after the send succeeds, so this also waits for the screen to
        // switch steps.
        Backend.await { activity.findViewById<View>(R.id.etCodeTemp).isShown }
        assertFalse(activity.findViewById<View>(R.id.etPhone).isShown)

        // typed a digit at a time: the four boxes show the whole code
        for (typed in 1..code.length) activity.findViewById<EditText>(R.id.etCodeTemp).setText(code.take(typed))
        // The fourth digit starts the login, and the activity finishes once the login succeeds.
        Backend.await { activity.isFinishing }

        assertTrue(activity.isFinishing)
        // tvNumber1 to tvNumber4 hold one digit each; joined, they must equal the code, for
        // example "5678".
        assertEquals(code, listOf(R.id.tvNumber1, R.id.tvNumber2, R.id.tvNumber3, R.id.tvNumber4)
            .joinToString("") { activity.findViewById<android.widget.TextView>(it).text })
        assertTrue(AccountManager.isLogin())
        // The stored phone is the typed number with "86-" in front.
        assertEquals("86-13800138001", AccountManager.getUserPhone())
        assertFalse(AccountManager.isVip())
        // Robolectric records broadcasts sent through the application; "loginSucc" among them
        // shows the success broadcast went out.
        val broadcasts = shadowOf(activity.application).broadcastIntents.map { it.action }
        assertTrue(broadcasts.contains("loginSucc"))
    }

    @Test
    fun wrongCodeIsRefused() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val code = requestCode(activity, "13800138002")
        // Any other four digits would do. Switching to 4321 when the real code is 1234 makes sure
        // the wrong code can never match by chance.
        val wrong = if (code == "1234") "4321" else "1234"

        activity.findViewById<EditText>(R.id.etCodeTemp).setText(wrong)
        // This is the dialog shown for the login request; once it closes, the server has answered.
        val progress = ShadowDialog.getLatestDialog()
        Backend.await { !progress.isShowing }

        assertFalse(activity.isFinishing)
        assertFalse(AccountManager.isLogin())
    }

    @Test
    fun rightCodeSignsInAfterAWrongOneIsErased() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val code = requestCode(activity, "13800138003")
        val wrong = if (code == "1234") "4321" else "1234"

        // typed and erased a digit at a time: each edit that leaves 4 digits is a login try
        val edits = (1..4).map { wrong.take(it) } + (3 downTo 0).map { wrong.take(it) } + (1..4).map { code.take(it) }
        // With a right code of 5678 and a wrong one of 1234, the edits are 1, 12, 123, 1234, 123,
        // 12, 1, "", 5, 56, 567, 5678. Only 1234 and 5678 reach four digits.
        for (edit in edits) {
            activity.findViewById<EditText>(R.id.etCodeTemp).setText(edit)
            // Waits on whichever dialog was shown last, so a login try started by one edit is over
            // before the next edit is typed.
            val progress = ShadowDialog.getLatestDialog()
            Backend.await { !progress.isShowing }
        }
        // Only the last edit, the right code, can finish the activity.
        Backend.await { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertTrue(AccountManager.isLogin())
    }
}
