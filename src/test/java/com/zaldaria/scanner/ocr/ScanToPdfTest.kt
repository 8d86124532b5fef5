package com.zaldaria.scanner.ocr

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.camera.CameraView
import com.common.config.AppConfig
import com.common.config.AppConfig2
import com.common.config.AppMode
import com.common.net.Backend
import com.common.net.Pictures
import com.common.util.StorageDirs
import com.itextpdf.text.pdf.PdfName
import com.itextpdf.text.pdf.PdfReader
import com.zaldaria.scanner.ocr.JobSteps.await
import com.zaldaria.scanner.ocr.JobSteps.idle
import com.zaldaria.scanner.ocr.JobSteps.open
import com.zaldaria.scanner.ocr.ui.activity.CameraActivity
import com.zaldaria.scanner.ocr.ui.activity.MultiCropActivity
import com.zaldaria.scanner.ocr.ui.activity.PdfImgResultActivity
import com.zaldaria.scanner.ocr.ui.activity.PreviewActivity
import com.zaldaria.scanner.ocr.ui.activity.VipActivity2
import com.zaldaria.scanner.ocr.ui.dialog.ShareTypeDialog
import com.zaldaria.scanner.ocr.util.ImageCropUtils
import java.awt.Rectangle
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Document scan: home tile, camera, preview, crop, then (VIP) the PDF result and its PDF. The
 * pictures are of a white sheet on a dark desk, on a phone-sized screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanToPdfTest {

    @Test
    fun picturesFromTheCameraGoThroughPreviewAndCropToAPdfWithOnePagePerPicture() {
        Backend.server
        JobSteps.forgetFileProviderRoots()
        JobSteps.becomeVip()
        val sheet = Rectangle(135, 240, 630, 720)
        CameraView.setPicture(Pictures.sheet("sheet.png", 900, 1200, sheet).absolutePath)
        val camera = JobSteps.shootFromHome(1, 2)
        // the shutter and the multi-shot done lie whole in the window
        for (id in listOf(R.id.ivTakePic, R.id.rlMulti)) JobSteps.assertWhole(camera.findViewById(id))
        camera.findViewById<View>(R.id.rlMulti).performClick()
        val preview = open(PreviewActivity::class.java, camera)
        await { preview.findViewById<ViewPager>(R.id.viewPager).adapter?.count == 2 }
        // the page picture and the Crop and Next buttons lie whole in the window
        for (id in listOf(R.id.viewPager, R.id.rlCrop, R.id.rlFunc)) {
            val v = preview.findViewById<View>(id)
            assertTrue(v.height > 0)
            JobSteps.assertWhole(v)
        }

        preview.findViewById<View>(R.id.rlCrop).performClick()
        val crop = open(MultiCropActivity::class.java, preview)
        await { JobSteps.cropPagesShown(crop) }
        JobSteps.click(crop.findViewById(R.id.rlAuto))
        JobSteps.click(crop.findViewById(R.id.rlNext))
        await { shadowOf(crop).peekNextStartedActivity() != null }
        // "Auto" on the first page cuts the sheet (the cut is fitted to the picture's size); the
        // untouched second page is cut at the picture's corners
        val (auto, untouched) = StorageDirs.listSrcImagesModifiedAfter(0)
        assertTrue(whiteShare(handleCutAtTheSheet(auto, sheet)) > 0.9f)
        assertEquals(listOf(0f, 0f, 1f, 0f, 1f, 1f, 0f, 1f), ImageCropUtils.loadPoints(untouched.path).flatMap { listOf(it.x, it.y) })

        val result = pdfResultAfterCrop(crop)
        // the pages in their order: the sheet cut by "Auto" first, then the whole second picture
        val pageHeights = handleFilterHeights(listOf(auto, untouched))
        assertTrue(pageHeights[0] < pageHeights[1])
        assertEquals(pageHeights, sharedPdfPictureHeights(result))
        // delete mode: Select all keeps its word (a hint) after two taps, the Layout word goes with its icon
        JobSteps.click(result.findViewById(R.id.rlDelete))
        val selectAll = result.findViewById<TextView>(R.id.tvSelectAll)
        repeat(2) { JobSteps.click(selectAll) }
        assertEquals("" to "Select all", selectAll.text.toString() to selectAll.hint?.toString())
        val showType = result.findViewById<View>(R.id.ivShowType).parent as ViewGroup
        assertEquals(0, showType.children.filterIsInstance<TextView>().single { it.text == "Layout" }.height)
    }

    @Test
    fun theAutoFrameOfPageOneIsKeptAfterGoingToPageThreeAndBack() {
        Backend.server
        JobSteps.forgetFileProviderRoots()
        val sheet = Rectangle(135, 240, 630, 720)
        CameraView.setPicture(Pictures.sheet("sheet.png", 900, 1200, sheet).absolutePath)
        val crop = shotsOnTheCropPage(3)
        val pages = crop.findViewById<ViewPager>(R.id.viewPager)
        JobSteps.click(crop.findViewById(R.id.rlAuto))
        // on page 3 the pager holds pages 2 and 3 only, so page 1's view is taken out and put back
        repeat(2) { JobSteps.click(crop.findViewById(R.id.ivRight)) }
        await { pages.currentItem == 2 && JobSteps.cropPagesShown(crop) }
        repeat(2) { JobSteps.click(crop.findViewById(R.id.ivLeft)) }
        await { pages.currentItem == 0 && JobSteps.cropPagesShown(crop) }
        idle(500)
        JobSteps.click(crop.findViewById(R.id.rlNext))
        await { shadowOf(crop).peekNextStartedActivity() != null }
        // page 1 is cut at the sheet, the cut fitted to the picture's size
        val auto = StorageDirs.listSrcImagesModifiedAfter(0).first()
        handleCutAtTheSheet(auto, sheet)
    }

    @Test
    fun aPageDeletedOnTheCropPageIsLeftOutOfThePdf() {
        Backend.server
        JobSteps.forgetFileProviderRoots()
        JobSteps.becomeVip()
        // three sheet pictures of different heights, each shot in turn
        val sheets = listOf(1200, 1100, 1000).map { h -> Pictures.sheet("sheet$h.png", 900, h, Rectangle(135, 240, 630, h - 480)).absolutePath }
        CameraView.setPicture(sheets[0])
        val crop = shotsOnTheCropPage(3) { camera ->
            var shot = 0
            camera.findViewById<CameraView>(R.id.cameraView).addCallback(object : CameraView.Callback() {
                override fun onPictureTaken(cameraView: CameraView, data: ByteArray) {
                    CameraView.setPicture(sheets[minOf(++shot, 2)])
                    cameraView.stop()
                    cameraView.start()
                }
            })
        }
        val heights = handleFilterHeights(StorageDirs.listSrcImagesModifiedAfter(0).toList())
        assertEquals(3, heights.distinct().size)
        val pages = crop.findViewById<ViewPager>(R.id.viewPager)
        JobSteps.click(crop.findViewById(R.id.ivRight))
        await { pages.currentItem == 1 && JobSteps.cropPagesShown(crop) }

        JobSteps.click(crop.findViewById(R.id.rlDelete))
        await { pages.adapter?.count == 2 && JobSteps.cropPagesShown(crop) }
        JobSteps.click(crop.findViewById(R.id.rlNext))
        await { shadowOf(crop).peekNextStartedActivity() != null }
        // the PDF holds the first and third pictures, in their order
        assertEquals(listOf(heights[0], heights[2]), sharedPdfPictureHeights(pdfResultAfterCrop(crop)))
    }

    @Test
    fun inTheGridDeleteModeTicksFollowSelectAllAndCloseAndDeletingEveryPageEmptiesTheList() {
        Backend.server
        JobSteps.forgetFileProviderRoots()
        JobSteps.becomeVip()
        AppConfig2.TimeSync.setGridShow(true)
        CameraView.setPicture(Pictures.sheet("sheet.png", 900, 1200, Rectangle(135, 240, 630, 720)).absolutePath)
        val crop = shotsOnTheCropPage(2)
        JobSteps.click(crop.findViewById(R.id.rlNext))
        await { shadowOf(crop).peekNextStartedActivity() != null }
        val result = pdfResultAfterCrop(crop)
        val pages = result.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(pages.layoutManager is GridLayoutManager)
        val ticks = { idle(100); pages.children.map { it.findViewById<ImageView>(R.id.ivTick) }.map { if (it.isShown) shadowOf(it.drawable).createdFromResId else 0 }.toList() }
        JobSteps.click(result.findViewById(R.id.rlDelete))
        assertEquals(List(2) { R.drawable.tick_icon_home_default_new }, ticks())
        // Close leaves delete mode: the ticks go
        JobSteps.click(result.findViewById(R.id.ivClose))
        assertEquals(listOf(0, 0), ticks())
        JobSteps.click(result.findViewById(R.id.rlDelete))
        JobSteps.click(result.findViewById(R.id.tvSelectAll))
        assertEquals(List(2) { R.drawable.tick_icon_home_press_new }, ticks())
        // both pages deleted: none is listed
        JobSteps.click(result.findViewById(R.id.rlDelete))
        JobSteps.click(result.supportFragmentManager.fragments.last().requireView().findViewById(R.id.tvConfirm))
        idle(100)
        assertEquals(0, pages.adapter!!.itemCount)
        assertEquals(0, pages.childCount)
    }

    // the pictures shot from the home tile (the camera first set up by beforeShots), then the
    // preview's Crop: the crop page with its pages shown
    private fun shotsOnTheCropPage(shots: Int, beforeShots: (CameraActivity) -> Unit = {}): MultiCropActivity {
        val camera = JobSteps.shootFromHome(1, shots, beforeShots)
        camera.findViewById<View>(R.id.rlMulti).performClick()
        val preview = open(PreviewActivity::class.java, camera)
        await { preview.findViewById<ViewPager>(R.id.viewPager).adapter?.count == shots }
        preview.findViewById<View>(R.id.rlCrop).performClick()
        val crop = open(MultiCropActivity::class.java, preview)
        await { JobSteps.cropPagesShown(crop) }
        return crop
    }

    // after the crop page's Next: the preview it opened, then the preview's Next to the PDF result
    private fun pdfResultAfterCrop(crop: MultiCropActivity): PdfImgResultActivity {
        val cropped = open(PreviewActivity::class.java, crop)
        await { cropped.findViewById<ViewPager>(R.id.viewPager).adapter != null }
        cropped.findViewById<View>(R.id.rlFunc).performClick()
        val result = open(PdfImgResultActivity::class.java, cropped)
        idle(500)
        return result
    }

    // Share, as PDF, to the system: the heights of the PDF's pictures, page by page
    private fun sharedPdfPictureHeights(result: PdfImgResultActivity): List<Int> {
        JobSteps.click(result.findViewById(R.id.rlShare))
        val dialog = result.supportFragmentManager.fragments.filterIsInstance<ShareTypeDialog>().single()
        JobSteps.click(dialog.requireView().findViewById(R.id.llPdf))
        JobSteps.click(dialog.requireView().findViewById(R.id.llSystem))
        val share = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("application/pdf", share.type)
        val reader = PdfReader(File(StorageDirs.getTempDir(), AppConfig.sourceFolder + ".pdf").absolutePath)
        return (1..reader.numberOfPages).map { n ->
            val pictures = reader.getPageN(n).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT)
            pictures.getAsStream(pictures.keys.single()).getAsNumber(PdfName.HEIGHT).intValue()
        }
    }

    // the heights of the sources' pages in the handle-filter folder, the pictures the PDF is made of
    private fun handleFilterHeights(sources: List<File>): List<Int> =
        sources.map { BitmapFactory.decodeFile(File(StorageDirs.getHandleFilterDir(), it.name).path).height }

    // the source's handle picture is the sheet of the 900x1200 picture cut out, fitted to the source's size
    private fun handleCutAtTheSheet(source: File, sheet: Rectangle): Bitmap {
        val picture = BitmapFactory.decodeFile(source.path)
        val page = BitmapFactory.decodeFile(File(StorageDirs.getHandleDir(), source.name).path)
        val w = picture.width * sheet.width / 900f
        val h = picture.height * sheet.height / 1200f
        val fit = minOf(picture.width / w, picture.height / h)
        assertEquals(w * fit, page.width.toFloat(), 0.02f * w * fit)
        assertEquals(h * fit, page.height.toFloat(), 0.02f * h * fit)
        return page
    }

    // share of the page's pixels that are near white
    private fun whiteShare(page: Bitmap): Float {
        val pixels = IntArray(page.width * page.height)
        page.getPixels(pixels, 0, page.width, 0, 0, page.width, page.height)
        return pixels.count { Color.red(it) > 200 && Color.green(it) > 200 && Color.blue(it) > 200 } / pixels.size.toFloat()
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
