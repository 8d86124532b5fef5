package com.zaldaria.scanner.ocr.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.common.net.Backend
import com.common.util.ScannerCountUtil
import com.common.util.StorageDirs
import com.zaldaria.scanner.ocr.R
import com.zaldaria.scanner.ocr.ui.activity.CameraActivity
import com.zaldaria.scanner.ocr.ui.activity.MainActivity
import com.zaldaria.scanner.ocr.ui.activity.PreviewActivity
import com.zaldaria.scanner.ocr.ui.activity.ScannerCountResultActivity
import com.zaldaria.scanner.ocr.ui.activity.ScannerCountTypeActivity
import com.zaldaria.scanner.ocr.ui.fragment.main.HomeFragment2
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Scanner count: type tabs from the server's config, camera sample, server count, taps on the result. */
@RunWith(RobolectricTestRunner::class)
class ScannerCountJobTest {

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun tap(view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun sampleOfTenDarkDiscsCountsTenAndTapsAddOrRemoveOne() {
        Backend.server
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(500)
        shadowOf(main).clearNextStartedActivities()
        (main.mContent as HomeFragment2).clickFunc(5)
        val types = next(main, ScannerCountTypeActivity::class.java)
        Backend.await { types.fragments.size == 2 }
        idle(500)
        // the second tab (医药) holds the pill scene
        val grid = types.fragments[1].requireView() as RecyclerView
        Backend.await { grid.childCount == 1 }
        grid.getChildAt(0).performClick()
        val camera = next(types, CameraActivity::class.java)
        assertEquals(View.VISIBLE, camera.findViewById<View>(R.id.llScannerCountSample).visibility)
        // the sample pictures come down from the server
        Backend.await { StorageDirs.getScannerCountSampleDir().list()!!.size == 3 }
        camera.findViewById<View>(R.id.ivSample1).performClick()
        val preview = next(camera, PreviewActivity::class.java)
        idle(500)
        preview.findViewById<View>(R.id.tvNextScannerCount).performClick()
        Backend.await { shadowOf(preview).peekNextStartedActivity() != null }
        val result = next(preview, ScannerCountResultActivity::class.java)
        idle(500)
        assertEquals(10, ScannerCountUtil.points.size)
        assertEquals(2, result.findViewById<android.view.ViewGroup>(R.id.llCount).childCount)

        val image = result.findViewById<View>(R.id.ivImg)
        tap(image, image.width / 2f, image.height / 2f)
        assertEquals(11, ScannerCountUtil.points.size)
        tap(image, image.width / 2f, image.height / 2f)
        assertEquals(10, ScannerCountUtil.points.size)
    }
}
