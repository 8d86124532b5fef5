package com.zaldaria.scanner.ocr.jobs

import android.app.Activity
import android.content.Intent
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

// steps the job tests share: run the main looper, follow the screen an activity started
object Flow {
    fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    // runs the main looper, clock moving, until the condition holds (server work runs on other threads)
    fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition() && System.currentTimeMillis() < end) {
            idle(100)
            Thread.sleep(20)
        }
    }

    // a tap; the app's buttons act after their 200 ms press animation
    fun click(view: android.view.View) {
        view.performClick()
        idle(400)
    }

    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
