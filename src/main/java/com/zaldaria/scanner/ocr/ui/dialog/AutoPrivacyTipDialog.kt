/*
 * Builds a prompt whose two titles are clickable spans for the user agreement and the privacy
 * policy, then waits for a choice. Agreeing closes the dialog and then calls the optional
 * Callback; refusing only closes it.
 */
package com.zaldaria.scanner.ocr.ui.dialog

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import com.zaldaria.scanner.ocr.databinding.DialogAutoPrivacyTipBinding
import com.common.base.BaseDialog
import com.common.ui.activity.PrivacyPolicySpan
import com.common.ui.activity.UserAgreementSpan

/**
 * Asks to accept the terms before paying: agreeing dismisses, then calls confirm; refusing only
 * dismisses.
 */
class AutoPrivacyTipDialog(val callback: Callback? = null) : BaseDialog() {
    /**
     * The one hook the caller passes to learn that the user agreed.
     */
    interface Callback {
        fun confirm()
    }

    private lateinit var binding: DialogAutoPrivacyTipBinding
    override fun getBindView(): View {
        binding = DialogAutoPrivacyTipBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        val text = SpannableStringBuilder("请阅读并同意")
        appendLink(text, "《用户协议》", UserAgreementSpan())
        text.append("和")
        appendLink(text, "《隐私政策》", PrivacyPolicySpan())
        binding.tvContent.text = text
        // Without LinkMovementMethod the clickable spans would not receive taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The span covers exactly the text just appended: start is the length before appending, and
     * the end is the length after. SPAN_EXCLUSIVE_EXCLUSIVE keeps later appended text, such as the
     * joining word, out of the span.
     */
    private fun appendLink(text: SpannableStringBuilder, link: String, span: Any) {
        val start = text.length
        text.append(link)
        text.setSpan(span, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    override fun initListener() {
        super.initListener()
        binding.run {
            tvDisAgree.setOnClickListener {
                dismiss()
            }
            tvAgree.setOnClickListener {
                dismiss()
                // Runs after dismiss; with a null callback, agreeing behaves like refusing.
                callback?.confirm()
            }
        }
    }
}
