/*
 * Drives MainActivity's files tab with saved results written straight to disk or made by the
 * height result screen, so the first test needs no camera or server. savedOcrResult lays out a
 * saved scan, filesTab switches to the tab, and names reads the laid-out rows that each await
 * polls. Rename, share and delete each start from the row's more menu, a dialog in the tab's child
 * fragment manager. Rename and delete then open a second dialog inside that menu's own child
 * manager, which is why lastDialog is given different managers. The steps of the first test build
 * on each other: the row is renamed before it is searched for and deleted.
 */
package com.zaldaria.scanner.ocr

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.common.net.Pictures
import com.common.util.StorageDirs
import com.zaldaria.scanner.ocr.JobSteps.await
import com.zaldaria.scanner.ocr.JobSteps.idle
import com.zaldaria.scanner.ocr.ui.activity.MainActivity
import com.zaldaria.scanner.ocr.ui.activity.ResultActivity
import com.zaldaria.scanner.ocr.ui.activity.ScanHeightResultActivity
import com.zaldaria.scanner.ocr.ui.activity.SearchActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The files tab: a saved result is listed, opens, is renamed, shared and deleted; search finds it.
 */
@RunWith(RobolectricTestRunner::class)
class FilesTabTest {

    // the folders a scan leaves (src, handle, handleFilter) and the text saved from its OCR
    private fun savedOcrResult(name: String) {
        // Each folder gets the same rendered picture as 0.jpeg; result/0.txt holds that page's
        // text, its first line a marker the result screen does not show, as the test checks by
        // expecting only "Milk 2".
        val dir = File(StorageDirs.getAllFilesDir(), name)
        for (sub in listOf("src", "handle", "handleFilter")) {
            Pictures.text("0.jpeg", "Receipt").copyTo(File(dir, "$sub/0.jpeg"))
        }
        File(dir, "result").mkdirs()
        File(dir, "result/0.txt").writeText("@@拍图识字@@\nMilk 2\n")
    }

    private fun lastDialog(fm: FragmentManager): View {
        // The 100 ms of looper time lets a just-clicked button's dialog be added and inflated;
        // last() takes the newest DialogFragment, and requireView throws if it has no view.
        idle(100)
        return fm.fragments.filterIsInstance<DialogFragment>().last().requireView()
    }

    // Main opened on its files tab
    private fun filesTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(500)
        main.findViewById<View>(R.id.rlFile).performClick()
        idle(500)
        return main
    }

    /**
     * Only rows currently laid out are read, so an item scrolled out of sight would be missing
     * from the list.
     */
    private fun names(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvName).text.toString() }

    @Test
    fun savedResultIsListedOpenedRenamedSharedFoundAndDeleted() {
        JobSteps.forgetFileProviderRoots()
        savedOcrResult("Receipt")
        val main = filesTab()
        val tab = main.mContent!!
        val list = tab.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        await { names(list) == listOf("Receipt") }

        // Older started intents are dropped so the one read next is the intent the row click
        // starts.
        shadowOf(main).clearNextStartedActivities()
        JobSteps.click(list.getChildAt(0))
        val open = shadowOf(main).nextStartedActivity
        assertEquals(ResultActivity::class.java.name, open.component!!.className)
        val result = Robolectric.buildActivity(ResultActivity::class.java, open).setup().get()
        assertEquals("Milk 2", result.findViewById<TextView>(R.id.tvContent).text.toString().trim())

        JobSteps.click(list.getChildAt(0).findViewById(R.id.ivMore))
        JobSteps.click(lastDialog(tab.childFragmentManager).findViewById(R.id.rlRename))
        // The more menu stays the tab's newest child fragment, and the rename dialog lives in that
        // menu's child manager.
        val operate = tab.childFragmentManager.fragments.last()
        val rename = lastDialog(operate.childFragmentManager)
        rename.findViewById<EditText>(R.id.et).setText("Receipt May")
        JobSteps.click(rename.findViewById(R.id.tvConfirm))
        idle(200)
        await { names(list) == listOf("Receipt May") }

        JobSteps.click(list.getChildAt(0).findViewById(R.id.ivMore))
        JobSteps.click(lastDialog(tab.childFragmentManager).findViewById(R.id.rlShare))
        // The share-type dialog belongs to the activity's own fragment manager, not the tab's;
        // System starts the share through the application, so its intent is read from the
        // application shadow.
        JobSteps.click(lastDialog(main.supportFragmentManager).findViewById(R.id.llSystem))
        idle(100)
        val share = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("application/pdf", share.type)

        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val query = search.findViewById<EditText>(R.id.etSearch)
        query.setText("May")
        // The search runs on the Enter key event sent to the query field.
        query.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        val found = search.findViewById<RecyclerView>(R.id.recyclerView)
        await { names(found) == listOf("Receipt May") }

        JobSteps.click(list.getChildAt(0).findViewById(R.id.ivMore))
        JobSteps.click(lastDialog(tab.childFragmentManager).findViewById(R.id.rlDelete))
        val operate2 = tab.childFragmentManager.fragments.last()
        // The delete confirmation is clicked directly, without JobSteps.click's scroll and
        // wholeness check.
        lastDialog(operate2.childFragmentManager).findViewById<View>(R.id.tvConfirm).performClick()
        await { list.childCount == 0 }
        // Once the list is empty the no-file tip must be shown.
        assertEquals(View.VISIBLE, tab.requireView().findViewById<View>(R.id.llNoFileTip).visibility)
    }

    @Test
    fun savedHeightMeasureIsRenamedFromTheFilesTab() {
        // a camera height measure's result screen saves it (its own folder, only result/scannerHeight_…)
        val shot = Pictures.text("shot.jpeg", "Height")
        val measured = Intent(RuntimeEnvironment.getApplication(), ScanHeightResultActivity::class.java)
            .putExtra("imgPath", shot.absolutePath).putExtra("result", "172")
        val height = Robolectric.buildActivity(ScanHeightResultActivity::class.java, measured).setup().get()
        JobSteps.click(height.findViewById(R.id.tvSave))
        // Saving must create exactly one folder, since single() fails on none or several; its
        // generated name is what the list must show before the rename.
        val saved = StorageDirs.getAllFilesDir().listFiles()!!.single()

        val main = filesTab()
        val tab = main.mContent!!
        val list = tab.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        await { names(list) == listOf(saved.name) }

        JobSteps.click(list.getChildAt(0).findViewById(R.id.ivMore))
        JobSteps.click(lastDialog(tab.childFragmentManager).findViewById(R.id.rlRename))
        val rename = lastDialog(tab.childFragmentManager.fragments.last().childFragmentManager)
        rename.findViewById<EditText>(R.id.et).setText("Tom 172")
        JobSteps.click(rename.findViewById(R.id.tvConfirm))
        idle(200)
        await { names(list) == listOf("Tom 172") }
        // The rename moves the folder, so the old one is gone, and the result file inside keeps a
        // name that begins with the measured value 172.
        assertEquals(false, saved.exists())
        assertTrue(File(StorageDirs.getAllFilesDir(), "Tom 172/result").list()!!.single().startsWith("scannerHeight_172_"))
    }
}
