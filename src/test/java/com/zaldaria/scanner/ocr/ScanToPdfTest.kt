package com.zaldaria.scanner.ocr

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.camera.CameraView
import com.common.net.Backend
import com.common.net.Pictures
import com.zaldaria.scanner.ocr.ui.activity.CameraActivity
import com.zaldaria.scanner.ocr.ui.activity.MainActivity
import com.zaldaria.scanner.ocr.ui.activity.MultiCropActivity
import com.zaldaria.scanner.ocr.ui.activity.PreviewActivity
import com.zaldaria.scanner.ocr.ui.fragment.main.HomeFragment2
import java.time.Duration
import java.io.File
import com.itextpdf.text.pdf.PdfReader
import com.common.config.AppConfig
import com.common.util.StorageDirs
import com.zaldaria.scanner.ocr.ui.activity.PdfImgResultActivity
import com.zaldaria.scanner.ocr.ui.dialog.ShareTypeDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanToPdfTest {

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun await(what: String, cond: () -> Boolean) {
        val t = System.currentTimeMillis()
        var n = 0
        while (!cond() && n++ < 300) {
            idle(50)
            Thread.sleep(20)
        }
        println("AWAIT $what ${System.currentTimeMillis() - t} ms ${cond()}")
    }

    private fun <T : Activity> open(type: Class<T>, from: Activity): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun pictureFromTheCameraGoesThroughPreviewAndCropToAPdfWithOnePagePerPicture() {
        CameraView.setPicture(Pictures.text("page.png", "Invoice 42").absolutePath)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(500)
        shadowOf(main).clearNextStartedActivities()
        (main.mContent as HomeFragment2).clickFunc(1)
        val camera = open(CameraActivity::class.java, main)
        idle(500)
        for (shot in 1..2) {
            camera.findViewById<View>(R.id.ivTakePic).performClick()
            await("1") { !CameraActivity.picAniming && camera.findViewById<TextView>(R.id.tvMultiCount).text.endsWith("($shot)") }
        }
        camera.findViewById<View>(R.id.rlMulti).performClick()
        val preview = open(PreviewActivity::class.java, camera)
        val pager = preview.findViewById<ViewPager>(R.id.viewPager)
        await("2") { pager.adapter?.count == 2 }
        assertEquals(2, pager.adapter!!.count)

        preview.findViewById<View>(R.id.rlCrop).performClick()
        val crop = open(MultiCropActivity::class.java, preview)
        idle(500)
        crop.findViewById<View>(R.id.rlNext).performClick()
        await("3") { shadowOf(crop).peekNextStartedActivity() != null }
        val preview2 = open(PreviewActivity::class.java, crop)
        await("4") { preview2.findViewById<ViewPager>(R.id.viewPager).adapter?.count == 2 }
        shadowOf(preview2).clearNextStartedActivities()
        preview2.findViewById<View>(R.id.rlFunc).performClick()
        println("NEXT " + shadowOf(preview2).nextStartedActivity)

        val result = Robolectric.buildActivity(PdfImgResultActivity::class.java).setup().get()
        idle(500)
        result.findViewById<View>(R.id.rlShare).performClick()
        idle(500)
        val dialog = result.supportFragmentManager.fragments.filterIsInstance<ShareTypeDialog>().single()
        dialog.requireView().findViewById<View>(R.id.llSystem).performClick()
        idle(500)
        val share = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        println("SHARE " + share + " " + share.extras)
        val pdf = File(StorageDirs.getTempDir(), AppConfig.sourceFolder + ".pdf")
        assertEquals(2, PdfReader(pdf.absolutePath).numberOfPages)
    }
}
