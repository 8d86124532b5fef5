package com.zaldaria.scanner.ocr

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.camera.CameraView
import com.common.config.AppConfig
import com.common.config.AppMode
import com.common.net.Backend
import com.common.net.Pictures
import com.common.util.StorageDirs
import com.itextpdf.text.pdf.PdfReader
import com.zaldaria.scanner.ocr.JobSteps.await
import com.zaldaria.scanner.ocr.JobSteps.idle
import com.zaldaria.scanner.ocr.JobSteps.open
import com.zaldaria.scanner.ocr.ui.activity.MultiCropActivity
import com.zaldaria.scanner.ocr.ui.activity.PdfImgResultActivity
import com.zaldaria.scanner.ocr.ui.activity.PreviewActivity
import com.zaldaria.scanner.ocr.ui.activity.VipActivity2
import com.zaldaria.scanner.ocr.ui.dialog.ShareTypeDialog
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Document scan: home tile, camera, preview, crop, then (VIP) the PDF result and its PDF.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanToPdfTest {

    @Test
    fun picturesFromTheCameraGoThroughPreviewAndCropToAPdfWithOnePagePerPicture() {
        Backend.server
        JobSteps.forgetFileProviderRoots()
        JobSteps.becomeVip()
        CameraView.setPicture(Pictures.text("page.png", "Invoice 42").absolutePath)
        val camera = JobSteps.shootFromHome(1, 2)
        camera.findViewById<View>(R.id.rlMulti).performClick()
        val preview = open(PreviewActivity::class.java, camera)
        await { preview.findViewById<ViewPager>(R.id.viewPager).adapter?.count == 2 }

        preview.findViewById<View>(R.id.rlCrop).performClick()
        val crop = open(MultiCropActivity::class.java, preview)
        idle(500)
        crop.findViewById<View>(R.id.rlNext).performClick()
        await { shadowOf(crop).peekNextStartedActivity() != null }
        val cropped = open(PreviewActivity::class.java, crop)
        await { cropped.findViewById<ViewPager>(R.id.viewPager).adapter?.count == 2 }

        cropped.findViewById<View>(R.id.rlFunc).performClick()
        val result = open(PdfImgResultActivity::class.java, cropped)
        idle(500)
        result.findViewById<View>(R.id.rlShare).performClick()
        idle(500)
        val dialog = result.supportFragmentManager.fragments.filterIsInstance<ShareTypeDialog>().single()
        dialog.requireView().findViewById<View>(R.id.llSystem).performClick()
        idle(500)
        val share = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("application/pdf", share.type)
        val pdf = File(StorageDirs.getTempDir(), AppConfig.sourceFolder + ".pdf")
        assertEquals(2, PdfReader(pdf.absolutePath).numberOfPages)
    }

    @Test
    fun nextToThePdfStaysShutForANonVipUser() {
        AppMode.setMode(1)
        val preview = Robolectric.buildActivity(PreviewActivity::class.java).setup().get()
        preview.findViewById<View>(R.id.rlFunc).performClick()

        assertEquals(VipActivity2::class.java.name, shadowOf(preview).nextStartedActivity.component!!.className)
        assertEquals(null, shadowOf(preview).nextStartedActivity)
    }
}
