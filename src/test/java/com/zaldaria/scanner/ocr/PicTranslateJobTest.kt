/*
 * Tests picture translation in two parts. The first test goes from the home screen through camera
 * and preview as a user who is not VIP and stops where Next sends them to VipActivity2. The other
 * two skip the camera: translatedResult puts a picture where the filtered pages are kept, asks
 * AccountRepository for the translation directly and opens PicTranslateResultActivity with
 * language extras. They then check the result screen against the picture that call left in the
 * result folder. copiedText and pickLanguage work on any screen with the copy button and language
 * rows.
 */
package com.zaldaria.scanner.ocr

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.camera.CameraView
import com.common.net.AccountRepository
import androidx.viewpager.widget.ViewPager
import com.common.net.Backend
import com.common.net.Pictures
import com.common.util.StorageDirs
import com.zaldaria.scanner.ocr.ui.activity.CameraActivity
import com.zaldaria.scanner.ocr.ui.activity.MainActivity
import com.zaldaria.scanner.ocr.ui.activity.PicTranslateResultActivity
import com.zaldaria.scanner.ocr.ui.activity.PreviewActivity
import com.zaldaria.scanner.ocr.ui.activity.VipActivity2
import com.zaldaria.scanner.ocr.ui.dialog.LanguageDialog
import com.zaldaria.scanner.ocr.ui.dialog.ShareTypeDialog
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Picture translation (home tile type 2): camera, preview with the language choice, the VIP gate,
 * the replacement server's translation, and PicTranslateResultActivity.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PicTranslateJobTest {

    /**
     * Runs the main looper for the given time, as JobSteps.idle does.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Before
    fun setUp() {
        // Reading the property initialises Backend before each test.
        Backend.server
    }

    @After
    fun tearDown() {
        // The camera's picture is cleared so it does not carry over to a later test.
        CameraView.setPicture(null)
    }

    private fun <T : AppCompatActivity> next(from: AppCompatActivity, type: Class<T>): T {
        // The intent is consumed; the assertion fails if it names another activity.
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun pickLanguage(activity: AppCompatActivity, row: Int, name: String) {
        JobSteps.click(activity.findViewById(row))
        // The newest LanguageDialog's list is searched; only laid-out rows count, and first()
        // fails if the name is not among them.
        val list = activity.supportFragmentManager.fragments.filterIsInstance<LanguageDialog>().last()
            .requireView().findViewById<RecyclerView>(R.id.recyclerView)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvName).text == name }.performClick()
        // The idle lets the choice close the dialog and update the row.
        idle(100)
    }

    /**
     * The cast fails if the image view holds anything but a bitmap drawable.
     */
    private fun shownPicture(result: AppCompatActivity) =
        (result.findViewById<ImageView>(R.id.ivImg).drawable as BitmapDrawable).bitmap

    @Test
    fun photoFromTheHomeTileReachesPreviewAndStopsAtTheVipGate() {
        CameraView.setPicture(Pictures.text("menu.png", "HELLO WORLD").absolutePath)
        // No becomeVip is called here, so the user is not VIP.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(500)
        shadowOf(main).clearNextStartedActivities()
        // The tile is reached through the ivLeft of the first child in the function row.
        main.findViewById<LinearLayout>(R.id.llFunc).getChildAt(0).findViewById<View>(R.id.ivLeft).performClick()

        val camera = next(main, CameraActivity::class.java)
        idle(500)
        camera.findViewById<View>(R.id.ivTakePic).performClick()
        // Waits until the done button shows after the shot and the shutter animation has ended; 2
        // s more follow before it is pressed.
        JobSteps.await { camera.findViewById<View>(R.id.rlMulti).visibility == View.VISIBLE && !CameraActivity.picAniming }
        idle(2000)
        camera.findViewById<View>(R.id.rlMulti).performClick()

        val preview = next(camera, PreviewActivity::class.java)
        // the preview lists the pages once the camera's background crop and filters are written
        Backend.await { preview.findViewById<ViewPager>(R.id.viewPager).adapter?.count == 1 }
        // The one shot leaves exactly one filtered page.
        assertEquals(1, StorageDirs.listFilterFiles().size)
        pickLanguage(preview, R.id.rlTranslateDst, "英语")
        assertEquals("英语", preview.findViewById<TextView>(R.id.tvTranslateDst).text)
        preview.findViewById<View>(R.id.rlFunc).performClick()
        idle(500)
        // a non-VIP user is sent to the VIP page; nothing is translated
        assertEquals(VipActivity2::class.java.name, shadowOf(preview).nextStartedActivity.component!!.className)
        // No translated picture reaches the result folder.
        assertFalse(File(StorageDirs.getResultDir(), "picTranslate.jpeg").exists())
    }

    // behind the VIP gate: the translation PreviewActivity asks for, then the result screen
    private fun translatedResult(): PicTranslateResultActivity {
        // The picture goes where the filtered pages are kept, under the first page's name 0.jpeg.
        Pictures.text("menu.png", "HELLO WORLD").copyTo(File(StorageDirs.getHandleFilterDir(), "0.jpeg"))
        // "auto" and "en" are the source and target codes; the call must report success.
        assertTrue(runBlocking { AccountRepository.translatePic(File(StorageDirs.getHandleFilterDir(), "0.jpeg"), "auto", "en") })
        val intent = Intent(RuntimeEnvironment.getApplication(), PicTranslateResultActivity::class.java)
            .putExtra("src", "自动检测").putExtra("dst", "英语").putExtra("srcCode", "auto").putExtra("dstCode", "en")
        return Robolectric.buildActivity(PicTranslateResultActivity::class.java, intent).setup().get()
    }

    private fun copiedText(result: AppCompatActivity): String {
        JobSteps.click(result.findViewById(R.id.rlCopy))
        val clipboard = result.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Reads the first item of the primary clip; it fails if nothing was copied.
        return clipboard.primaryClip!!.getItemAt(0).text.toString()
    }

    @Test
    fun printedTextComesBackAsTranslatedPictureAndText() {
        val result = translatedResult()
        val translated = BitmapFactory.decodeFile(File(StorageDirs.getResultDir(), "picTranslate.jpeg").path)
        // The screen first shows the translated picture, pixel for pixel.
        assertTrue(shownPicture(result).sameAs(translated))
        // The copied text starts with the target code in brackets, then the translated words.
        assertTrue(copiedText(result).startsWith("[en] HELLO"))

        // a tap shows the source picture, another the translation again
        JobSteps.click(result.findViewById(R.id.ivImg))
        assertFalse(shownPicture(result).sameAs(translated))
        JobSteps.click(result.findViewById(R.id.ivImg))
        assertTrue(shownPicture(result).sameAs(translated))

        JobSteps.click(result.findViewById(R.id.rlExport))
        // Export opens the share-type dialog.
        assertTrue(result.supportFragmentManager.fragments.any { it is ShareTypeDialog })
    }

    @Test
    fun changingTheTargetLanguageTranslatesAgain() {
        val result = translatedResult()
        // Picking another target language on the result screen starts a new translation.
        pickLanguage(result, R.id.rlTranslateDst, "日语")
        // copiedText presses Copy on every poll, so the clipboard is refreshed until the text
        // carries the "[ja]" code.
        Backend.await { copiedText(result).startsWith("[ja] HELLO") }
        assertTrue(copiedText(result).startsWith("[ja] HELLO"))
        assertEquals("日语", result.findViewById<TextView>(R.id.tvTranslateDst).text)
    }
}
