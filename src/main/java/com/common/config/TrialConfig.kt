/*
 * Stores the remote trial rule in AppConfig2's preferences: an on/off flag and a number of uses,
 * both read by AdapterRegistry.canFreeUse.
 */
package com.common.config

/**
 * The remote config's trial rule: whether free trial uses are offered, and how many.
 */
object TrialConfig {
    @JvmStatic
    fun setTrialLimit(enabled: Boolean) = AppConfig2.preferences.edit().putBoolean("trial_rule_limit", enabled).apply()

    @JvmStatic
    fun isTrialLimit(): Boolean = AppConfig2.preferences.getBoolean("trial_rule_limit", false)

    @JvmStatic
    fun setLimitTimes(times: Int) = AppConfig2.preferences.edit().putInt("trial_rule_times", times).apply()

    /**
     * The default 0 allows no free use even with the rule on, since 0 < 0 is false.
     */
    @JvmStatic
    fun getLimitTimes(): Int = AppConfig2.preferences.getInt("trial_rule_times", 0)
}
