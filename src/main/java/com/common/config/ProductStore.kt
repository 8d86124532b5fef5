/*
 * Stores the last loaded product list and its price profile in a "product" preferences file of its
 * own, apart from app_config; the setters write in the background with apply, and the getters read
 * on every call.
 */
package com.common.config

import android.content.Context
import android.content.SharedPreferences
import com.common.AppContext

/**
 * The product list (ProductListResponseData JSON) and its price profile from the last load.
 */
object ProductStore {
    private val preferences: SharedPreferences
        get() = AppContext.context.getSharedPreferences("product", Context.MODE_PRIVATE)

    @JvmStatic
    fun setProductData(json: String) {
        preferences.edit().putString("data", json).apply()
    }

    @JvmStatic
    fun getProductData(): String = preferences.getString("data", "")!!

    @JvmStatic
    fun setProfile(profile: String) {
        preferences.edit().putString("profile", profile).apply()
    }

    @JvmStatic
    fun getProfile(): String = preferences.getString("profile", "")!!
}
