/*
 * Wraps one shared Gson instance for converting objects to and from JSON. instance and parse let
 * Java callers reach the same calls under other names.
 */
package com.common.util

import com.google.gson.Gson

/**
 * JSON through Gson; objects read into maps keep the key order of the text.
 */
object JsonParser {
    @JvmField
    val instance = this

    private val gson = Gson()

    @JvmStatic
    fun toJson(obj: Any?): String = gson.toJson(obj)

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)

    @JvmStatic
    fun <T> parse(json: String?, clazz: Class<T>): T = fromJson(json, clazz)
}
