/*
 * Checks that the free-use check passes before any scan and fails once as many counted scans have
 * been made as the trial limit allows.
 */
package com.common.net

import com.common.TestApp
import com.common.config.TrialConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FreeUseCountTest {

    @Before
    fun setUp() {
        Backend.server
        TestApp.start()
    }

    @Test
    fun freeUsesRunOutAtTheConfiguredLimit() = runBlocking {
        // The trial rule is fetched from the backend before TrialConfig.getLimitTimes is read
        // below. With a limit of 3, for example, three successful scans come before the check that
        // must fail.
        AccountRepository.getConfig("trial_rule")
        val picture = Pictures.dots("free.png", 2)
        assertTrue(CanFreeUseCoroutine().runSuspend())

        repeat(TrialConfig.getLimitTimes()) { assertTrue(AccountRepository.scanCount(picture, "count_pill")) }
        assertFalse(CanFreeUseCoroutine().runSuspend())
    }
}
