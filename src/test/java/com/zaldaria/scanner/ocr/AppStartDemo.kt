/*
 * Starts a local BackendServer and points the app's HTTP layer at it through a system property. It
 * then walks the launch path under Robolectric: SplashActivity with its privacy dialog and guide,
 * then MainActivity across its four tabs. shot renders each reached screen into a PNG with native
 * graphics, and follow picks the MainActivity intent out of those the splash started. The server
 * is stopped in a finally block, so a failing step still shuts it down.
 */
package com.zaldaria.scanner.ocr

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.common.config.AppConfig2
import com.common.net.OkHttpUtil
import com.example.backend.BackendServer
import com.zaldaria.scanner.ocr.ui.activity.MainActivity
import com.zaldaria.scanner.ocr.ui.activity.SplashActivity
import com.zaldaria.scanner.ocr.ui.dialog.PrivacyDialog
import java.io.File
import java.io.FileOutputStream
import java.nio.file.Files
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (not a test: surefire runs it only when named, `-Dtest=AppStartDemo`): the
 * app starts as Android starts it (the manifest's App, then the launcher SplashActivity: guide
 * and privacy consent, then MainActivity with its tabs) against the replacement server on
 * 127.0.0.1; it prints each screen reached and saves screenshots under target/app-start/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStartDemo {
    /**
     * A path relative to the working directory; start creates it before the first shot.
     */
    private val out = File("target/app-start")

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun shot(activity: Activity, name: String) {
        val root = activity.window.decorView
        // The bitmap takes the decor view's laid-out size: with w360dp-h640dp-xhdpi (2 px per dp)
        // that is 720 by 1280 px. A view not yet laid out would have zero size and make
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        // dialogs have windows of their own: drawn over the screen, centred
        val dialogs = (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
            .filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }
        // Only DialogFragments of a FragmentActivity are found; other activities give an empty
        // list, and fragments whose dialog or window is null are skipped.
        for (d in dialogs) {
            canvas.save()
            // For example, a 600 px wide dialog on the 720 px screen is shifted (720 - 600) / 2 =
            // 60 px to the right.
            canvas.translate((root.width - d.width) / 2f, (root.height - d.height) / 2f)
            d.draw(canvas)
            canvas.restore()
        }
        val file = File(out, "$name.png")
        // PNG is lossless, so the quality argument of 100 has no effect on the file.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${activity.javaClass.simpleName} ($name) -> ${file.path}")
    }

    // the activity the given one started last, brought up as Android would
    private fun follow(from: Activity, cls: Class<out Activity>): Activity {
        var intent: Intent? = shadowOf(from).nextStartedActivity
        // Every started intent for another class is printed and consumed; if none matches, intent
        // ends up null and the activity is built from that.
        while (intent != null && intent.component?.className != cls.name) {
            println("  (also started: ${intent.component?.shortClassName})")
            intent = shadowOf(from).nextStartedActivity
        }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun start() {
        out.mkdirs()
        // The server's data lives in a fresh temporary directory, so each run starts without
        // stored state from an earlier one.
        val server = BackendServer(Files.createTempDirectory("backend").toFile()).start(0)
        // The property is set before SplashActivity is built, so the app's first requests already
        // go to this server.
        System.setProperty(OkHttpUtil.BACKEND_URL_PROPERTY, server.baseUrl())
        println("backend: ${server.baseUrl()}")
        println("application: ${RuntimeEnvironment.getApplication().javaClass.name}")
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            idle(500)
            shot(splash, "1-splash-privacy")
            // single() fails unless exactly one PrivacyDialog is attached to the splash.
            splash.supportFragmentManager.fragments.filterIsInstance<PrivacyDialog>().single()
                .requireView().findViewById<View>(R.id.rlAgree).performClick()
            idle(3000)
            println("privacy agreed: ${AppConfig2.TimeSync.isPrivacyAgreed()}")
            shot(splash, "2-splash-guide")
            splash.findViewById<View>(R.id.tvConfirm).performClick()

            val main = follow(splash, MainActivity::class.java) as MainActivity
            idle(1000)
            val tabs = listOf(R.id.rlHome to "home", R.id.rlFunc to "func", R.id.rlFile to "file", R.id.rlMe to "me")
            // Shots are numbered from 3, after the two splash shots: 3-main-home through
            // 6-main-me.
            for ((i, tab) in tabs.withIndex()) {
                main.findViewById<View>(tab.first).performClick()
                idle(1000)
                shot(main, "${3 + i}-main-${tab.second}")
            }
            main.findViewById<View>(R.id.rlHome).performClick()
            idle(500)
            println("reached: MainActivity, tab ${main.mContent?.javaClass?.simpleName}")
            // peek only reports the intent and leaves it queued.
            val next = shadowOf(main).peekNextStartedActivity()
            if (next != null) println("MainActivity started for this non-VIP user: ${next.component?.shortClassName}")
        } finally {
            server.stop()
        }
    }
}
