/*
 * Robolectric tests drive the translate job from start to finish. A helper builds ResultActivity
 * with recognised text, clicks its translate control and starts TranslateActivity from the intent
 * that click fired. Each test then checks what that screen does with the server's answer. The
 * first test follows a good answer through the language list, renaming and the share dialog. The
 * second points the backend URL at a closed port and expects an error toast with an empty
 * translation.
 */
package com.zaldaria.scanner.ocr

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.common.config.AppConfig
import com.common.config.AppMode
import com.common.net.Backend
import com.common.net.OkHttpUtil
import com.common.util.StorageDirs
import com.zaldaria.scanner.ocr.ui.activity.ResultActivity
import com.zaldaria.scanner.ocr.ui.activity.TranslateActivity
import com.zaldaria.scanner.ocr.ui.dialog.LanguageDialog
import com.zaldaria.scanner.ocr.ui.dialog.RenameDialog
import com.zaldaria.scanner.ocr.ui.dialog.ShareTypeDialog
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Text translation: the recognised text in ResultActivity goes to TranslateActivity, which asks the
 * replacement server, saves result/translate.txt under a new name and shares.
 */
@RunWith(RobolectricTestRunner::class)
class TextTranslateJobTest {


    @Before
    fun setUp() {
        // The value is thrown away, so only the act of reading Backend.server matters, and setUp
        // does it before any screen is built.
        Backend.server
    }

    // the OCR result screen (behind the VIP gate) with its text, then its translate button
    private fun translateScreen(): TranslateActivity {
        // These static values are set before the build because ResultActivity takes its source
        // folder, mode and text from them when it is created.
        AppConfig.sourceFolder = "scan 1"
        AppMode.setMode(3)
        AppMode.setContent("good morning")
        val result = Robolectric.buildActivity(ResultActivity::class.java).setup().get()
        JobSteps.click(result.findViewById(R.id.rlTranslate))
        // nextStartedActivity pops the intent the click fired, and building from it gives
        // TranslateActivity the same extras a real launch would.
        val intent = shadowOf(result).nextStartedActivity
        assertEquals(TranslateActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(TranslateActivity::class.java, intent).setup().get()
    }

    @Test
    fun textFromTheResultScreenIsTranslatedSavedAndShared() {
        val translate = translateScreen()
        assertEquals("good morning", translate.findViewById<TextView>(R.id.tvOrigin).text)
        // The translation comes back later, so the test polls until tvAfter has text before
        // comparing it.
        Backend.await { translate.findViewById<TextView>(R.id.tvAfter).text.isNotEmpty() }
        assertEquals("[en] good morning", translate.findViewById<TextView>(R.id.tvAfter).text)

        // the To language opens the language list
        JobSteps.click(translate.findViewById(R.id.rlAfterLanguage))
        val languages = translate.supportFragmentManager.fragments.filterIsInstance<LanguageDialog>().single()
        languages.dismiss()
        JobSteps.click(translate.findViewById(R.id.rlFunc))
        val rename = translate.supportFragmentManager.fragments.filterIsInstance<RenameDialog>().single()
        rename.requireView().findViewById<EditText>(R.id.et).setText("早安")
        JobSteps.click(rename.requireView().findViewById(R.id.tvConfirm))
        // The name typed in the rename dialog becomes the folder: "早安" gives
        // 早安/result/translate.txt, and that file holds the original "good morning" rather than the
        // translated line.
        assertEquals("good morning", File(StorageDirs.getAllFilesDir(), "早安/result/translate.txt").readText())

        JobSteps.click(translate.findViewById(R.id.ivTopShare))
        assertTrue(translate.supportFragmentManager.fragments.any { it is ShareTypeDialog })
    }

    @Test
    fun aFailedCallShowsAnErrorInsteadOfCrashing() {
        val url = System.getProperty(OkHttpUtil.BACKEND_URL_PROPERTY)
        // The loopback address on port 1 refuses the connection, so the call fails; finally puts
        // the previous value back for later tests.
        System.setProperty(OkHttpUtil.BACKEND_URL_PROPERTY, "http://127.0.0.1:1")
        try {
            val translate = translateScreen()
            Backend.await { ShadowToast.getTextOfLatestToast() == "翻译失败" }
            assertEquals("翻译失败", ShadowToast.getTextOfLatestToast())
            // After the failure tvAfter stays empty instead of holding a partial answer.
            assertEquals("", translate.findViewById<TextView>(R.id.tvAfter).text.toString())
        } finally {
            System.setProperty(OkHttpUtil.BACKEND_URL_PROPERTY, url)
        }
    }
}
