/*
 * Runs the age check as a user would. A drawn face becomes the camera's picture and a shutter
 * click makes the camera screen start the loading screen, whose next intent must open the result
 * page. Each screen is built by Robolectric from the intent the one before it started, and next
 * supplies that intent. The CameraView picture is static, so tearDown resets it to null after
 * every test.
 */
package com.zaldaria.scanner.ocr.measure

import android.view.View
import android.widget.LinearLayout
import com.camera.CameraView
import com.common.net.Backend
import com.common.net.Pictures
import com.zaldaria.scanner.ocr.JobSteps
import com.zaldaria.scanner.ocr.R
import com.zaldaria.scanner.ocr.JobSteps.idle
import com.zaldaria.scanner.ocr.ui.activity.AgeCameraActivity
import com.zaldaria.scanner.ocr.ui.activity.AgeLoadingActivity
import com.zaldaria.scanner.ocr.ui.activity.AgeResultActivity
import java.awt.Color
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/** Age check: a face photo goes to the server; the result stays blurred for a non-VIP user. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AgeCheckTest {

    @After
    fun tearDown() = CameraView.setPicture(null)

    /**
     * Polls for up to 20 s of real time until the activity has started another one. Each round
     * runs queued main-thread work with idle(100) and sleeps 10 ms so work on other threads, such
     * as the server call, can move on. Peeking leaves the intent queued for the final read.
     */
    private fun next(activity: android.app.Activity): android.content.Intent {
        val end = System.currentTimeMillis() + 20000
        while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            idle(100)
            Thread.sleep(10)
        }
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun ageOfAFacePhotoFromTheServerIsBlurredForANonVipUser() {
        // Read only so the server is ready before the upload; the value is not kept.
        Backend.server
        // A 360 by 480 picture: a skin-toned oval, two dark eye ovals at the same height and a
        // mouth arc below them.
        val face = Pictures.draw("face.png", 360, 480) { g ->
            g.color = Color(224, 172, 140)
            g.fillOval(90, 100, 180, 240)
            g.color = Color.DARK_GRAY
            g.fillOval(130, 180, 30, 14)
            g.fillOval(200, 180, 30, 14)
            g.drawArc(140, 260, 80, 30, 200, 140)
        }
        CameraView.setPicture(face.path)
        val camera = Robolectric.buildActivity(AgeCameraActivity::class.java).setup().get()
        idle(300)
        JobSteps.click(camera.findViewById(R.id.ivCamera))
        // The loading screen runs on the intent the camera screen started after the click.
        val loading: ActivityController<AgeLoadingActivity> =
            Robolectric.buildActivity(AgeLoadingActivity::class.java, next(camera)).setup()

        // The result page only starts once the server has answered, so the age row checked next is
        // already filled.
        val result = next(loading.get())
        assertEquals(AgeResultActivity::class.java.name, result.component!!.className)
        // the age the server found, as digit pictures and a "years" sign
        assertTrue(loading.get().findViewById<LinearLayout>(R.id.llAgeContain).childCount >= 2)
        val page = Robolectric.buildActivity(AgeResultActivity::class.java, result).setup().get()
        // No account is made VIP in this test.
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.rlBlur).visibility)
    }
}
