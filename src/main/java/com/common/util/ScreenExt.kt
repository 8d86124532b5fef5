/*
 * Gives Kotlin callers top-level forms of ScreenUtils calls, including an Int.dp extension that
 * returns pixels.
 */
package com.common.util

// Top-level forms of ScreenUtils members
val Int.dp: Int
    get() = ScreenUtils.dp2px(this)

fun getScreenWidth(): Int = ScreenUtils.getScreenWidth()

fun openPrivacyPolicy() = ScreenUtils.openPrivacyPolicy()

fun openUserAgreement() = ScreenUtils.openUserAgreement()
