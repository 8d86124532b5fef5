/*
 * Drives the text-recognition flow end to end under Robolectric: a picture rendered with known
 * text is fed to the camera, shot from the home screen into the preview, and the preview's
 * recognition opens the result screen. letterInPreview sets up VIP state and the shot.
 * letterRecognised continues from it to the result screen, and saveAs names a save through the
 * rename dialog. The tests then check the shown, saved, shared and copied text, and that closing
 * the preview during recognition unregisters its receiver.
 */
package com.zaldaria.scanner.ocr

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.camera.CameraView
import com.common.net.Backend
import com.common.net.Pictures
import com.zaldaria.scanner.ocr.JobSteps.await
import com.zaldaria.scanner.ocr.JobSteps.idle
import com.zaldaria.scanner.ocr.JobSteps.open
import com.zaldaria.scanner.ocr.ui.activity.AdResultActivity
import com.zaldaria.scanner.ocr.ui.activity.MainActivity
import com.zaldaria.scanner.ocr.ui.activity.PreviewActivity
import com.zaldaria.scanner.ocr.ui.activity.ResultActivity
import com.zaldaria.scanner.ocr.util.ScanRecordLoader
import org.apache.poi.hwpf.HWPFDocument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/**
 * Text recognition: home tile, camera (printed text), preview, then (VIP) the server's OCR into
 * the result screen, saved as a file and shared as Word.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OcrToResultTest {

    // "Hello scanner" shot with the camera (VIP) into the preview, which lists the page once the
    // camera's background crop and filters are written
    private fun letterInPreview(): ActivityController<PreviewActivity> {
        // The value is unused; the property is read only for the effect of accessing it, before
        // any screen starts.
        Backend.server
        JobSteps.forgetFileProviderRoots()
        JobSteps.becomeVip()
        // The camera returns this picture, a rendered image carrying the text that the later
        // assertions expect.
        CameraView.setPicture(Pictures.text("letter.png", "Hello scanner").absolutePath)
        // One shot is taken; the block taps the first child of the first row of llWordItemContain
        // on the screen it is given.
        val camera = JobSteps.shootFromHome(3, 1) {
            (it.findViewById<ViewGroup>(R.id.llWordItemContain).getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        }
        camera.findViewById<View>(R.id.rlMulti).performClick()
        val preview = JobSteps.start(PreviewActivity::class.java, camera)
        // The pages are written in the background after the shot, so this polls rather than
        // asserting once.
        await { preview.get().findViewById<ViewPager>(R.id.viewPager).adapter?.count == 1 }
        return preview
    }

    // the letter previewed and recognised into the result screen
    private fun letterRecognised(): ResultActivity {
        val preview = letterInPreview().get()
        // the filter bar with its Complete shows only on Filter, whole in the window
        val complete = preview.findViewById<View>(R.id.tvApplyComplete)
        // It is checked hidden first so that the later click proves Filter is what reveals it.
        assertFalse(complete.isShown)
        JobSteps.click(preview.findViewById(R.id.rlFilter))
        JobSteps.click(complete)
        preview.findViewById<View>(R.id.rlFunc).performClick()
        // rlFunc only starts recognition and the result screen is started later, so the test polls
        // for a started activity before opening it.
        await { shadowOf(preview).peekNextStartedActivity() != null }
        return open(ResultActivity::class.java, preview)
    }

    private fun saveAs(result: ResultActivity, name: String) {
        JobSteps.click(result.findViewById(R.id.tvSave))
        // The rename dialog is taken as the last DialogFragment, so it must be the newest one,
        // shown by the Save tap.
        val rename = result.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().requireView()
        rename.findViewById<EditText>(R.id.et).setText(name)
        JobSteps.click(rename.findViewById(R.id.tvConfirm))
    }

    @Test
    fun printedTextInAPictureShowsInTheResultScreenIsSavedAndSharedAsWord() {
        val result = letterRecognised()
        // Surrounding whitespace is trimmed, so only the recognised words are compared.
        assertEquals("Hello scanner", result.findViewById<TextView>(R.id.tvContent).text.toString().trim())

        saveAs(result, "Letter")
        // A completed save starts AdResultActivity from the result screen.
        assertEquals(AdResultActivity::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)
        // The save must also add a scan record named Letter.
        assertTrue(ScanRecordLoader.loadRecords("").any { it.name == "Letter" })

        JobSteps.click(result.findViewById(R.id.rlShare))
        // The share dialog is found by its class's simple name, taking the last fragment with that
        // name.
        val share = result.supportFragmentManager.fragments.last { it.javaClass.simpleName == "ShareTypeDialog" }.requireView()
        JobSteps.click(share.findViewById(R.id.llDoc))
        JobSteps.click(share.findViewById(R.id.llSystem))
        // The system share is started through the application, and its stream extra holds the Word
        // file's uri.
        val doc = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The shared file is parsed as a binary Word document with Apache POI's HWPF, and its
        // whole text is read.
        val text = RuntimeEnvironment.getApplication().contentResolver.openInputStream(doc)!!.use { HWPFDocument(it).range.text() }
        assertEquals("Hello scanner", text.trim())
    }

    @Test
    fun aPreviewClosedWhileItsTextIsRecognisedLeavesNoReceiverBehind() {
        val preview = letterInPreview()
        // True while a receiver whose class is named Pic2TxtReceiver is registered with the
        // application.
        val waiting = { shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers.any { it.broadcastReceiver.javaClass.simpleName == "Pic2TxtReceiver" } }
        preview.get().findViewById<View>(R.id.rlFunc).performClick()
        // Starting recognition registers the receiver; destroying the preview before any answer
        // arrives must remove it.
        assertTrue(waiting())
        preview.pause().stop().destroy()
        assertFalse(waiting())
    }

    @Test
    fun recognisingASavedEditedResultAgainKeepsAndCopiesTheNewText() {
        // the user shortens the recognised text and saves it
        val first = letterRecognised()
        JobSteps.click(first.findViewById(R.id.rlConfirm))
        first.findViewById<EditText>(R.id.et).setText("Hello")
        saveAs(first, "Letter")

        // later it is opened from the files tab and its picture recognised again
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(500)
        main.findViewById<View>(R.id.rlFile).performClick()
        idle(500)
        val list = main.mContent!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        await { list.childCount == 1 }
        // Cleared so that the intent read after the tap is the one that tap started.
        shadowOf(main).clearNextStartedActivities()
        JobSteps.tapWord(list, "Letter")
        val screen = Robolectric.buildActivity(ResultActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val result = screen.get()
        val shown = result.findViewById<TextView>(R.id.tvContent)
        // The screen opens with the user's edited text, not the recognised one.
        assertEquals("Hello", shown.text.toString().trim())
        JobSteps.click(result.findViewById(R.id.rlToTxt))
        // rlToTxt recognises the picture again and replaces the text; the answer arrives later, so
        // this is polled.
        await { shown.text.toString().trim() == "Hello scanner" }

        // back from another app, then copy
        screen.pause().stop().restart().start().resume()
        assertEquals("Hello scanner", shown.text.toString().trim())
        JobSteps.click(result.findViewById(R.id.rlCopy))
        val clipboard = result.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copy puts the new text in the first clip item.
        assertEquals("Hello scanner", clipboard.primaryClip!!.getItemAt(0).text.toString().trim())
    }
}
