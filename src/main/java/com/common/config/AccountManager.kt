/*
 * Stores account state in the account preferences file, which is looked up again on every access,
 * so AppContext.context must be set before any call. Writes use apply, so readers in this process
 * see them at once and they reach disk later. Several methods are aliases of one another, and
 * @JvmStatic lets Java call every method without INSTANCE.
 */
package com.common.config

import android.content.Context
import android.content.SharedPreferences
import com.common.AppContext

/**
 * The signed-in account as the server last reported it: login flag, identity, and the VIP and
 * trial expiry times. VIP and trial count only while their stored expiry lies ahead.
 */
object AccountManager {
    private val preferences: SharedPreferences
        get() = AppContext.context.getSharedPreferences("account", Context.MODE_PRIVATE)

    @JvmStatic
    fun isLoggedIn(): Boolean = preferences.getBoolean("login", false)

    @JvmStatic
    fun isLogin(): Boolean = isLoggedIn()

    /**
     * Logging in or out only flips this flag; identity and expiry stay until setUser, setStatus or
     * clear changes them.
     */
    @JvmStatic
    fun setLoggedIn(login: Boolean) = preferences.edit().putBoolean("login", login).apply()

    @JvmStatic
    fun getVipExpireTime(): Long = preferences.getLong("vip_expire", 0)

    /**
     * For example, an expiry of 1,800,000 ms counts only while the clock reads less. The default 0
     * never lies ahead, so no stored value means not VIP.
     */
    @JvmStatic
    fun isVip(): Boolean = getVipExpireTime() > System.currentTimeMillis()

    @JvmStatic
    fun getTrialExpireTime(): Long = preferences.getLong("trial_expire", 0)

    @JvmStatic
    fun isTrial(): Boolean = getTrialExpireTime() > System.currentTimeMillis()

    /**
     * Stores the expiry times from the server's status list (0 = none).
     */
    @JvmStatic
    fun setStatus(vipExpire: Long, trialExpire: Long) =
        preferences.edit().putLong("vip_expire", vipExpire).putLong("trial_expire", trialExpire).apply()

    @JvmStatic
    fun setUser(account: String, nickname: String, phone: String) =
        preferences.edit().putString("account", account).putString("nickname", nickname)
            .putString("phone", phone).apply()

    /**
     * With a non-null default, a missing key returns the empty string, so !! holds.
     */
    @JvmStatic
    fun getAccount(): String = preferences.getString("account", "")!!

    @JvmStatic
    fun getAccountName(): String = getAccount()

    @JvmStatic
    fun getNickname(): String = preferences.getString("nickname", "")!!

    // "86-13812345678"; empty when no phone is bound
    @JvmStatic
    fun getUserPhone(): String = preferences.getString("phone", "")!!

    /**
     * Bound means a non-empty stored phone, so setUser with an empty phone makes this false.
     */
    @JvmStatic
    fun isPhoneBound(): Boolean = getUserPhone().isNotEmpty()

    // the product code of the last paid order
    @JvmStatic
    fun setLastBuyCode(code: String) = preferences.edit().putString("last_buy_code", code).apply()

    @JvmStatic
    fun getLastBuyVipCode(): String = preferences.getString("last_buy_code", "")!!

    // the name of the product being bought
    @JvmStatic
    fun recordProduct(name: String) = preferences.edit().putString("vip_name", name).apply()

    @JvmStatic
    fun saveVipName(name: String) = recordProduct(name)

    @JvmStatic
    fun setVipProductName(name: String) = recordProduct(name)

    /**
     * Forgets the account: login, identity, VIP and trial.
     */
    @JvmStatic
    fun clear() = preferences.edit().clear().apply()
}
