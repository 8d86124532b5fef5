/*
 * One Robolectric test goes from MainActivity's me tab into ScannerModelApplyActivity, fills in a
 * type name and a phone number, and fakes the album result with a generated picture. It then
 * uploads and reads what the server stored under this device's folder. request.json must carry the
 * model_apply biz and both fields, and the stored copy of the picture must match the sample byte
 * for byte.
 */
package com.zaldaria.scanner.ocr.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.common.net.AccountRepository
import com.common.net.Backend
import com.common.net.Pictures
import com.zaldaria.scanner.ocr.JobSteps
import com.zaldaria.scanner.ocr.R
import com.zaldaria.scanner.ocr.ui.activity.AlbumActivity
import com.zaldaria.scanner.ocr.ui.activity.MainActivity
import com.zaldaria.scanner.ocr.ui.activity.ScannerModelApplyActivity
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Model request from the me tab: name, phone and a sample picture reach the server. */
@RunWith(RobolectricTestRunner::class)
class ModelRequestJobTest {

    @Test
    fun modelRequestReachesTheServer() {
        Backend.server
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        JobSteps.idle(500)
        JobSteps.click(main.findViewById(R.id.rlMe))
        // Intents started so far are cleared, so the next started activity is the one the model
        // apply button fires.
        shadowOf(main).clearNextStartedActivities()
        JobSteps.click(main.findViewById(R.id.rlModelApply))
        val apply = JobSteps.open(ScannerModelApplyActivity::class.java, main)

        apply.findViewById<EditText>(R.id.etTypeName).setText("螺丝")
        apply.findViewById<EditText>(R.id.etPhone).setText("13800138000")
        JobSteps.click(apply.findViewById(R.id.ivAddImg))
        // the album hands back the chosen picture
        val album = shadowOf(apply).nextStartedActivityForResult
        assertEquals(AlbumActivity::class.java.name, album.intent.component!!.className)
        val sample = Pictures.dots("screws.png", 5)
        // RESULT_OK with the picture's path in the "data" list is delivered to the screen the way
        // the album's return would be.
        shadowOf(apply).receiveResult(album.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("data", arrayListOf(sample.absolutePath)))
        JobSteps.click(apply.findViewById(R.id.tvUpload))
        // The screen finishing is taken as the sign that the upload is done before the server's
        // files are read.
        JobSteps.await { apply.isFinishing }

        // Exactly one feedback- folder must exist for this device; single throws if there are none
        // or several.
        val dir = File(Backend.server.feedbackDir(), AccountRepository.getDevice().device_id)
            .listFiles()!!.single { it.name.startsWith("feedback-") }
        val request = File(dir, "request.json").readText()
        assertTrue(request.contains("\"biz\":\"model_apply\"") && request.contains("螺丝") && request.contains("13800138000"))
        assertArrayEquals(sample.readBytes(), File(dir, sample.name).readBytes())
    }
}
