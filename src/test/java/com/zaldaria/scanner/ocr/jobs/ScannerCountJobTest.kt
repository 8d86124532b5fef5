/*
 * A Robolectric test with native graphics runs the scanner count job from home tile 5. It waits
 * for the type tabs, picks the single scene in the second tab, takes the first sample picture on
 * the camera screen and lets the server count it. On ScannerCountResultActivity it checks that
 * ScannerCountUtil.points holds ten points, that taps on the image add and remove a point, and
 * that reset brings back the server's ten. It also checks that the bad-result button reaches the
 * server's feedback folder. Finally the remark must show in a strip, and the saved picture must
 * end with that strip pixel for pixel.
 */
package com.zaldaria.scanner.ocr.jobs

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.common.net.Backend
import com.common.net.AccountRepository
import com.common.util.BitmapUtils
import com.common.util.ScannerCountUtil
import com.common.util.StorageDirs
import com.zaldaria.scanner.ocr.JobSteps
import com.zaldaria.scanner.ocr.R
import com.zaldaria.scanner.ocr.ui.activity.AdResultActivity
import com.zaldaria.scanner.ocr.ui.activity.CameraActivity
import com.zaldaria.scanner.ocr.ui.activity.PreviewActivity
import com.zaldaria.scanner.ocr.ui.activity.ScannerCountResultActivity
import com.zaldaria.scanner.ocr.ui.activity.ScannerCountTypeActivity
import com.zaldaria.scanner.ocr.ui.dialog.RemarkDialog
import com.zaldaria.scanner.ocr.ui.dialog.ResetConfirmDialog
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Scanner count: type tabs from the server's config, camera sample, server count, taps on the result, a remark saved with it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScannerCountJobTest {


    /**
     * A down and an up at the same point, 50 ms apart in view coordinates, make one tap on the
     * result image.
     */
    private fun tap(view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun sampleOfTenDarkDiscsCountsTenAndTapsAddOrRemoveOne() {
        Backend.server
        val main = JobSteps.tapHomeTile(5)
        val types = JobSteps.open(ScannerCountTypeActivity::class.java, main)
        // Two fragments means both tabs from the server's config are in place before a tab is
        // chosen.
        JobSteps.await { types.fragments.size == 2 }
        JobSteps.idle(500)
        // the second tab (医药), chosen, holds the pill scene
        val grid = types.fragments[1].requireView() as RecyclerView
        // The page changes with no smooth scroll, and then the test waits for the grid to hold its
        // single scene.
        types.findViewById<ViewPager>(R.id.viewPager).setCurrentItem(1, false)
        JobSteps.await { grid.childCount == 1 }
        JobSteps.click(grid.getChildAt(0))
        val camera = JobSteps.open(CameraActivity::class.java, types)
        assertEquals(View.VISIBLE, camera.findViewById<View>(R.id.llScannerCountSample).visibility)
        // the sample pictures come down from the server
        JobSteps.await { StorageDirs.getScannerCountSampleDir().list()!!.size == 3 }
        camera.findViewById<View>(R.id.ivSample1).performClick()
        val preview = JobSteps.open(PreviewActivity::class.java, camera)
        JobSteps.idle(500)
        preview.findViewById<View>(R.id.tvNextScannerCount).performClick()
        JobSteps.await { shadowOf(preview).peekNextStartedActivity() != null }
        val result = JobSteps.open(ScannerCountResultActivity::class.java, preview)
        JobSteps.idle(500)
        // Ten points match the ten dark discs drawn in the sample.
        assertEquals(10, ScannerCountUtil.points.size)
        assertEquals(2, result.findViewById<android.view.ViewGroup>(R.id.llCount).childCount)
        // the count and the remark, reset, retake, save and share buttons lie whole in the window
        for (id in listOf(R.id.llCount, R.id.tvRemark, R.id.tvReset, R.id.tvRetake, R.id.tvSave, R.id.tvShare)) {
            JobSteps.assertWhole(result.findViewById(id))
        }

        val image = result.findViewById<View>(R.id.ivImg)
        // A tap at the image centre adds a point, taking 10 to 11. A second tap at the same spot
        // removes it, back to 10, so a tap on an existing point deletes it.
        tap(image, image.width / 2f, image.height / 2f)
        assertEquals(11, ScannerCountUtil.points.size)
        tap(image, image.width / 2f, image.height / 2f)
        assertEquals(10, ScannerCountUtil.points.size)

        // an added point, then reset: the server's points again
        tap(image, image.width / 2f, image.height / 2f)
        // The extra point makes 11 again. Reset first asks for confirmation, and only the confirm
        // click brings back the server's 10.
        JobSteps.click(result.findViewById(R.id.tvReset))
        val reset = result.supportFragmentManager.fragments.filterIsInstance<ResetConfirmDialog>().single()
        reset.requireView().findViewById<View>(R.id.tvConfirm).performClick()
        assertEquals(10, ScannerCountUtil.points.size)

        // "bad result" sends the picture to the server; save keeps the result
        JobSteps.click(result.findViewById(R.id.ivBad))
        val feedback = File(Backend.server.feedbackDir(), AccountRepository.getDevice().device_id)
        // the backend makes the folder before it writes the request into it
        JobSteps.await { feedback.listFiles()?.singleOrNull()?.resolve("request.json")?.takeIf { it.exists() }?.readText()?.contains("dissatisfied") == true }
        // a lone "." typed as the length is no length: the strip shows the company alone
        JobSteps.click(result.findViewById(R.id.tvRemark))
        var remark = result.supportFragmentManager.fragments.filterIsInstance<RemarkDialog>().single().requireView()
        remark.findViewById<EditText>(R.id.etLength).setText(".")
        remark.findViewById<EditText>(R.id.etCompany).setText("ACME")
        JobSteps.click(remark.findViewById(R.id.tvConfirm))
        // A length of "." leaves nothing before the bar, so the strip reads " | ACME".
        assertEquals(" | ACME", result.findViewById<TextView>(R.id.tvInfo).text.toString())
        // a remark (length of one, company) shows in the strip under the picture
        JobSteps.click(result.findViewById(R.id.tvRemark))
        remark = result.supportFragmentManager.fragments.filterIsInstance<RemarkDialog>().single().requireView()
        remark.findViewById<EditText>(R.id.etLength).setText("2.5")
        remark.findViewById<EditText>(R.id.etCompany).setText("ACME")
        JobSteps.click(remark.findViewById(R.id.tvConfirm))
        val strip = result.findViewById<View>(R.id.rlBottomInfo)
        val info = result.findViewById<TextView>(R.id.tvInfo).text.toString()
        // isShown is true only when the strip and all its parents are visible.
        assertTrue(strip.isShown && info.contains("2.5") && info.contains("ACME"))
        JobSteps.click(result.findViewById(R.id.tvSave))
        JobSteps.await { shadowOf(result).peekNextStartedActivity() != null }
        assertEquals(AdResultActivity::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)
        // the saved picture ends with that strip
        val saved = BitmapFactory.decodeFile(File(StorageDirs.getResultDir(), "scannerCount@count_pill.png").absolutePath)
        val shot = BitmapUtils.captureView(strip)
        // The strip shot is scaled to the saved picture's width with its ratio kept. For example,
        // a 1080×120 shot against a 720-wide picture becomes 720×80.
        val expected = Bitmap.createScaledBitmap(shot, saved.width, (shot.height * (saved.width * 1.0f / shot.width)).toInt(), true)
        // The same height is cut off the bottom of the saved picture. sameAs needs equal size and
        // pixels, so any margin below the strip, or a different rounding of the height, fails the
        // check.
        val bottom = Bitmap.createBitmap(saved, 0, saved.height - expected.height, saved.width, expected.height)
        assertTrue(bottom.sameAs(expected))
    }
}
