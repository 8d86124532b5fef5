/*
 * Checks that a feedback upload with an attached picture, and a single rating screenshot, both
 * reach the backend and are stored there byte for byte. Each upload goes through AccountRepository
 * to the server that Backend started, and stored then finds the folder the server created under
 * this device's id.
 */
package com.common.net

import com.common.TestApp
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedbackUploadTest {

    @Before
    fun setUp() {
        // Reading server first publishes the backend address, so the app started next sends its
        // requests there.
        Backend.server
        TestApp.start()
    }

    // the one folder the backend stored for this device's upload of the kind
    private fun stored(kind: String): File =
        File(Backend.server.feedbackDir(), AccountRepository.getDevice().device_id)
            .listFiles()!!.single { it.name.startsWith("$kind-") }

    @Test
    fun feedbackIsStoredWithItsPicture() = runBlocking {
        val shot = Pictures.dots("shot.png", 3)
        assertTrue(AccountRepository.uploadFeedback(hashMapOf(shot.name to shot), hashMapOf("score" to 0, "biz" to "dissatisfied")))

        // single fails the test if the device folder holds no folder, or more than one, whose name
        // starts with "feedback-".
        val dir = stored("feedback")
        assertTrue(File(dir, "request.json").readText().contains("\"biz\":\"dissatisfied\""))
        assertArrayEquals(shot.readBytes(), File(dir, "shot.png").readBytes())
    }

    @Test
    fun rateScreenshotIsStored() = runBlocking {
        val shot = Pictures.dots("rate.png", 1)
        assertTrue(AccountRepository.uploadFile(shot))

        assertArrayEquals(shot.readBytes(), File(stored("rate"), "rate.png").readBytes())
    }
}
