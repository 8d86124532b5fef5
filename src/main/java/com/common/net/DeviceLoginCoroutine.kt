/*
 * Refreshes the device account only when no user is logged in.
 */
package com.common.net

import com.common.config.AccountManager

class DeviceLoginCoroutine() {

    suspend fun runSuspend() {
        if (!AccountManager.isLoggedIn()) {
            AccountRepository.instance.refreshDevice()
        }
    }
}
