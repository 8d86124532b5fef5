/*
 * Photographs a two-row table from home tile 6 as a VIP user, waits for the preview to list the
 * page, and checks that the system share carries a file whose URI ends in .xlsx. The picture is
 * rendered text with wide gaps between words, so each row reads as two columns.
 */
package com.zaldaria.scanner.ocr

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.DialogFragment
import com.camera.CameraView
import androidx.viewpager.widget.ViewPager
import com.common.net.Backend
import com.common.net.Pictures
import com.zaldaria.scanner.ocr.JobSteps.await
import com.zaldaria.scanner.ocr.JobSteps.open
import com.zaldaria.scanner.ocr.ui.activity.PreviewActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Form OCR: home tile, camera, preview, then (VIP) the server's table recognition shared as a
 * spreadsheet.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FormOcrTest {

    @Test
    fun photographedTableIsSharedAsASpreadsheet() {
        // Reading the property initialises the Backend object before the app makes any call.
        Backend.server
        JobSteps.forgetFileProviderRoots()
        JobSteps.becomeVip()
        CameraView.setPicture(Pictures.text("table.png", "Apple          12", "Orange         30").absolutePath)
        val camera = JobSteps.shootFromHome(6, 1)
        // peek leaves the intent in place, so open() can still take it.
        await { shadowOf(camera).peekNextStartedActivity() != null }
        val preview = open(PreviewActivity::class.java, camera)
        // the preview lists the pages once the camera's background crop and filters are written
        await { preview.findViewById<ViewPager>(R.id.viewPager).adapter?.count == 1 }
        preview.findViewById<View>(R.id.rlFunc).performClick()
        // The dialog is matched by its simple class name, so renaming that class would make this
        // wait fail.
        await { preview.supportFragmentManager.fragments.any { it is DialogFragment && it.javaClass.simpleName == "ShareFileDialog" } }
        val dialog = preview.supportFragmentManager.fragments.last { it.javaClass.simpleName == "ShareFileDialog" }
        JobSteps.click(dialog.requireView().findViewById(R.id.llSystem))

        // The share is started through the application, so its intent is read from the application
        // shadow.
        val share = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val sheet = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString()
        assertTrue(sheet, sheet.endsWith(".xlsx"))
    }
}
