/*
 * Drives MainActivity's home tiles for the AR tools and checks where each tap leads: the VIP page
 * for a user who is not VIP, and the engine-specific measuring screens once an account has paid
 * for VIP. Every test builds MainActivity through `main()` and then taps tiles through `tap()`,
 * which reads the next started intent. ArStandIn's flags pick which engine's package the tiles
 * launch. The last test saves a room result and follows it through the files tab to the viewer
 * that opens it. `setUp` and `tearDown` reset ArStandIn and both AR session managers around each
 * test.
 */
package com.zaldaria.scanner.ocr

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.common.config.AccountManager
import com.common.net.AccountRepository
import com.common.net.Backend
import com.common.util.StorageDirs
import com.garvemex.arruler.detail.RoomResultActivity
import com.standin.ar.ArStandIn
import com.zaldaria.scanner.ocr.ui.activity.MainActivity
import com.zaldaria.scanner.ocr.ui.activity.VipActivity2
import com.zaldaria.scanner.ocr.ui.fragment.main.FileFragment
import com.zaldaria.scanner.ocr.ui.fragment.main.HomeFragment2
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

/**
 * The AR tools (ruler 8, area 9, room 14, volume 15) started from MainActivity's home tiles:
 * behind the VIP gate, on the engine the device has; a saved AR room opens from the files tab.
 */
@RunWith(RobolectricTestRunner::class)
class ArToolsFromMainTest {
    /**
     * Home tile func types for the ruler, area, room and volume tools. The second test zips them
     * in this order with the screen names.
     */
    private val tools = listOf(8, 9, 14, 15)

    @Before
    fun setUp() {
        // The value is dropped; the read only makes sure `Backend.server` is touched before each
        // test.
        Backend.server
        ArStandIn.reset()
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    }

    @After
    fun tearDown() {
        // Both engines' session singletons are shut, so a session one test opened is not found by
        // the next.
        com.gp.arruler.session.ArSessionManager.getInstance().destroy()
        com.garvemex.arruler.d.ArSessionManager.getInstance().closeSession()
    }

    /**
     * Advances the main looper's clock by `ms`, running every task posted to come due within that
     * time.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Idles after `setup()` so startup posts run, then clears the recorded starts, so `tap` sees
     * only what a tile starts.
     */
    private fun main(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(500)
        shadowOf(main).clearNextStartedActivities()
        return main
    }

    /**
     * Fails with a cast error if the current content is not the home fragment. Returns null when
     * the tap started nothing.
     */
    private fun tap(main: MainActivity, type: Int): Intent? {
        (main.mContent as HomeFragment2).clickFunc(type)
        idle(300)
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun nonVipUserIsSentToTheVipPageForEachArTool() {
        val main = main()
        for (type in tools) {
            // A null intent gives a null class name here, so a tap that starts nothing fails as
            // well.
            assertEquals(VipActivity2::class.java.name, tap(main, type)?.component?.className)
        }
    }

    @Test
    fun vipUserReachesTheScreensOfTheEngineTheDeviceHas() = runBlocking {
        // The order matters: code sent, login with the code the backend recorded, order created,
        // marked paid on the server, then queried. Only after the query is the account expected to
        // be VIP.
        assertTrue(AccountRepository.sendVerificationCode("13900139021"))
        assertTrue(AccountRepository.login("13900139021", Backend.lastCode("13900139021")!!))
        val order = AccountRepository.createOrder("wechat", "vip_month")
        assertTrue(Backend.server.markOrderPaid(order.orderId()))
        assertTrue(AccountRepository.queryOrder(order.orderId()))
        assertTrue(AccountManager.isVip())

        val main = main()
        val screens = listOf("ArRulerActivity", "ArAreaActivity", "ArAreaRoomActivity", "ArVolumeActivity")
        // Exactly one engine is made available per pass. For example, with "hiar" the room tile
        // (14) must start com.garvemex.arruler.detail.ArAreaRoomActivity.
        for ((engine, pkg) in listOf("arcore" to "com.gp.arruler.detail.", "hiar" to "com.garvemex.arruler.detail.")) {
            ArStandIn.setArCoreAvailable(engine == "arcore")
            ArStandIn.setHiArAvailable(engine == "hiar")
            for ((type, screen) in tools.zip(screens)) {
                val started = tap(main, type)!!
                assertEquals(pkg + screen, started.component!!.className)
                // the screen started runs
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(started.component!!.className) as Class<out Activity>
                // Builds the started screen from its own intent and checks that it did not finish
                // itself during setup.
                assertFalse(Robolectric.buildActivity(cls, started).setup().get().isFinishing)
            }
        }
    }

    @Test
    fun savedArRoomShowsInTheFilesTabAndOpensFromThere() {
        val main = main()
        // The saving screen comes from the com.gp package, while the file list opens the imported
        // com.garvemex RoomResultActivity.
        val result = Intent(main, com.gp.arruler.detail.RoomResultActivity::class.java)
            .putExtra("areaResultString", "6.00").putExtra("areaUnitString", "m²")
        val room = Robolectric.buildActivity(com.gp.arruler.detail.RoomResultActivity::class.java, result).setup().get()
        idle(1000)
        JobSteps.click(room.findViewById(R.id.tv_save))
        idle(500)
        assertTrue(room.isFinishing)
        // the save's broadcast turns Main to the files tab, which lists the plan
        assertTrue(main.mContent is FileFragment)
        val list = main.mContent!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Waits until the list shows exactly one row, the saved plan.
        Backend.await { list.childCount == 1 }
        list.getChildAt(0).performClick()

        val open = shadowOf(main).nextStartedActivity
        assertEquals(RoomResultActivity::class.java.name, open.component!!.className)
        // The path must be the only file in the AR room directory, so the save wrote exactly one.
        assertEquals(StorageDirs.getArRoomDir().listFiles()!!.single().absolutePath, open.getStringExtra("path"))
        assertTrue(open.getBooleanExtra("fromResult", false))
        // Only checks that the viewer gets through setup with that intent without throwing.
        Robolectric.buildActivity(RoomResultActivity::class.java, open).setup()
    }
}
