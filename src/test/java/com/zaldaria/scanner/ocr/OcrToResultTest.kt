package com.zaldaria.scanner.ocr

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.camera.CameraView
import com.common.config.AccountManager
import com.common.net.AccountRepository
import com.common.net.Backend
import com.common.net.Pictures
import com.zaldaria.scanner.ocr.ui.activity.CameraActivity
import com.zaldaria.scanner.ocr.ui.activity.MainActivity
import com.zaldaria.scanner.ocr.ui.activity.PreviewActivity
import com.zaldaria.scanner.ocr.ui.activity.ResultActivity
import com.zaldaria.scanner.ocr.ui.fragment.main.HomeFragment2
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OcrToResultTest {

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun await(what: String, cond: () -> Boolean) {
        val t = System.currentTimeMillis()
        var n = 0
        while (!cond() && n++ < 600) {
            idle(50)
            Thread.sleep(20)
        }
        println("AWAIT $what ${System.currentTimeMillis() - t} ms ${cond()}")
    }

    private fun <T : Activity> open(type: Class<T>, from: Activity): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    // a paid order: only the backend's own test call pays it
    private fun becomeVip() = runBlocking {
        val phone = "13900139111"
        assertTrue(AccountRepository.sendVerificationCode(phone))
        assertTrue(AccountRepository.login(phone, Backend.lastCode(phone)!!))
        val order = AccountRepository.createOrder("wechat", "vip_month")
        assertTrue(Backend.server.markOrderPaid(order.orderId()))
        assertTrue(AccountRepository.queryOrder(order.orderId()))
    }

    @Test
    fun printedTextInAPictureShowsInTheResultScreen() {
        Backend.server
        becomeVip()
        assertTrue(AccountManager.isVip())
        CameraView.setPicture(Pictures.text("letter.png", "Hello scanner", "Total 42").absolutePath)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(500)
        shadowOf(main).clearNextStartedActivities()
        (main.mContent as HomeFragment2).clickFunc(3)
        val camera = open(CameraActivity::class.java, main)
        idle(500)
        val hs = camera.findViewById<ViewGroup>(R.id.horizontalScrollView)
        println("MODE " + com.common.config.AppMode.getMode() + " sx=" + hs.scrollX + " w=" + hs.width + " cw=" + hs.getChildAt(0).width + " screen=" + com.common.util.ScreenUtils.getScreenWidth() + " items=" + camera.findViewById<ViewGroup>(R.id.llTitleContent).childCount)
        // the printed-text chip
        (camera.findViewById<ViewGroup>(R.id.llWordItemContain).getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        camera.findViewById<View>(R.id.ivTakePic).performClick()
        await("1") { !CameraActivity.picAniming && camera.findViewById<TextView>(R.id.tvMultiCount).text.endsWith("(1)") }
        camera.findViewById<View>(R.id.rlMulti).performClick()
        val preview = open(PreviewActivity::class.java, camera)
        idle(2000)
        preview.findViewById<View>(R.id.rlFunc).performClick()
        await("2") { shadowOf(preview).peekNextStartedActivity() != null }
        val result = open(ResultActivity::class.java, preview)
        val text = result.findViewById<TextView>(R.id.tvContent).text.toString()
        println("TEXT $text")
        assertTrue(text, text.contains("Hello scanner"))
    }
}
