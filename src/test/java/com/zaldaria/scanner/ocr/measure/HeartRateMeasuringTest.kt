/*
 * Works out a heart rate from a camera picture that is swapped every 200 ms of looper time. One
 * frame in five is brighter, which makes one beat a second. The first test follows the result to
 * its page and saves it. The second pauses the screen halfway, checks that no result comes while
 * paused, and checks that a new run finishes after resume. CameraView's picture is static, so
 * tearDown clears it.
 */
package com.zaldaria.scanner.ocr.measure

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.camera.CameraView
import com.common.net.Pictures
import com.common.util.StorageDirs
import com.zaldaria.scanner.ocr.JobSteps
import com.zaldaria.scanner.ocr.R
import com.zaldaria.scanner.ocr.JobSteps.idle
import com.zaldaria.scanner.ocr.ui.activity.HeartRateActivity
import com.zaldaria.scanner.ocr.ui.activity.HeartRateResultActivity
import java.awt.Color
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Heart rate from the red of the preview frames of a lit finger. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// instrumented, so that the screen's System.currentTimeMillis() follows the test's clock
@Config(instrumentedPackages = ["com.zaldaria.scanner.ocr.ui.activity.HeartRateActivity"])
class HeartRateMeasuringTest {

    @After
    fun tearDown() = CameraView.setPicture(null)

    /**
     * A 176 by 144 picture of one colour, green and blue a sixth of the red: 230 gives (230, 38,
     * 38) and 190 gives (190, 31, 31).
     */
    private fun finger(name: String, red: Int) = Pictures.draw(name, 176, 144) { g ->
        g.color = Color(red, red / 6, red / 6)
        g.fillRect(0, 0, 176, 144)
    }.path

    @Test
    fun redThatBeatsOnceASecondGivesSixtyBeatsAMinute() {
        val bright = finger("bright.png", 230)
        val dark = finger("dark.png", 190)
        CameraView.setPicture(bright)
        val activity = Robolectric.buildActivity(HeartRateActivity::class.java).setup().get()
        // Runs the work the screen posted while starting, before any frame is swapped.
        shadowOf(Looper.getMainLooper()).idle()
        // five frames a second: one bright, four darker while the blood comes
        var frame = 1
        // Frames count from 1, so the first bright frame is frame 5 and then every fifth. The cap
        // of 299 rounds at 200 ms is about 60 s of looper time; the loop ends sooner once a screen
        // is started.
        while (shadowOf(activity).peekNextStartedActivity() == null && frame < 300) {
            CameraView.setPicture(if (frame % 5 == 0) bright else dark)
            // One frame period: 200 ms a frame is five frames a second, so bright frames come 1 s
            // apart, which is 60 beats a minute.
            idle(200)
            frame++
        }

        val result = shadowOf(activity).nextStartedActivity
        assertEquals(HeartRateResultActivity::class.java.name, result.component!!.className)
        val page = Robolectric.buildActivity(HeartRateResultActivity::class.java, result).setup().get()
        // the windows between frames run a little over 2 s
        assertEquals(60.0, page.findViewById<TextView>(R.id.tvHeartRate).text.toString().toDouble(), 1.0)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.rlVip).visibility)
        // the user keeps the result: the page is saved as a picture in the heart-rate folder
        JobSteps.click(page.findViewById(R.id.tvSave))
        // Exactly one file: the click saves once, and nothing else in this test writes there.
        assertEquals(1, StorageDirs.getHeartRateDir().listFiles()!!.size)
    }

    // the lit finger beats once a second (five frames a second) until the condition holds
    private fun beatUntil(done: () -> Boolean) {
        val bright = finger("bright.png", 230)
        val dark = finger("dark.png", 190)
        var frame = 1
        while (!done() && frame < 300) {
            CameraView.setPicture(if (frame % 5 == 0) bright else dark)
            idle(200)
            frame++
        }
    }

    @Test
    fun aMeasurementPausedMidwayGivesNoResultAndStartsAgainOnReturn() {
        CameraView.setPicture(finger("bright.png", 230))
        val controller = Robolectric.buildActivity(HeartRateActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        // halfway through the 40 s run the measuring step shows
        val step = activity.findViewById<TextView>(R.id.tvStep)
        beatUntil { step.isShown && step.text.startsWith("第2步") }
        assertTrue(step.isShown && step.text.startsWith("第2步"))
        // another screen comes on top for longer than a whole measurement
        controller.pause()
        // 45 s is more than the 40 s run, so a timer left running would already have started the
        // result.
        idle(45000)
        assertNull(shadowOf(activity).peekNextStartedActivity())
        // back on the screen, a new measurement runs to its result
        controller.resume()
        beatUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val result = shadowOf(activity).nextStartedActivity
        assertEquals(HeartRateResultActivity::class.java.name, result.component!!.className)
        // Read from the intent's heartRate extra; a missing extra reads as 0 and fails the check.
        assertEquals(60.0, result.getIntExtra("heartRate", 0).toDouble(), 5.0)
    }
}
