/*
 * Gives login, event and preview code settings from AppConfig2's app_config preferences: some keys
 * are its own, and others are delegated to AppConfig2, its nested TimeSync and AccountManager.
 * This is the top-level object, apart from AppConfig2.TimeSync.
 */
package com.common.config

/**
 * The settings the login, event and preview code read; stored with AppConfig2.
 */
object TimeSync {
    @JvmField
    val instance = this

    private val preferences
        get() = AppConfig2.preferences

    // one-tap login first; SMS login when it is not available
    @JvmStatic
    fun isOneTapEnabled(): Boolean = preferences.getBoolean("one_tap", true)

    // event parameters: the app_pay and rate_popup profiles, and the trial state
    @JvmStatic
    fun payChannel(): String = AppConfig2.getAppPayProfile()

    @JvmStatic
    fun payRate(): String = AppConfig2.getRatePopup()

    @JvmStatic
    fun isTrial(): Boolean = AccountManager.isTrial()

    // true = WeChat pay
    @JvmStatic
    fun getLastPayType(): Boolean = AppConfig2.isWechatPay()

    // start of the discount window
    @JvmStatic
    fun getStartTime(): Long = AppConfig2.TimeSync.getSyncTime()

    fun isTranslateGuideShown(): Boolean = preferences.getBoolean("translate_guide", false)

    fun setTranslateGuideShown() = preferences.edit().putBoolean("translate_guide", true).apply()

    fun setFilterClicked(clicked: Boolean) = preferences.edit().putBoolean("filter_clicked", clicked).apply()

    /**
     * Uses crop_tip, a key apart from AppConfig2's cut_tip_shown, so the two tips are tracked
     * separately; true until setCropTipShown.
     */
    fun needShowCropTip(): Boolean = !preferences.getBoolean("crop_tip", false)

    fun setCropTipShown() = preferences.edit().putBoolean("crop_tip", true).apply()
}
