/*
 * Two clickable spans for the agreement line; tapping either one opens the matching policy page
 * through ScreenUtils.
 */
package com.common.ui.activity

import android.text.style.ClickableSpan
import android.view.View
import com.common.util.ScreenUtils

// The links of the login screen's agreement line

class UserAgreementSpan : ClickableSpan() {
    override fun onClick(widget: View) {
        ScreenUtils.openUserAgreement()
    }
}

class PrivacyPolicySpan : ClickableSpan() {
    override fun onClick(widget: View) {
        ScreenUtils.openPrivacyPolicy()
    }
}
