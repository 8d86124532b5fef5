/*
 * Robolectric tests run the test paper job from home tile 18. pagesInPreview shoots a chosen
 * number of drawn sheets and opens TestPaperPreviewActivity on them; each sheet has a bar at a
 * height set by its number, plus a blue disc. The first test checks the compare control and that
 * the server removed the blue. It then checks that erase by hand replaces page 1 on disk, that one
 * drag in SortActivity swaps pages 1 and 2, and that saving through the paper dialog opens the
 * saved screen on a new folder. The second test checks that two drags in one sort leave the files
 * in the order arranged. The files listed by StorageDirs.listHandleFilterImages are the state
 * every step reads and rewrites.
 */
package com.zaldaria.scanner.ocr.jobs

import android.app.Activity
import android.graphics.BitmapFactory
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.camera.CameraView
import com.common.config.AppConfig
import com.common.net.Backend
import com.common.net.Pictures
import com.common.util.StorageDirs
import com.zaldaria.scanner.ocr.JobSteps
import com.zaldaria.scanner.ocr.R
import com.zaldaria.scanner.ocr.ui.activity.CameraActivity
import com.zaldaria.scanner.ocr.ui.activity.DeleteHandActivity
import com.zaldaria.scanner.ocr.ui.activity.SaveSuccResultActivity
import com.zaldaria.scanner.ocr.ui.activity.SortActivity
import com.zaldaria.scanner.ocr.ui.activity.TestPaperPreviewActivity
import com.zaldaria.scanner.ocr.ui.dialog.SavePaperDialog
import java.awt.Color
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Test paper: two pages from the camera, erase by hand, sort, save as a named paper. */
@RunWith(RobolectricTestRunner::class)
class TestPaperJobTest {

    /**
     * Each call sends one event with equal down and event times, so a gesture is built from
     * several calls.
     */
    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
    }

    /**
     * Each page is 600×800 with a bar at 60 + mark×40 from the top, so page 1's bar is at 100 and
     * page 2's at 140, which makes the pages differ. The blue disc at (250,400) is 100 across, so
     * its centre is at (300,450).
     */
    private fun page(name: String, mark: Int) = Pictures.draw(name, 600, 800) { g ->
        g.fillRect(60, 60 + mark * 40, 480, 30)
        g.color = Color.BLUE
        g.fillOval(250, 400, 100, 100)
    }

    private fun pixel(file: File, x: Int, y: Int) = BitmapFactory.decodeFile(file.absolutePath).getPixel(x, y)

    /**
     * This hands the result that to set back to from, using from's next started-for-result intent.
     * It pops that intent, so it must be called once for each screen launched from from, in order.
     */
    private fun <T : Activity> result(from: Activity, to: T) {
        val started = shadowOf(from).nextStartedActivityForResult
        val back = shadowOf(to)
        shadowOf(from).receiveResult(started.intent, back.resultCode, back.resultIntent)
    }

    // the paper tile's camera shoots this many sheets, then the preview opens on them
    private fun pagesInPreview(count: Int): TestPaperPreviewActivity {
        val camera = JobSteps.open(CameraActivity::class.java, JobSteps.tapHomeTile(18))
        for (i in 1..count) {
            // the next sheet in front of the camera
            CameraView.setPicture(page("paper$i.png", i).absolutePath)
            // stop and start follow setPicture, so each shot is taken with the sheet just drawn.
            camera.findViewById<CameraView>(R.id.cameraView).apply { stop(); start() }
            camera.findViewById<View>(R.id.ivTakePic).performClick()
            // The loop waits for the i-th processed image before drawing the next sheet; a null
            // list counts as zero.
            JobSteps.await { (StorageDirs.listHandleFilterImages()?.size ?: 0) == i }
            JobSteps.idle(2000)
        }
        camera.findViewById<View>(R.id.rlMulti).performClick()
        val preview = JobSteps.open(TestPaperPreviewActivity::class.java, camera)
        JobSteps.idle(500)
        return preview
    }

    // a page picked up as a long press does (ItemTouchHelper.startDrag), then moved by (cols, rows) cells
    private fun drag(grid: RecyclerView, position: Int, cols: Int, rows: Int) {
        val cell = grid.findViewHolderForAdapterPosition(position)!!
        (grid.getItemDecorationAt(0) as ItemTouchHelper).startDrag(cell)
        val x = cell.itemView.left + cell.itemView.width / 2f
        val y = cell.itemView.top + cell.itemView.height / 2f
        touch(grid, MotionEvent.ACTION_DOWN, x, y)
        // Eleven moves of a tenth of a cell each end 1.1 cells away. With cols 1, the finger
        // passes the neighbour's centre so the helper swaps the two, and the up lands at that same
        // point.
        for (step in 1..11) {
            touch(grid, MotionEvent.ACTION_MOVE, x + step * cols * cell.itemView.width / 10f, y + step * rows * cell.itemView.height / 10f)
            JobSteps.idle(50)
        }
        touch(grid, MotionEvent.ACTION_UP, x + cols * cell.itemView.width * 1.1f, y + rows * cell.itemView.height * 1.1f)
    }

    // the picker's confirm button
    private fun picked(dialog: SavePaperDialog): View {
        val found = ArrayList<View>()
        // The confirm button is found by its text among the picker's views; single fails if none
        // or more than one match.
        dialog.requireView().findViewById<View>(R.id.selectContain).findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT)
        return found.single()
    }

    @Test
    fun twoPagesGoThroughEraseByHandAndSortToASavedPaper() {
        Backend.server
        val preview = pagesInPreview(2)
        assertEquals("1/2", preview.findViewById<android.widget.TextView>(R.id.tvTitle).text.toString())
        // one page picture fills the page; the original shows only while Compare is held
        val page = preview.supportFragmentManager.findFragmentByTag("f0")!!.requireView()
        val picture = page.findViewById<View>(R.id.ivImg)
        val origin = page.findViewById<View>(R.id.ivImgOrigin)
        assertTrue(picture.isShown && page.height > 0 && picture.height == page.height)
        assertFalse(origin.isShown || page.findViewById<View>(R.id.rlScan).isShown)
        val compare = preview.findViewById<View>(R.id.tvOriginCompare)
        touch(compare, MotionEvent.ACTION_DOWN, 1f, 1f)
        assertTrue(origin.isShown)
        touch(compare, MotionEvent.ACTION_UP, 1f, 1f)
        assertFalse(origin.isShown)
        // the server took the blue handwriting off
        val pages = StorageDirs.listHandleFilterImages()!!.toList()
        // (300,450) is the blue disc's centre, and after the server's pass that pixel is no longer
        // blue.
        assertNotEquals(Color.BLUE.rgb, pixel(pages[0], 300, 450))

        // erase by hand across the first page's printed line
        JobSteps.click(preview.findViewById(R.id.rlDeleteHand))
        val erase = JobSteps.open(DeleteHandActivity::class.java, preview)
        JobSteps.idle(500)
        val canvas = erase.findViewById<View>(R.id.ivImg)
        touch(canvas, MotionEvent.ACTION_DOWN, 0f, 0f)
        // The stroke zigzags every 20 px down the canvas. It goes to the right edge on rows that
        // are multiples of 40 and back to the left edge otherwise, so it crosses the whole page,
        // bar included.
        for (row in 0..canvas.height step 20) touch(canvas, MotionEvent.ACTION_MOVE, if (row % 40 == 0) canvas.width.toFloat() else 0f, row.toFloat())
        touch(canvas, MotionEvent.ACTION_UP, 0f, canvas.height.toFloat())
        JobSteps.click(erase.findViewById(R.id.tvRight))
        // After the confirm click, the erase screen's result is passed to the preview by hand.
        result(preview, erase)
        JobSteps.idle(500)
        // the page drawn over by hand replaces page 1
        val edited = File(shadowOf(erase).resultIntent.getStringExtra("path")!!)
        // The file named in the "path" extra and page 1 on disk hold the same bytes.
        assertArrayEquals(edited.readBytes(), pages[0].readBytes())

        // sort: drag page 1 onto page 2
        val second = pages[1].readBytes()
        JobSteps.click(preview.findViewById(R.id.rlSort))
        val sort = JobSteps.open(SortActivity::class.java, preview)
        JobSteps.idle(500)
        drag(sort.findViewById(R.id.recyclerView), 0, 1, 0)
        // The files are rewritten when the drag ends. Waiting until position 0 holds page 2 keeps
        // the sort screen from closing before they are written.
        JobSteps.await { StorageDirs.listHandleFilterImages()!![0].readBytes().contentEquals(second) }
        JobSteps.click(sort.findViewById(R.id.ivClose))
        result(preview, sort)
        JobSteps.idle(500)
        assertArrayEquals(second, StorageDirs.listHandleFilterImages()!![0].readBytes())

        JobSteps.click(preview.findViewById(R.id.tvSave))
        val save = preview.supportFragmentManager.fragments.filterIsInstance<SavePaperDialog>().single()
        // Each of the two select rows opens a picker, which is confirmed without changing
        // anything.
        JobSteps.click(save.requireView().findViewById(R.id.rlSelect))
        JobSteps.click(picked(save))
        JobSteps.click(save.requireView().findViewById(R.id.rlSelect2))
        JobSteps.click(picked(save))
        JobSteps.click(save.requireView().findViewById(R.id.tvConfirm))
        val saved = JobSteps.open(SaveSuccResultActivity::class.java, preview)
        JobSteps.idle(500)
        // The title shows AppConfig.sourceFolder, and a folder of that name must exist under
        // getAllFilesDir, with both pages listed.
        assertEquals(AppConfig.sourceFolder, saved.findViewById<android.widget.TextView>(R.id.tvTitle).text.toString())
        assertEquals(2, saved.findViewById<RecyclerView>(R.id.recyclerView).childCount)
        assertEquals(true, File(StorageDirs.getAllFilesDir(), AppConfig.sourceFolder).isDirectory)
    }

    @Test
    fun twoDragsInOneSortLeaveThePagesOnDiskInTheOrderArranged() {
        Backend.server
        val preview = pagesInPreview(3)
        val shots = StorageDirs.listHandleFilterImages()!!.map { it.readBytes() }
        JobSteps.click(preview.findViewById(R.id.rlSort))
        val sort = JobSteps.open(SortActivity::class.java, preview)
        JobSteps.idle(500)
        val grid = sort.findViewById<RecyclerView>(R.id.recyclerView)
        // the grid is drawn again once a drag's files are written
        var written = 0
        grid.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { written++ }
        })
        // page 1 onto page 2 (1 2 3 -> 2 1 3), then the first cell down onto the third (-> 1 3 2)
        drag(grid, 0, 1, 0)
        JobSteps.await { written == 1 }
        // With two cells to a row, one row down from cell 0 is cell 2, so the order 2 1 3 becomes
        // 1 3 2.
        drag(grid, 0, 0, 1)
        JobSteps.await { written == 2 }
        // Each file is matched to the shot with the same bytes and numbered from 1; a file that
        // matches no shot gives 0.
        val order = StorageDirs.listHandleFilterImages()!!.map { page -> shots.indexOfFirst { it.contentEquals(page.readBytes()) } + 1 }
        assertEquals(listOf(1, 3, 2), order)
    }
}
