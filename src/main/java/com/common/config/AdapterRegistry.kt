/*
 * Counts free uses in AppConfig2's preferences: canFreeUse compares the free_uses count with
 * TrialConfig's limit, isFuncFree looks the mode up in the trial data JSON, and consumeFreeUse or
 * its alias register adds one to the count.
 */
package com.common.config

import org.json.JSONObject

/**
 * Free uses for users who are not VIP: offered only while the trial rule allows them and uses are
 * left, and only for the functions the trial_limit config lists ("free_modes").
 */
object AdapterRegistry {
    private const val USED = "free_uses"

    /**
     * With a limit of 3, stored counts 0 to 2 give true and a count of 3 gives false.
     */
    @JvmStatic
    fun canFreeUse(): Boolean =
        TrialConfig.isTrialLimit() && AppConfig2.preferences.getInt(USED, 0) < TrialConfig.getLimitTimes()

    @JvmStatic
    fun isFuncFree(mode: Int): Boolean {
        return try {
            val modes = JSONObject(AppConfig2.getTrialLimitData()).getJSONArray("free_modes")
            (0 until modes.length()).any { modes.getInt(it) == mode }
        } catch (e: Throwable) {
            false
        }
    }

    @JvmStatic
    fun consumeFreeUse(mode: Int) {
        val used = AppConfig2.preferences.getInt(USED, 0)
        AppConfig2.preferences.edit().putInt(USED, used + 1).apply()
    }

    @JvmStatic
    fun register(mode: Int) = consumeFreeUse(mode)
}
