/*
 * Forwards a message to LogUtil.log under its default tag.
 */
package com.common.util

object AppLog {
    @JvmStatic
    fun log(msg: String?) = LogUtil.log(msg)
}
