/*
 * Taps the feedback screen's labels the way a finger would and checks each does its icon's job:
 * "Add picture" starts a get-content pick and "Close" finishes the activity.
 */
package com.zaldaria.scanner.ocr

import com.common.ui.activity.FeedbackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A word that labels an icon lies in the icon's tap target: a tap on the word does what the icon does. */
@RunWith(RobolectricTestRunner::class)
class IconWordTapTest {

    @Test
    fun feedbackWordsActAsTheirIcons() {
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // The 500 ms lets the screen lay out, since tapWord aims at the label's drawn position.
        JobSteps.idle(500)
        JobSteps.tapWord(feedback.window.decorView, "Add picture")
        assertEquals(android.content.Intent.ACTION_GET_CONTENT, shadowOf(feedback).nextStartedActivity?.action)
        JobSteps.tapWord(feedback.window.decorView, "Close")
        assertTrue(feedback.isFinishing)
    }
}
