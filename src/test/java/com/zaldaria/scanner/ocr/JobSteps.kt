package com.zaldaria.scanner.ocr

import android.Manifest
import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager
import com.common.net.AccountRepository
import com.common.net.Backend
import com.zaldaria.scanner.ocr.ui.activity.CameraActivity
import com.zaldaria.scanner.ocr.ui.activity.MainActivity
import com.zaldaria.scanner.ocr.ui.activity.MultiCropActivity
import com.zaldaria.scanner.ocr.ui.fragment.main.HomeFragment2
import com.zaldaria.scanner.ocr.ui.view.crop.CropView
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Steps the job tests share: running the main looper, waiting for worker results, following a
 * started screen, the home tile into the camera, and a VIP account paid by the backend's test call.
 */
object JobSteps {
    fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    // runs the main looper (clock moving) until the condition holds; workers run meanwhile
    fun await(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 60000
        while (!cond() && System.currentTimeMillis() < end) {
            idle(50)
            Thread.sleep(20)
        }
        assertTrue(cond())
    }

    // a tap on a view the user sees whole in its window (scrolled to, as a user scrolls); the
    // app's buttons act after their 200 ms press animation
    fun click(view: View) {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        idle(50)
        assertWhole(view)
        view.performClick()
        idle(400)
    }

    // a finger's tap on the middle of the shown word: the views under it take the touch as on a device
    fun tapWord(root: View, word: String) {
        val found = ArrayList<View>()
        root.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT)
        val label = found.single { it.isShown && (it as TextView).text.toString() == word }
        val at = IntArray(2).also { label.getLocationInWindow(it) }
        val x = at[0] + label.width / 2f
        val y = at[1] + label.height / 2f
        val time = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            root.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        idle(400)
    }

    // the crop pager holds the page shown and those beside it, all laid out
    fun cropPagesShown(crop: MultiCropActivity): Boolean {
        val pages = crop.findViewById<ViewPager>(R.id.viewPager)
        return pages.childCount > 1 && pages.children.all { it.findViewById<CropView>(R.id.cropImageView).coverView.width > 0 }
    }

    // the view is shown and lies whole in its window
    fun assertWhole(view: View) {
        val seen = Rect()
        val whole = view.isShown && view.getGlobalVisibleRect(seen) && seen.width() == view.width && seen.height() == view.height
        assertTrue("$view is not whole in the window", whole)
    }

    fun <T : Activity> open(type: Class<T>, from: Activity): T = start(type, from).get()

    // the screen of the type that from started, set up, with its lifecycle in the test's hands
    fun <T : Activity> start(type: Class<T>, from: Activity): ActivityController<T> {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup()
    }

    // the home tile of the function, with camera and storage granted, and the shots taken
    // the home screen (camera and storage allowed) with the given tile tapped
    fun tapHomeTile(funcType: Int): MainActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(500)
        shadowOf(main).clearNextStartedActivities()
        (main.mContent as HomeFragment2).clickFunc(funcType)
        return main
    }

    fun shootFromHome(funcType: Int, shots: Int, beforeShots: (CameraActivity) -> Unit = {}): CameraActivity {
        val camera = open(CameraActivity::class.java, tapHomeTile(funcType))
        idle(500)
        beforeShots(camera)
        for (shot in 1..shots) {
            camera.findViewById<View>(R.id.ivTakePic).performClick()
            await { !CameraActivity.picAniming && camera.findViewById<TextView>(R.id.tvMultiCount).text.endsWith("($shot)") }
        }
        return camera
    }

    // FileProvider keeps the roots of the first test's files dir in a static cache; each
    // Robolectric test has a new one
    fun forgetFileProviderRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    private var accounts = 0

    // a paid order on a new account: only the backend's own test call pays it
    fun becomeVip() = runBlocking {
        val phone = "1390014" + (1000 + ++accounts)
        assertTrue(AccountRepository.sendVerificationCode(phone))
        assertTrue(AccountRepository.login(phone, Backend.lastCode(phone)!!))
        val order = AccountRepository.createOrder("wechat", "vip_month")
        assertTrue(Backend.server.markOrderPaid(order.orderId()))
        assertTrue(AccountRepository.queryOrder(order.orderId()))
    }
}
