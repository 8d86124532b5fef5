/*
 * Tests measuring features under Robolectric: a non-VIP main screen sending two function types to
 * the VIP screen, an area worked out from a triangle tapped on a photo with one side's length
 * typed in, and height and area worked out from orientation-sensor pitches. For the camera tests,
 * a shadow orientation sensor is added to the sensor manager, and tilt pushes pitch readings to
 * its listeners. aim types the user's height, steps the shutter through picture, foot and top, and
 * returns the intent of the screen it started. Each VIP test begins with payVip, and the returned
 * intent then builds the result or preview screen.
 */
package com.zaldaria.scanner.ocr.measure

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.common.net.Pictures
import androidx.appcompat.app.AppCompatActivity
import com.common.util.ScreenUtils
import com.common.util.StorageDirs
import com.zaldaria.scanner.ocr.R
import com.zaldaria.scanner.ocr.JobSteps.await
import com.zaldaria.scanner.ocr.JobSteps.click
import com.zaldaria.scanner.ocr.measure.Measuring.digits
import com.zaldaria.scanner.ocr.JobSteps.idle
import com.zaldaria.scanner.ocr.measure.Measuring.payVip
import com.zaldaria.scanner.ocr.measure.Measuring.tap
import com.zaldaria.scanner.ocr.ui.activity.CalcAreaPreviewActivity
import com.zaldaria.scanner.ocr.ui.activity.CalcAreaResultActivity
import com.zaldaria.scanner.ocr.ui.activity.MainActivity
import com.zaldaria.scanner.ocr.ui.activity.ScanAreaActivity
import com.zaldaria.scanner.ocr.ui.activity.ScanAreaResultActivity
import com.zaldaria.scanner.ocr.ui.activity.ScanHeightActivity
import com.zaldaria.scanner.ocr.ui.activity.ScanHeightResultActivity
import com.zaldaria.scanner.ocr.ui.activity.VipActivity2
import com.zaldaria.scanner.ocr.ui.dialog.InputHeightDialog
import com.zaldaria.scanner.ocr.ui.dialog.InputLineLengthDialog
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/** Area from a photo and height by camera (both VIP-only outside Huawei builds). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoAndCameraMeasuringTest {

    @Test
    fun mainKeepsHeightAndCameraAreaShutForANonVipUser() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(500)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        // Each function type number is set directly on main, then the permission callback is
        // called by hand with empty arrays, as if the request had returned.
        for (type in listOf(10, 11)) {
            // Cleared on each pass so that each assertion reads only the screen its own type
            // started.
            shadowOf(main).clearNextStartedActivities()
            main.funcType = type
            main.onRequestPermissionsResult(1, arrayOf(), intArrayOf())
            assertEquals(VipActivity2::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun triangleTappedOnAPhotoWithOneSideTypedGivesItsArea() {
        payVip("13900139141")
        // A blank 320x240 picture is copied to 0.jpeg in the handle-filter folder, which the
        // preview then shows.
        Pictures.draw("field.png", 320, 240) {}.copyTo(File(StorageDirs.getHandleFilterDir(), "0.jpeg"))
        val preview = Robolectric.buildActivity(CalcAreaPreviewActivity::class.java).setup().get()
        await { pictureShown(preview) }
        // a 3-4-5 triangle: sides of 150, 200 and 250 px, closed on its first corner; then the 150 px side
        val cover = preview.findViewById<View>(R.id.calcCover)
        // The fourth tap returns to (50,20) to close the triangle, and the fifth, at (125,20), is
        // the middle of the 150 px side. Typing 30 cm for that side makes 5 px one cm, so the legs
        // are 30 and 40 cm and the area is 30·40/2 = 600 cm².
        for ((x, y) in listOf(50f to 20f, 200f to 20f, 50f to 220f, 50f to 20f, 125f to 20f)) tap(cover, x, y)
        // the drawing cover lies over the picture, with the picture's size
        val img = preview.findViewById<ImageView>(R.id.ivImg)
        val imgAt = IntArray(2).also { img.getLocationInWindow(it) }
        val coverAt = IntArray(2).also { cover.getLocationInWindow(it) }
        // Cover and picture must share origin and size, so taps at picture pixels land on the same
        // points of the picture.
        assertEquals(listOf(imgAt[0], imgAt[1], img.drawable.intrinsicWidth, img.drawable.intrinsicHeight),
            listOf(coverAt[0], coverAt[1], cover.width, cover.height))
        val dialog = preview.supportFragmentManager.fragments.filterIsInstance<InputLineLengthDialog>().single()
        dialog.requireView().findViewById<EditText>(R.id.etInput).setText("30")
        click(dialog.requireView().findViewById(R.id.tvConfirm))

        val result = shadowOf(preview).nextStartedActivity
        assertEquals(CalcAreaResultActivity::class.java.name, result.component!!.className)
        val page = Robolectric.buildActivity(CalcAreaResultActivity::class.java, result).setup().get()
        assertEquals("面积: 600.00 cm²", page.findViewById<TextView>(R.id.tvResult).text.toString())
        assertEquals(true, File(result.getStringExtra("resultPath")!!).exists())
    }

    private fun pictureShown(preview: CalcAreaPreviewActivity) =
        shadowOf(preview.findViewById<ImageView>(R.id.ivImg).drawable).createdFromResId != R.drawable.ic_placeholder

    /**
     * One shadow orientation sensor per test instance; aim adds it to the sensor manager, and
     * every reading is sent through it.
     */
    private val orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION)
    private val sensors get() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java))

    private fun tilt(pitch: Float) {
        // The reading's values are 0, pitch, 0, so only the second one changes; the idle lets the
        // main looper deliver it.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, floatArrayOf(0f, pitch, 0f)).build())
        idle(10)
    }

    /** Opens a camera measure screen, types the user's height (the phone is held 12 cm lower) and aims at foot and top. */
    private fun <T : AppCompatActivity> aim(screen: Class<T>, foot: Float, top: Float, footAgain: Float? = null): Intent {
        // Added before the screen is built, so the sensor exists when the screen is set up.
        sensors.addSensor(orientation)
        val activity = Robolectric.buildActivity(screen).setup().get()
        idle(500)
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<InputHeightDialog>().single()
        // 172 cm is typed; with the phone 12 cm lower, the tests work from 160 cm.
        dialog.requireView().findViewById<EditText>(R.id.etInput).setText("172")
        click(dialog.requireView().findViewById(R.id.tvConfirm))
        val shutter = activity.findViewById<View>(R.id.ivTakePic)
        tilt(foot)
        click(shutter) // step 1: the picture
        click(shutter) // step 2: the foot
        if (footAgain != null) { // back to step 2, the foot aimed at and confirmed again
            click(activity.findViewById(R.id.llPre))
            tilt(footAgain)
            click(shutter)
        }
        tilt(top)
        click(shutter) // step 3: the top
        // A second reading at the top pitch is sent after the last shutter tap, before the started
        // intent is read.
        tilt(top)
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun heightFromTheAnglesToFootAndTopAndThePhoneHeight() {
        payVip("13900139142")
        // foot 45° down from 160 cm: 160 cm away; top 30° up
        val result = aim(ScanHeightActivity::class.java, -45f, -120f)
        assertEquals(ScanHeightResultActivity::class.java.name, result.component!!.className)
        val page = Robolectric.buildActivity(ScanHeightResultActivity::class.java, result).setup().get()
        // 160·tan 30° ≈ 92.4 cm above the phone, so 252.4 cm in all, shown as 252.
        assertEquals("252", digits(page.findViewById(R.id.llCount))) // 160 + 160·tan 30°
    }

    @Test
    fun aFootAimedAgainAfterGoingBackGivesTheHeightFromTheNewAim() {
        payVip("13900139144")
        // the foot first confirmed 30° down, then, back on that step, 45° down as above
        val result = aim(ScanHeightActivity::class.java, -30f, -120f, footAgain = -45f)
        val page = Robolectric.buildActivity(ScanHeightResultActivity::class.java, result).setup().get()
        assertEquals("252", digits(page.findViewById(R.id.llCount)))
    }

    @Test
    fun areaByCameraFromTheAnglesAndASquareDrawnOnThePicture() {
        payVip("13900139143")
        // 160 cm - 160 cm / tan 60° = 67.6 cm over 15° of the 60° the picture spans: 270 cm tall
        val result = aim(ScanAreaActivity::class.java, -45f, -60f)
        assertEquals(270, result.getIntExtra("totalHeightCM", 0))
        // the shot is saved off the main thread while the user aims
        await { BitmapFactory.decodeFile(result.getStringExtra("imgPath")) != null }
        val preview = Robolectric.buildActivity(CalcAreaPreviewActivity::class.java, result).setup().get()
        await { pictureShown(preview) }
        val cover = preview.findViewById<View>(R.id.calcCover)
        // A 100x100 px square, closed back on (50,20), before tvCalc asks for the area.
        for ((x, y) in listOf(50f to 20f, 150f to 20f, 150f to 120f, 50f to 120f, 50f to 20f)) tap(cover, x, y)
        click(preview.findViewById(R.id.tvCalc))

        val page = Robolectric.buildActivity(ScanAreaResultActivity::class.java, shadowOf(preview).nextStartedActivity).setup().get()
        // the picture's 270 cm fill the preview box, the screen less 190 dp
        val side = 100.0 * 270 / (ScreenUtils.height() - ScreenUtils.dpToPx(190))
        assertEquals(side * side, digits(page.findViewById(R.id.llCount)).toDouble(), 0.5)
    }
}
