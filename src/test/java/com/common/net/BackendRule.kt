/*
 * Runs one local backend server for the tests, points the app at it, and lets tests read the
 * server's SMS outbox and wait for asynchronous app work. Tests read server before starting the
 * app, so the server is started and its address is published before the app's first request;
 * lastCode and await then read what those requests leave behind.
 */
package com.common.net

import android.os.Looper
import com.example.backend.BackendServer
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * The replacement backend on 127.0.0.1, with the app pointed at it.
 */
object Backend {
    /**
     * Started once, on first access, with its files in a new temporary folder; every later read
     * reuses the same server.
     */
    private val started: BackendServer by lazy {
        BackendServer(Files.createTempDirectory("backend").toFile()).start(0)
    }

    // each Robolectric sandbox has its own copy of this object: point the app at this one's server
    val server: BackendServer
        get() = started.also { System.setProperty(OkHttpUtil.BACKEND_URL_PROPERTY, it.baseUrl()) }

    // the last login code the SMS outbox holds for the phone
    fun lastCode(phone: String, purpose: String = "login"): String? {
        val outbox: File = server.outbox()
        if (!outbox.exists()) return null
        // A line counts only if it splits on single spaces into exactly four fields, with the
        // phone second, the purpose third and the code fourth. The last such line wins, so a
        // resent code replaces an earlier one; for example "x 13800138001 login 5678" gives 5678.
        return outbox.readLines().map { it.split(" ") }
            .lastOrNull { it.size == 4 && it[1] == phone && it[2] == purpose }?.get(3)
    }

    // runs the main looper until the condition holds (network work runs on other threads); fails if it never does
    fun await(condition: () -> Boolean) {
        // Waits at most 60 seconds. The final idle and assertion turn a timeout into a test
        // failure rather than a quiet return.
        val end = System.currentTimeMillis() + 60000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(condition())
    }
}
