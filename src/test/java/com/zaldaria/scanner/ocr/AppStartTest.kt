package com.zaldaria.scanner.ocr

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.common.config.AccountManager
import com.common.config.AppConfig2
import com.common.dialog.ApplyPermissionDialog
import com.common.net.AccountRepository
import com.common.net.Backend
import com.common.util.StorageDirs
import com.zaldaria.scanner.ocr.pay.PayStatus
import com.zaldaria.scanner.ocr.ui.activity.MainActivity
import com.zaldaria.scanner.ocr.ui.activity.MapResultActivity
import com.zaldaria.scanner.ocr.ui.activity.SplashActivity
import com.zaldaria.scanner.ocr.ui.activity.VipFirstActivity
import com.zaldaria.scanner.ocr.ui.dialog.MainRedDialog
import com.zaldaria.scanner.ocr.ui.dialog.PrivacyDialog
import com.zaldaria.scanner.ocr.ui.dialog.RateDialog
import com.zaldaria.scanner.ocr.ui.dialog.RateNextDialog
import com.zaldaria.scanner.ocr.ui.fragment.main.FileFragment
import com.zaldaria.scanner.ocr.ui.fragment.main.FuncFragment
import com.zaldaria.scanner.ocr.ui.fragment.main.HomeFragment2
import com.zaldaria.scanner.ocr.ui.fragment.main.MeFragment
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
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

/**
 * The start of the app: the manifest's App, the launcher SplashActivity, MainActivity with its
 * tabs, and the VIP page a non-VIP user is sent to.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun nextStarted(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun firstRunShowsGuideAndPrivacyDialogThenMain() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle(100)
        val privacy = splash.supportFragmentManager.fragments.filterIsInstance<PrivacyDialog>().single()
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.rlFirst).visibility)
        // the guide page's texts are in sight with the picture as the code sizes it
        val page = splash.findViewById<View>(R.id.viewPager)
        for (id in listOf(R.id.tv2, R.id.tv3)) {
            val text = page.findViewById<View>(id)
            assertTrue(text.isShown && text.height > 0)
        }

        JobSteps.click(privacy.requireView().findViewById(R.id.rlAgree))
        idle(3000)
        assertTrue(AppConfig2.TimeSync.isPrivacyAgreed())

        splash.findViewById<View>(R.id.tvConfirm).performClick()
        assertEquals(MainActivity::class.java.name, nextStarted(splash).component!!.className)
        assertFalse(AppConfig2.TimeSync.shouldShowGuide())
    }

    @Test
    fun laterRunGoesFromSplashAdToMain() {
        AppConfig2.TimeSync.setPrivacyAgreed()
        AppConfig2.TimeSync.setShouldShowGuide(false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle(1000)
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.rlSecond).visibility)
        // the ad is shown: Main waits for its close
        idle(3000)
        assertEquals(null, shadowOf(splash).peekNextStartedActivity())

        val close = ArrayList<View>()
        splash.findViewById<View>(R.id.layout_ad).findViewsWithText(close, "close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        close.single().performClick()
        idle(100)
        assertEquals(MainActivity::class.java.name, nextStarted(splash).component!!.className)
    }

    @Test
    fun eachTabOpensAndTheFileTabListsASavedRecord() {
        val record = File(StorageDirs.getMapDir(), "田地.jpeg")
        record.writeBytes(byteArrayOf(1, 2, 3))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(500)
        assertTrue(main.mContent is HomeFragment2)

        val tabs = listOf(R.id.rlFunc to FuncFragment::class.java, R.id.rlFile to FileFragment::class.java,
            R.id.rlMe to MeFragment::class.java, R.id.rlHome to HomeFragment2::class.java)
        for ((tab, fragment) in tabs) {
            main.findViewById<View>(tab).performClick()
            idle(500)
            assertTrue(fragment.isInstance(main.mContent))
            assertTrue(main.mContent!!.isVisible)
        }

        main.findViewById<View>(R.id.rlFile).performClick()
        val list = main.mContent!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        Backend.await { list.childCount == 1 }
        shadowOf(main).clearNextStartedActivities()
        list.getChildAt(0).performClick()
        val result = nextStarted(main)
        assertEquals(MapResultActivity::class.java.name, result.component!!.className)
        assertEquals(record.absolutePath, result.getStringExtra("path"))
    }

    @Test
    fun homeTileAsksForPermissionsThenOpensItsFunction() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(500)
        shadowOf(main).clearNextStartedActivities()
        (main.mContent as HomeFragment2).clickFunc(1)
        idle(500)
        assertEquals(1, main.funcType)
        assertTrue(main.supportFragmentManager.fragments.any { it is ApplyPermissionDialog })

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        main.onRequestPermissionsResult(1, arrayOf(), intArrayOf())
        val camera = nextStarted(main)
        assertEquals("com.zaldaria.scanner.ocr.ui.activity.CameraActivity", camera.component!!.className)
        assertEquals(1, camera.getIntExtra("type", 0))
    }

    @Test
    fun nonVipUserIsSentToTheVipPageWhichStaysUnpaid() {
        Backend.server
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val vipIntent = nextStarted(main)
        assertEquals(VipFirstActivity::class.java.name, vipIntent.component!!.className)
        assertTrue(vipIntent.getBooleanExtra("isGuide", false))

        val vip = Robolectric.buildActivity(VipFirstActivity::class.java, vipIntent).setup().get()
        // the products come from the server
        Backend.await { vip.findViewById<TextView>(R.id.tvBuyTxt).text.isNotEmpty() }
        // the one offer, lifetime use, takes WeChat only
        assertEquals("终身使用", vip.findViewById<TextView>(R.id.tvBuyTxt).text)
        JobSteps.click(vip.findViewById(R.id.llWx))
        // the agreement starts unticked, as the code starts; a tap on its word ticks it
        val tick = vip.findViewById<ImageView>(R.id.ivTick)
        assertEquals(R.drawable.period_choose_btn_popup_default, shadowOf(tick.drawable).createdFromResId)
        JobSteps.tapWord(vip.window.decorView, "I agree to the")
        assertEquals(R.drawable.period_choose_btn_popup_press, shadowOf(tick.drawable).createdFromResId)
        JobSteps.click(vip.findViewById(R.id.rlBuy))
        Backend.await { PayStatus.orderId != null }

        // the order is for the lifetime offer the page names; WeChat never answers
        assertEquals(AccountRepository.getProduct("vip_lifetime_discount").price.toString(), PayStatus.price)
        assertFalse(AccountManager.isVip())
        assertFalse(vip.isFinishing)
    }

    @Test
    fun signedInNonVipUserBackFromTheVipPageKeepsTheCouponDialog() {
        Backend.server
        signIn("13900160001")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        backFromTheVipPage(main)

        val red = theOneCouponDialog(main.get())
        val coupon = red.requireView().findViewById<android.view.ViewGroup>(R.id.llCoupon)
        val offer = AccountRepository.getProduct("vip_lifetime_discount")
        // the money sign and one picture a figure
        assertEquals(1 + offer.coupon_price!!.length, (0 until coupon.childCount).count { coupon.getChildAt(it).isShown })
        assertEquals(R.drawable.money_b, shadowOf((coupon.getChildAt(0) as ImageView).drawable).createdFromResId)
        assertTrue(red.requireView().findViewById<TextView>(R.id.tvDesc).text.contains(offer.coupon_price!!))
    }

    @Test
    fun guestSignedInUnderTheLoginScreenGetsOneCouponDialogBackOnMain() {
        Backend.server
        assertFalse(AccountManager.isLogin())
        // each resume of a guest's Main starts a loop that waits for a sign-in
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        backFromTheVipPage(main)
        // the login screen covers Main, and the user signs in there
        main.pause().stop()
        signIn("13900160002")
        val loginTip = main.get().findViewById<View>(R.id.ivLoginTip)
        JobSteps.await { loginTip.visibility == View.GONE }
        // past the loops' coupon delay: nothing is shown on the stopped Main
        idle(2000)
        // back on Main, which is resumed again at once: its two coupon shows come due together
        main.restart().resume().pause().resume()

        theOneCouponDialog(main.get())
    }

    @Test
    fun guestsMainShowsTheTabItIsSentToAndKeepsTheTabTheGuestSignsInFrom() {
        Backend.server
        assertFalse(AccountManager.isLogin())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        JobSteps.click(main.get().findViewById(R.id.rlMe))
        idle(500)
        // a result screen sends the guest to the files tab
        shadowOf(main.get()).clearNextStartedActivities()
        MainActivity.show(3)
        main.pause().newIntent(nextStarted(main.get())).resume()
        idle(500)
        assertTrue(main.get().mContent is FileFragment)
        // the guest signs in from the me tab, and stays there
        JobSteps.click(main.get().findViewById(R.id.rlMe))
        signIn("13900160003")
        val loginTip = main.get().findViewById<View>(R.id.ivLoginTip)
        JobSteps.await { loginTip.visibility == View.GONE }
        idle(500)
        assertTrue(main.get().mContent is MeFragment)
    }

    @Test
    fun aRatingAskedOfAMainLeftAtOnceShowsOnReturnAndTwoReleasesOnTheStarsRateOnce() {
        Backend.server
        JobSteps.becomeVip()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(500)
        shadowOf(main.get()).clearNextStartedActivities()
        MainActivity.show(1, true)
        main.pause().newIntent(nextStarted(main.get())).resume()
        // Main's resume, past its account calls, takes the request (its flag) and shows the rating in half a second
        val asked = MainActivity::class.java.getDeclaredField("showRate").apply { isAccessible = true }
        Backend.await { asked.get(main.get()) == false }
        // the user leaves Main before then, and comes back
        main.pause().stop()
        idle(1000)
        main.restart().resume()
        JobSteps.await { main.get().supportFragmentManager.fragments.any { it is RateDialog } }
        val rate = main.get().supportFragmentManager.fragments.filterIsInstance<RateDialog>().single()
        // five stars released twice within the second the dialog waits
        val stars = rate.requireView().findViewById<View>(R.id.llRate)
        repeat(2) {
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, stars.width - 1f, 1f, 0))
            }
            idle(200)
        }
        idle(1500)
        assertEquals(1, main.get().supportFragmentManager.fragments.filterIsInstance<RateNextDialog>().size)
        assertFalse(rate.isAdded)
    }

    // the VIP first page Main opens starts the offer window; the user leaves it for Main
    private fun backFromTheVipPage(main: ActivityController<MainActivity>) {
        val vip = Robolectric.buildActivity(VipFirstActivity::class.java, nextStarted(main.get())).setup().get()
        Backend.await { vip.findViewById<TextView>(R.id.tvBuyTxt).text.isNotEmpty() }
        vip.finish()
        main.pause().resume()
    }

    private fun signIn(phone: String) = runBlocking {
        assertTrue(AccountRepository.sendVerificationCode(phone))
        assertTrue(AccountRepository.login(phone, Backend.lastCode(phone)!!))
    }

    // the coupon dialog Main shows, after any later show would have come: one, and showing
    private fun theOneCouponDialog(main: MainActivity): MainRedDialog {
        JobSteps.await { AppConfig2.TimeSync.isRedDialogShown() }
        idle(2000)
        val red = main.supportFragmentManager.fragments.filterIsInstance<MainRedDialog>().single()
        assertTrue(red.dialog!!.isShowing)
        return red
    }
}
