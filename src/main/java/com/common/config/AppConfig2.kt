/*
 * Wraps the "app_config" preferences file in typed getters and setters that read or write one key
 * on every call, so only the height typed in before save is held in memory. The nested TimeSync
 * object groups the discount-window time, rating, camera, prompt and consent flags over the same
 * file. TrialConfig, AdapterRegistry and the top-level TimeSync object reach that file through the
 * internal preferences property.
 */
package com.common.config

import android.content.Context
import android.content.SharedPreferences
import com.common.AppContext
import org.json.JSONObject

/**
 * Stored settings: what the remote config modules set, the camera and measuring settings, and
 * the flags of prompts already shown.
 */
object AppConfig2 {
    /**
     * Lets Java callers reach the members through a field; it is the object itself.
     */
    @JvmField
    val instance = this

    /**
     * Points at the nested AppConfig2.TimeSync, not at the top-level com.common.config.TimeSync
     * object of the same name.
     */
    @JvmField
    val timeSync = TimeSync

    /**
     * Returned by getMaxSide, getImageMaxSize and the nested getMaxSide and getMaxSize alike, so
     * changing it changes all of them.
     */
    private const val MAX_SIDE = 2000

    /**
     * Fetched from AppContext.context on each access, so AppContext must be set up before any
     * setting is read; the platform hands back the same instance for the same file name.
     */
    internal val preferences: SharedPreferences
        get() = AppContext.context.getSharedPreferences("app_config", Context.MODE_PRIVATE)

    private fun put(key: String, value: String) = preferences.edit().putString(key, value).apply()
    private fun put(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()
    private fun string(key: String) = preferences.getString(key, "")!!
    private fun flag(key: String, default: Boolean = false) = preferences.getBoolean(key, default)

    // remote config: setting_page, rate_popup, trial_limit, app_pay, account
    @JvmStatic
    fun setSettingPageHide(hide: Boolean) = put("setting_page_hide", hide)

    @JvmStatic
    fun setSettingPage(profile: String) = put("setting_page", profile)

    @JvmStatic
    fun setRatePopup(profile: String) = put("rate_popup", profile)

    @JvmStatic
    fun getRatePopup(): String = string("rate_popup")

    @JvmStatic
    fun setRateData(json: String) = put("rate_data", json)

    @JvmStatic
    fun setTrialLimit(profile: String) = put("trial_limit", profile)

    @JvmStatic
    fun setTrialLimitData(json: String) = put("trial_limit_data", json)

    /**
     * AdapterRegistry.isFuncFree parses this for its free_modes array; until setTrialLimitData has
     * run, that parsing fails and no function counts as free.
     */
    @JvmStatic
    fun getTrialLimitData(): String = string("trial_limit_data")

    @JvmStatic
    fun setWechatPay(wechat: Boolean) = put("wechat_pay", wechat)

    /**
     * Also behind the nested isWxPayPreferred and isWxPayDefault and the top-level
     * TimeSync.getLastPayType; false until setWechatPay(true).
     */
    @JvmStatic
    fun isWechatPay(): Boolean = flag("wechat_pay")

    @JvmStatic
    fun setAppPayProfile(profile: String) = put("app_pay", profile)

    @JvmStatic
    fun getAppPayProfile(): String = string("app_pay")

    @JvmStatic
    fun setAppApiKey(key: String) = put("app_api_key", key)

    @JvmStatic
    fun getAppApiKey(): String = string("app_api_key")

    @JvmStatic
    fun setAppSecretKey(key: String) = put("app_secret_key", key)

    @JvmStatic
    fun getAppSecretKey(): String = string("app_secret_key")

    // pictures are decoded to at most this many pixels on the side asked for
    @JvmStatic
    fun getMaxSide(): Int = MAX_SIDE

    @JvmStatic
    fun getImageMaxSize(): Int = MAX_SIDE

    // the user's height in cm for the height and area measuring; 0 = not entered
    private var heightInput = 0

    /**
     * Only keeps the value in memory; save() must follow, or the height is lost with the process
     * and getPhoneHeight still reads the old stored value.
     */
    @JvmStatic
    fun setHeightInput(height: Int) {
        heightInput = height
    }

    /**
     * Stores whatever heightInput holds; without an earlier setHeightInput in this process that is
     * 0, which makes shouldShowHeightDialog true again.
     */
    @JvmStatic
    fun save() = preferences.edit().putInt("phone_height", heightInput).apply()

    @JvmStatic
    fun getPhoneHeight(): Int = preferences.getInt("phone_height", 0)

    /**
     * Zero and negative heights both count as not entered.
     */
    @JvmStatic
    fun shouldShowHeightDialog(): Boolean = getPhoneHeight() <= 0

    // the scan-count guide, until the user ticks "don't show again"
    @JvmStatic
    fun isGuideEnabled(): Boolean = flag("count_guide", true)

    /**
     * Writes the same count_guide key that isGuideEnabled reads, so passing false hides the guide
     * from then on.
     */
    @JvmStatic
    fun setTickEnabled(enabled: Boolean) = put("count_guide", enabled)

    @JvmStatic
    fun shouldShowCutTip(): Boolean = !flag("cut_tip_shown")

    @JvmStatic
    fun markCutTipShown() = put("cut_tip_shown", true)

    @JvmStatic
    fun markCouponShown(shown: Boolean) = put("coupon_shown", shown)

    @JvmStatic
    fun getSyncTime(): Long = TimeSync.getSyncTime()

    /**
     * The codes of the stored products (primaries and discounts).
     */
    @JvmStatic
    fun getAllSubscribeProductId(): List<String> {
        // Codes come out with all primaries first, then all discounts; a list absent from the JSON
        // is skipped.
        val codes = ArrayList<String>()
        try {
            // Unparsable product data throws here, and the method returns the list as it stands,
            // with no codes.
            val data = JSONObject(ProductStore.getProductData())
            for (list in arrayOf("primaries", "discounts")) {
                val array = data.optJSONArray(list) ?: continue
                for (i in 0 until array.length()) {
                    // An entry without a code throws and ends both loops, but the codes added
                    // before it are kept: primaries [{code:a},{}] with discounts [{code:b}] give
                    // [a].
                    codes.add(array.getJSONObject(i).getString("code"))
                }
            }
        } catch (e: Throwable) {
        }
        return codes
    }

    // test paper: the last grade, semester and subject chosen
    // until a paper is saved, the first choice of each save-paper list (the dialog splits "grade/semester")
    fun getGrade(): String = preferences.getString("grade", "一年级")!!
    fun setGrade(value: String) = put("grade", value)
    fun getSemester(): String = preferences.getString("semester", "上学期")!!
    fun setSemester(value: String) = put("semester", value)
    fun getSubject(): String = preferences.getString("subject", "语文")!!
    fun setSubject(value: String) = put("subject", value)

    object TimeSync {
        // start of the discount window (ms); -1 = not started
        @JvmStatic
        fun getSyncTime(): Long = preferences.getLong("sync_time", -1)

        @JvmStatic
        fun getSyncedBaseTime(): Long = getSyncTime()

        @JvmStatic
        fun lastSync(): Long = getSyncTime()

        @JvmStatic
        fun lastSyncTime(): Long = getSyncTime()

        // Each call restarts the window at the current wall-clock time: called at 1000 ms,
        // getSyncTime then returns 1000 until the next call. sync and syncTime do the same.
        @JvmStatic
        fun resetSyncTime() = preferences.edit().putLong("sync_time", System.currentTimeMillis()).apply()

        @JvmStatic
        fun sync() = resetSyncTime()

        @JvmStatic
        fun syncTime() = resetSyncTime()

        // the pay method offered first
        @JvmStatic
        fun isWxPayPreferred(): Boolean = isWechatPay()

        @JvmStatic
        fun isWxPayDefault(): Boolean = isWechatPay()

        // the rate_popup config data: show_rate, show_user, show_limit, show_interval, show_day
        @JvmStatic
        fun getRateConfig(): String = string("rate_data")

        @JvmStatic
        fun isRated(): Boolean = flag("rated")

        @JvmStatic
        fun setRated(rated: Boolean) = put("rated", rated)

        // camera
        @JvmStatic
        var isGridLine: Boolean
            get() = flag("grid_line")
            set(value) = put("grid_line", value)

        // Unlike the other camera flags, sample defaults to true.
        @JvmStatic
        var isSample: Boolean
            get() = flag("sample", true)
            set(value) = put("sample", value)

        @JvmStatic
        var isRotate: Boolean
            get() = flag("rotate")
            set(value) = put("rotate", value)

        @JvmStatic
        fun isGridLineOn(): Boolean = isGridLine

        @JvmStatic
        fun isSampleEnabled(): Boolean = isSample

        @JvmStatic
        fun isAutoCapture(): Boolean = flag("auto_capture")

        @JvmStatic
        fun setAutoCapture(auto: Boolean) = put("auto_capture", auto)

        @JvmStatic
        fun getMaxSide(): Int = MAX_SIDE

        @JvmStatic
        fun getMaxSize(): Int = MAX_SIDE

        @JvmStatic
        fun getJpegQuality(): Int = MAX_SIDE

        // measuring
        @JvmStatic
        fun isHeightMissing(): Boolean = shouldShowHeightDialog()

        // The AppConfig2 qualifier is needed: inside this object a bare getPhoneHeight() would
        // call this same method and recurse without end.
        @JvmStatic
        fun getPhoneHeight(): Int = AppConfig2.getPhoneHeight()

        // the coupon dialog on the home screen, for users who are not VIP
        @JvmStatic
        fun canShowRedDialog(): Boolean = !AccountManager.isVip()

        // Reads the coupon_shown key that the outer markCouponShown writes; canShowRedDialog looks
        // only at VIP state, not at this flag.
        @JvmStatic
        fun isRedDialogShown(): Boolean = flag("coupon_shown")

        // Adds one to a stored count that starts at 0, so three denials leave 3.
        @JvmStatic
        fun onPermissionDenied() =
            preferences.edit().putInt("permission_denied", preferences.getInt("permission_denied", 0) + 1).apply()

        @JvmStatic
        fun isPrintClicked(): Boolean = flag("print_clicked")

        @JvmStatic
        fun markPrintClicked() = put("print_clicked", true)

        @JvmStatic
        fun isGridShow(): Boolean = flag("grid_show")

        @JvmStatic
        fun setGridShow(show: Boolean) = put("grid_show", show)

        @JvmStatic
        fun isTipClosed(): Boolean = flag("tip_closed")

        @JvmStatic
        fun markTipClosed() = put("tip_closed", true)

        // the guide pages of the first start
        @JvmStatic
        fun shouldShowGuide(): Boolean = flag("show_guide", true)

        @JvmStatic
        fun setShouldShowGuide(show: Boolean) = put("show_guide", show)

        @JvmStatic
        fun isPrivacyAgreed(): Boolean = flag("privacy_agreed")

        @JvmStatic
        fun setPrivacyAgreed() = put("privacy_agreed", true)

        // the first-discount offer, until the user closes it
        @JvmStatic
        fun setDiscountClosed(closed: Boolean) = put("discount_closed", closed)

        // True until setDiscountClosed(true); passing false later shows the offer again.
        @JvmStatic
        fun shouldShowFirstDiscount(): Boolean = !flag("discount_closed")
    }
}
