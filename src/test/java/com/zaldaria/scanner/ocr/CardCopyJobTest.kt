/*
 * Runs the card copy flow end to end on synthetic photos. AWT paints a card onto a dark
 * background, and `CameraView.setPicture` supplies that image as the next camera shot.
 * `shootIdCard` goes from the home tile through both shots to a preview with two cards laid out.
 * Each test then edits, replaces, crops, watermarks, signs in, saves or shares, and checks the
 * written files by size, bytes, pixel colour or zip entries. Native graphics mode is needed so
 * that decoded bitmaps carry real pixels for `redPixels` and `bounds`.
 */
package com.zaldaria.scanner.ocr

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.camera.CameraView
import com.common.config.AccountManager
import com.common.net.Backend
import com.common.ui.activity.LoginActivity
import com.common.util.StorageDirs
import com.zaldaria.scanner.ocr.ui.activity.AddWaterMarkActivity
import com.zaldaria.scanner.ocr.ui.activity.CameraActivityCardCopy
import com.zaldaria.scanner.ocr.ui.activity.CardCopyPreviewActivity
import com.zaldaria.scanner.ocr.ui.activity.CardCopyResultActivity
import com.zaldaria.scanner.ocr.ui.activity.JustPicCameraActivity
import com.zaldaria.scanner.ocr.ui.activity.MainActivity
import com.zaldaria.scanner.ocr.ui.activity.MultiCropActivity
import com.zaldaria.scanner.ocr.ui.dialog.ShareTypeDialog
import com.zaldaria.scanner.ocr.ui.dialog.WaterMarkDialog
import com.zaldaria.scanner.ocr.ui.fragment.main.HomeFragment2
import com.zaldaria.scanner.ocr.ui.view.crop.CropView
import com.zaldaria.scanner.ocr.util.ImageCropUtils
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.zip.ZipInputStream
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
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
 * Card copy (func type 20): the camera takes the front and back of an ID card, the preview lays
 * them on an A4 page, saving (signed in) writes the page for the result screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardCopyJobTest {

    /**
     * Advances the main looper's clock by `ms`, running every task due within it.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    // a light card on a dark table, as a JPEG
    private fun cardPhoto(name: String, card: Color): String {
        // The card fills 440x280 of a 600x800 frame, drawn at (80,150). The rest is dark grey,
        // (40,40,40).
        val image = BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color(40, 40, 40)
        g.fillRect(0, 0, 600, 800)
        g.color = card
        g.fillRect(80, 150, 440, 280)
        g.dispose()
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        ImageIO.write(image, "jpg", file)
        return file.absolutePath
    }

    /**
     * Consumes the next intent started from `from`, checks its target class, and builds that
     * activity from it through setup.
     */
    private fun <T : Activity> next(from: Activity, type: Class<T>): ActivityController<T> {
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup()
    }

    // home tile 20 → camera: front, back → preview with the pictures laid out
    private fun shootIdCard(): ActivityController<CardCopyPreviewActivity> {
        // Both permissions are granted before the tile tap, so the flow reaches the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(500)
        shadowOf(main).clearNextStartedActivities()
        (main.mContent as HomeFragment2).clickFunc(20)
        idle(500)
        main.onRequestPermissionsResult(1, arrayOf(), intArrayOf())

        val front = cardPhoto("front.jpg", Color(240, 240, 240))
        // the native graphics runtime sets up on this thread before the camera's workers use it
        BitmapFactory.decodeFile(front).compress(Bitmap.CompressFormat.JPEG, 90, ByteArrayOutputStream())
        // The front picture must be set before the camera activity is built, because its first
        // shot uses it.
        CameraView.setPicture(front)
        val camera = next(main, CameraActivityCardCopy::class.java)
        idle(500)
        // the six card types and the shutter lie whole in the window
        for (id in intArrayOf(R.id.tvIdCard, R.id.tvBank, R.id.tvShop, R.id.tvPassport, R.id.tvDriver, R.id.tvWalk, R.id.ivTakePic)) {
            JobSteps.assertWhole(camera.get().findViewById(id))
        }
        val shutter = camera.get().findViewById<View>(R.id.ivTakePic)
        shutter.performClick() // closes the type picker, shows the front prompt
        shutter.performClick()
        // Waits for the front shot to be saved as one filtered picture and for the camera's
        // animation to end, before the back is shot.
        Backend.await { StorageDirs.listHandleFilterImages().size == 1 && !CameraActivityCardCopy.picAniming }
        idle(1000)
        // The back card has a slightly yellow tone, (230,230,200), so it stays grey to
        // `redPixels`.
        CameraView.setPicture(cardPhoto("back.jpg", Color(230, 230, 200)))
        camera.pause().resume()
        shutter.performClick()
        // The camera finishes itself after the back shot, which starts the preview.
        Backend.await { camera.get().isFinishing }

        val preview = next(camera.get(), CardCopyPreviewActivity::class.java)
        // Waits until the first page holds two children in its picture container: the front and
        // the back.
        Backend.await { ((preview.get().findViewById<android.view.ViewGroup>(R.id.llContain).getChildAt(0) as? android.view.ViewGroup)
            ?.findViewById<android.view.ViewGroup>(R.id.rlImgContain)?.childCount ?: 0) == 2 }
        idle(500)
        return preview
    }

    /**
     * Typing the code is the last step; no submit tap follows, and the screen is expected to
     * finish by itself once login completes.
     */
    private fun signIn(phone: String) {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(com.common.R.id.llAgree).performClick()
        login.findViewById<EditText>(com.common.R.id.etPhone).setText(phone)
        login.findViewById<View>(com.common.R.id.tvCode).performClick()
        Backend.await { Backend.lastCode(phone) != null }
        login.findViewById<EditText>(com.common.R.id.etCodeTemp).setText(Backend.lastCode(phone))
        Backend.await { login.isFinishing }
        assertTrue(AccountManager.isLogin())
    }

    /**
     * Clears earlier starts, so `next` after a save sees the result screen. `single()` fails
     * unless exactly one card copy file exists, so a repeat save must leave a single file.
     */
    private fun savedPage(preview: Activity): File {
        shadowOf(preview).clearNextStartedActivities()
        JobSteps.click(preview.findViewById(R.id.rlSave))
        idle(100)
        return StorageDirs.listCardCopyFiles().single()
    }

    /**
     * Decodes only the image header into the options, so `outWidth` and `outHeight` are set
     * without loading pixels.
     */
    private fun bounds(picture: File) = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(picture.path, it) }

    // red pixels of a saved page: the card pictures are grey unless a test makes one red
    private fun redPixels(page: File): Int {
        val bitmap = BitmapFactory.decodeFile(page.absolutePath)
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // A pixel counts when red exceeds green by more than 40. The red card (220,40,40) gives
        // 180 and counts; grey (240,240,240), the back (230,230,200) and the background (40,40,40)
        // all give 0.
        return pixels.count { android.graphics.Color.red(it) - android.graphics.Color.green(it) > 40 }
    }

    // the watermark "COPY" in the colour of the given swatch, from the preview's tools
    private fun addWatermark(controller: ActivityController<CardCopyPreviewActivity>, colour: Int) {
        val preview = controller.get()
        JobSteps.click(preview.findViewById(R.id.rlWater))
        idle(100)
        val dialog = (preview as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<WaterMarkDialog>().single()
        dialog.requireView().findViewById<EditText>(R.id.et).setText("COPY")
        JobSteps.click(dialog.requireView().findViewById(R.id.tvConfirm))
        // The preview is paused while the watermark screen is on top and resumed after it,
        // following the lifecycle a real device would give.
        controller.pause()
        val water = next(preview, AddWaterMarkActivity::class.java)
        // `colour` is a child index in the swatch row. The tests use 3 for red and 0 for grey.
        water.get().findViewById<android.view.ViewGroup>(R.id.llColorContain).getChildAt(colour).performClick()
        JobSteps.click(water.get().findViewById(R.id.tvSave))
        Backend.await { water.get().isFinishing }
        // back on the preview, which now lays out the marked pictures
        controller.resume()
        idle(1000)
    }

    // Replace on the preview's tools: the card at the given place is shot again as a red card
    private fun replaceCard(controller: ActivityController<CardCopyPreviewActivity>, card: Int) {
        val preview = controller.get()
        val cards = (preview.findViewById<android.view.ViewGroup>(R.id.llContain).getChildAt(0) as android.view.ViewGroup)
            .findViewById<android.view.ViewGroup>(R.id.rlImgContain)
        // Selecting the card first tells Replace which place to refill; index 0 is the front, 1
        // the back.
        JobSteps.click(cards.getChildAt(card))
        shadowOf(preview).clearNextStartedActivities()
        JobSteps.click(preview.findViewById(R.id.rlReplace))
        controller.pause()
        // The red picture is set before the single-shot camera is built, so its one shot returns
        // the red card.
        CameraView.setPicture(cardPhoto("red.jpg", Color(220, 40, 40)))
        val camera = next(preview, JustPicCameraActivity::class.java)
        idle(500)
        JobSteps.click(camera.get().findViewById(R.id.ivTakePic))
        JobSteps.await { camera.get().isFinishing }
        controller.resume()
        idle(1000)
    }

    // Share, then its pictures to the system share
    private fun sharePictures(preview: AppCompatActivity) {
        JobSteps.click(preview.findViewById(R.id.rlShare))
        // Waits for the share type dialog fragment to attach before reading its view.
        JobSteps.await { preview.supportFragmentManager.fragments.any { it is ShareTypeDialog } }
        val dialog = preview.supportFragmentManager.fragments.filterIsInstance<ShareTypeDialog>().single().requireView()
        // Picks pictures as the share type, then the system share sheet as the target.
        JobSteps.click(dialog.findViewById(R.id.llImgs))
        JobSteps.click(dialog.findViewById(R.id.llSystem))
    }

    @Test
    fun frontAndBackEndAsOneA4PageInTheResult() {
        Backend.server
        val preview = shootIdCard().get()
        signIn("13800138020")
        val page = savedPage(preview)

        // Only the prefix of the saved name is checked.
        assertTrue(page.name.startsWith("cardCopy@2000001@"))
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(page.absolutePath, bounds)
        // A height-to-width ratio near 1.415 is the A4 shape, 297/210 ≈ 1.414, within 0.01.
        assertEquals(1.415, bounds.outHeight.toDouble() / bounds.outWidth, 0.01)

        val result = next(preview, CardCopyResultActivity::class.java).get()
        idle(500)
        // the page and its two pictures
        assertEquals(3, result.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    @Test
    fun savingWithoutLoginAsksToLogIn() {
        // No sign-in happens here, so the save must take the login route.
        val preview = shootIdCard().get()
        JobSteps.click(preview.findViewById(R.id.rlSave))
        // one-tap sign-in refuses, so the SMS login screen opens
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var login: Intent? = null
        Backend.await {
            // Drains every start recorded on the application until one targets LoginActivity,
            // retrying until the wait gives up.
            generateSequence { app.nextStartedActivity }
                .firstOrNull { it.component?.className == LoginActivity::class.java.name }?.let { login = it }
            login != null
        }
        assertTrue(login != null)
        // Nothing may be written while the user is not logged in.
        assertEquals(0, StorageDirs.listCardCopyFiles().size)
    }

    @Test
    fun watermarkTextIsDrawnIntoTheSavedCopies() {
        Backend.server
        val controller = shootIdCard()
        val preview = controller.get()
        // Edit shows the tools; red, the only colour on the page: the card pictures are grey
        JobSteps.click(preview.findViewById(R.id.tvEdit))
        addWatermark(controller, 3)
        signIn("13800138021")
        // Done brings back the actions
        JobSteps.click(preview.findViewById(R.id.tvEdit))
        val red = redPixels(savedPage(preview))
        // Only the red watermark text can produce red pixels on a page of grey cards.
        assertTrue("red pixels: $red", red > 1000)
    }

    @Test
    fun replacedBackCardIsTheOneOnTheSavedPage() {
        Backend.server
        val controller = shootIdCard()
        val preview = controller.get()
        // at the start only the actions show; Edit swaps them for the tools
        assertTrue(preview.findViewById<View>(R.id.rlFunc).isShown && !preview.findViewById<View>(R.id.llFuncBottom).isShown)
        JobSteps.click(preview.findViewById(R.id.tvEdit))
        // The largest pixel area among the pictures laid out on the page, taken as one card's
        // size. Each red check below needs over 80% of it.
        val cardArea = StorageDirs.getMergeBitmapTempDir().listFiles()!!.maxOf { card -> bounds(card).let { it.outWidth * it.outHeight } }
        replaceCard(controller, 1)
        JobSteps.click(preview.findViewById(R.id.tvEdit))
        signIn("13800138022")
        val red = redPixels(savedPage(preview))
        // the new card takes the old card's place at its size: nearly all of its area is red
        assertTrue("red pixels: $red of $cardArea", red > cardArea * 0.8)
        // so it does on a page saved with a grey watermark, whose copies are made from the filtered pictures
        JobSteps.click(preview.findViewById(R.id.tvEdit))
        addWatermark(controller, 0)
        JobSteps.click(preview.findViewById(R.id.tvEdit))
        val marked = redPixels(savedPage(preview))
        assertTrue("red pixels with the watermark: $marked of $cardArea", marked > cardArea * 0.8)
        // and for the back replaced again after the watermark is taken off, which cuts its handle picture anew at the small cut's size
        JobSteps.click(preview.findViewById(R.id.tvEdit))
        // Tapping the watermark tool while a mark is on takes the mark off. The changed label
        // shows the removal has taken effect.
        val water = preview.findViewById<TextView>(R.id.tvWater)
        val word = water.text.toString()
        JobSteps.click(preview.findViewById(R.id.rlWater))
        JobSteps.await { water.text.toString() != word }
        idle(500)
        replaceCard(controller, 1)
        JobSteps.click(preview.findViewById(R.id.tvEdit))
        val again = redPixels(savedPage(preview))
        assertTrue("red pixels after the watermark is taken off: $again of $cardArea", again > cardArea * 0.8)
    }

    @Test
    fun aCardTurnedOnTheCropPageGetsTheWholeFrame() {
        val preview = shootIdCard().get()
        JobSteps.click(preview.findViewById(R.id.tvEdit))
        shadowOf(preview).clearNextStartedActivities()
        JobSteps.click(preview.findViewById(R.id.rlCrop))
        val crop = next(preview, MultiCropActivity::class.java).get()
        // The crop screen's pager holds one page view per picture.
        val pages = crop.findViewById<ViewPager>(R.id.viewPager)
        JobSteps.await { JobSteps.cropPagesShown(crop) }
        // The front's laid-out size before the turn, and the back's bytes, kept for comparison
        // after the crop.
        val card = bounds(File(StorageDirs.getMergeBitmapTempDir(), StorageDirs.listSrcImages().first().name))
        val back = File(StorageDirs.getMergeBitmapTempDir(), StorageDirs.listSrcImages()[1].name).readBytes()
        val shown = pages.getChildAt(0)
        // Keeps the current first page view, so the wait can tell when the turned picture has been
        // laid out again.
        JobSteps.click(crop.findViewById(R.id.rlRotateLeft))
        // the turned picture comes back in new page views
        JobSteps.await { pages.getChildAt(0) !== shown && JobSteps.cropPagesShown(crop) }
        idle(500)
        // the turned front shows the default frame (its whole picture), not the frame of its card before the turn
        val whole = listOf(0f, 0f, 1f, 0f, 1f, 1f, 0f, 1f)
        assertEquals(whole, pages.getChildAt(0).findViewById<CropView>(R.id.cropImageView).edgePoint.flatMap { listOf(it.x, it.y) })
        // and Next keeps it as the frame its cards are cut by
        JobSteps.click(crop.findViewById(R.id.rlNext))
        JobSteps.await { crop.isFinishing }
        val front = StorageDirs.listSrcImages().first()
        // The frame stored for the front after Next must be the same whole-picture frame.
        assertEquals(whole, ImageCropUtils.loadPoints(front.path).flatMap { listOf(it.x, it.y) })
        // the page draws the turned front, cut by that frame, within the old card's size; the back is unchanged
        val turned = bounds(File(StorageDirs.getMergeBitmapTempDir(), front.name))
        val source = bounds(front)
        // The laid-out front keeps the turned source's aspect ratio within 0.02, and must fit
        // inside the old card's width and height.
        assertEquals(source.outWidth.toDouble() / source.outHeight, turned.outWidth.toDouble() / turned.outHeight, 0.02)
        assertTrue("${turned.outWidth}x${turned.outHeight} in ${card.outWidth}x${card.outHeight}",
            turned.outWidth <= card.outWidth && turned.outHeight <= card.outHeight)
        assertTrue(back.contentEquals(File(StorageDirs.getMergeBitmapTempDir(), StorageDirs.listSrcImages()[1].name).readBytes()))
    }

    @Test
    fun sharingAsPicturesTwiceZipsOnlyTheSecondSharesPictures() {
        Backend.server
        val preview = shootIdCard().get() as AppCompatActivity
        signIn("13800138023")
        // Each share's EXTRA_STREAM URI is opened as a zip, and its entry names are listed.
        val zips = (1..2).map {
            sharePictures(preview)
            val shared = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
            RuntimeEnvironment.getApplication().contentResolver.openInputStream(shared)!!.use { ZipInputStream(it).let { zip -> generateSequence { zip.nextEntry?.name }.toList() } }
        }
        // each share writes its pictures under new names: the page and its two cards
        val pictures = preview.getExternalFilesDir("shareCardCopyTemp")!!.list()!!.sorted()
        // The first zip holds three entries: the page and its two cards.
        assertEquals(3, zips[0].size)
        // After two shares, the share folder holds exactly the names in the second zip, so the
        // first share's files are no longer there.
        assertEquals(pictures, zips[1].sorted())
    }

    @Test
    fun aCardPickedUpAndClosedStaysOnTheSavedPage() {
        Backend.server
        val preview = shootIdCard().get()
        signIn("13800138024")
        val page = savedPage(preview)
        // The page's name and bytes are kept so the repeat save can be compared byte for byte.
        val before = page.name to page.readBytes()
        // a tap on the back card picks it up; Close puts it down where it was
        val cards = (preview.findViewById<android.view.ViewGroup>(R.id.llContain).getChildAt(0) as android.view.ViewGroup)
            .findViewById<android.view.ViewGroup>(R.id.rlImgContain)
        JobSteps.click(cards.getChildAt(1))
        assertTrue(preview.findViewById<View>(R.id.rlDrag).isShown)
        // Close is found by its visible word rather than by id.
        JobSteps.tapWord(preview.window.decorView, "Close")
        assertTrue(!preview.findViewById<View>(R.id.rlDrag).isShown)
        // the page saved again names and shows both cards, as before
        val again = savedPage(preview)
        assertEquals(before.first, again.name)
        assertTrue(before.second.contentEquals(again.readBytes()))
    }

    @Test
    fun sharingAfterACardIsReplacedSharesTheNewPage() {
        Backend.server
        // Called before the flow starts, so the sharing later in this test starts from a fresh
        // `JobSteps` file-provider state.
        JobSteps.forgetFileProviderRoots()
        val controller = shootIdCard()
        val preview = controller.get() as AppCompatActivity
        signIn("13800138025")
        // a page saved with the grey cards, then the back replaced by a red card
        savedPage(preview)
        JobSteps.click(preview.findViewById(R.id.tvEdit))
        replaceCard(controller, 1)
        JobSteps.click(preview.findViewById(R.id.tvEdit))
        sharePictures(preview)
        // the shared page shows the red card as its shared back picture does; only the front is grey
        val red = preview.getExternalFilesDir("shareCardCopyTemp")!!.listFiles()!!.map { redPixels(it) }
        // Exactly two shared pictures hold red, the page and the back card; the front is the only
        // grey one.
        assertEquals("red pixels: $red", 2, red.count { it > 1000 })
    }
}
