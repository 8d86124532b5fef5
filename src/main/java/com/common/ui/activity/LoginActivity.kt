/*
 * Runs a phone-number and SMS-code sign-in screen. Tapping the send-code button requires the
 * agreement toggle (isCheck) and a valid phone number, then calls
 * AccountRepository.sendVerificationCode in a coroutine. On success, showCodeUI swaps to the code
 * panel and starts a 60-tick countdown on the handler, which returns to the phone panel when it
 * runs out. A hidden code field mirrors its text into four digit views; at four or more characters
 * it validates and calls AccountRepository.login, and the activity finishes on success.
 */
package com.common.ui.activity

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import com.common.AppContext
import com.common.R
import com.common.base.MyBaseActivity
import com.common.databinding.ActivityLoginBinding
import com.common.dialog.ProcessDialog
import com.common.net.AccountRepository
import com.common.util.MyEvent
import com.common.util.ScreenUtils
import com.common.util.ToastUtils
import kotlinx.coroutines.launch

/**
 * binding is lateinit and assigned only in getBindView, so every member that touches it relies on
 * that call having already happened.
 */
class LoginActivity : MyBaseActivity() {

    private lateinit var binding: ActivityLoginBinding
    /**
     * Starts false, so the user must tap the agreement row before any code can be sent.
     */
    private var isCheck = false
    /**
     * Written by showCodeUI and decremented by the handler on each tick; it is shared countdown
     * state.
     */
    var second = 0

    // Counts the resend timer down once per second, then returns to the phone input
    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        // Traced from second = 60: the first tick shows "60s后重试" and leaves 59, and each tick
        // reschedules itself one second later. After "1s" is shown, second is 0, so the next tick
        // calls closeCodeUI and the phone panel returns even if a code is half typed.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (second > 0) {
                binding.tvTime.text = "${second}s后重试"
                second--
                binding.tvTime.setTextColor(Color.parseColor("#717171"))
                sendEmptyMessageDelayed(0, 1000)
            } else {
                closeCodeUI()
            }
        }
    }

    override fun getBindView(): View {
        // Stores the binding before returning its root, so later calls in the base class flow can
        // use it.
        binding = ActivityLoginBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()

        MyEvent.trackEvent("app_phone_sign_in_page_show")

        var et_phone = binding.etPhone
        // Opens the keyboard on the phone field as soon as the screen is built.
        ScreenUtils.showKeyboard(et_phone)

        initPrivacy()

        binding.tv1.text = "欢迎来到" + AppContext.appName()
    }

    override fun initListener() {
        super.initListener()
        // Each tap flips the flag and swaps the tick icon to match.
        binding.llAgree.setOnClickListener {
            isCheck = !isCheck
            if (isCheck) {
                binding.ivTick.setImageResource(R.drawable.ic_tick_checked)
            } else {
                binding.ivTick.setImageResource(R.drawable.ic_tick_unchecked)
            }
        }

        // Checks run in order: agreement first, then phone format, and only then is a request
        // sent.
        binding.tvCode.setOnClickListener {
            if (isCheck) {
                val phone = binding.etPhone.text.toString().trim()
                if (ScreenUtils.validator.isValidPhone(phone)) {
                    MyEvent.trackEvent("app_user_input_phone_number")
                    MyEvent.trackEvent("app_user_click_code_send")
                    ProcessDialog.show(this, getString(R.string.sending_code))
                    // The progress dialog is closed once the suspend call returns, before the
                    // result is checked.
                    launch {
                        val isSendSuc = AccountRepository.sendVerificationCode(phone)
                        ProcessDialog.close()
                        if (isSendSuc) {
                            ToastUtils.show(getString(R.string.code_sent))
                            showCodeUI()
                        } else {
                            ToastUtils.show(getString(R.string.code_send_failed))
                        }
                    }
                } else {
                    ToastUtils.show(getString(R.string.phone_error))
                }
            } else {
                ToastUtils.show(getString(R.string.agree_privacy_tip))

                // Shake the agreement row to point the user at it
                val valueAnimator = ValueAnimator
                    .ofInt(0, ScreenUtils.dp2px(20), 0)
                    .setDuration(200)
                valueAnimator.repeatCount = 2
                valueAnimator.repeatMode = ValueAnimator.RESTART
                valueAnimator.addUpdateListener {
                    val value = it.animatedValue as Int
                    val layoutParams = binding.llAgree.layoutParams as LinearLayout.LayoutParams
                    layoutParams.leftMargin = value
                    binding.llAgree.layoutParams = layoutParams
                }
                valueAnimator.start()
            }
        }

        // The digit boxes are only display; tapping them focuses the hidden field that actually
        // takes input.
        binding.llNumberContain.setOnClickListener {
            ScreenUtils.showKeyboard(binding.etCodeTemp)
        }

        binding.etCodeTemp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {

                // The text is read from the field rather than from s, so both name the same
                // content.
                val codeStr = binding.etCodeTemp.text.toString()
                // The four boxes show only the first four characters. Login sends the whole
                // trimmed text, so isValidCode decides whether longer input is accepted.
                if (codeStr.length >= 4) {
                    MyEvent.trackEvent("app_user_input_code")
                    MyEvent.trackEvent("app_user_click_signin")

                    binding.tvNumber1.text = codeStr.substring(0, 1)
                    binding.tvNumber2.text = codeStr.substring(1, 2)
                    binding.tvNumber3.text = codeStr.substring(2, 3)
                    binding.tvNumber4.text = codeStr.substring(3, 4)

                    val phone = binding.etPhone.text.toString().trim()
                    val code = binding.etCodeTemp.text.toString().trim()
                    if (ScreenUtils.validator.isValidCode(code)) {
                        ProcessDialog.show(this@LoginActivity, getString(R.string.logging_in))
                        launch {
                            val isLoginSuc = AccountRepository.login(phone, code)
                            ProcessDialog.close()
                            if (isLoginSuc) {
                                // Only success closes the screen; a failed login leaves it as is,
                                // with no message from this code.
                                finish()
                            }
                        }
                    } else {
                        ToastUtils.show(getString(R.string.code_error))
                        MyEvent.trackEvent("app_code_error_toast_show")
                    }
                } else {
                    // Clearing all boxes first means deleting a character blanks the trailing box.
                    // For example, "123" fills boxes 1–3 and leaves box 4 empty.
                    binding.tvNumber1.text = ""
                    binding.tvNumber2.text = ""
                    binding.tvNumber3.text = ""
                    binding.tvNumber4.text = ""

                    if (codeStr.length == 1) {
                        binding.tvNumber1.text = codeStr
                    } else if (codeStr.length == 2) {
                        binding.tvNumber1.text = codeStr.substring(0, 1)
                        binding.tvNumber2.text = codeStr.substring(1, 2)
                    } else if (codeStr.length == 3) {
                        binding.tvNumber1.text = codeStr.substring(0, 1)
                        binding.tvNumber2.text = codeStr.substring(1, 2)
                        binding.tvNumber3.text = codeStr.substring(2, 3)
                    }
                }
            }
        })
    }

    /**
     * Only switches panel visibility; the code field's text is left as it was.
     */
    private fun closeCodeUI() {
        binding.llInputCode.visibility = View.GONE
        binding.llInputPhone.visibility = View.VISIBLE
    }

    private fun showCodeUI() {
        // Set before the first message, so the first tick shows 60.
        second = 60
        binding.llInputCode.visibility = View.VISIBLE
        binding.llInputPhone.visibility = View.GONE
        // A message sent with no delay makes the first countdown tick run on the next loop of the
        // main looper.
        handler.sendEmptyMessage(0)

        binding.etCodeTemp.requestFocus()
        var et_codeTemp = binding.etCodeTemp
        ScreenUtils.showKeyboard(et_codeTemp)
    }


    /**
     * Builds "您已阅读并同意《用户协议》和《隐私政策》" with styled links. The prefix is 7 characters, so the first
     * title spans 7..13, '和' sits at 13, and the second title spans 14..20.
     */
    private fun initPrivacy() {
        val userAgreement = "《用户协议》"
        val privacyPolicy = "《隐私政策》"
        val content = "您已阅读并同意" + userAgreement + '和' + privacyPolicy
        val spannableStringBuilder = SpannableStringBuilder(content)
        val color = Color.parseColor("#2B70F2")
        // A Spannable holds each span object at only one range, so each title needs its own color
        // span instance.
        val colorSpan1 = ForegroundColorSpan(color)
        val colorSpan2 = ForegroundColorSpan(color)
        val userAgreementSpan = UserAgreementSpan()
        val privacyPolicySpan = PrivacyPolicySpan()
        spannableStringBuilder.setSpan(
            userAgreementSpan,
            content.indexOf(userAgreement),
            content.indexOf(userAgreement) + userAgreement.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        spannableStringBuilder.setSpan(
            privacyPolicySpan,
            content.indexOf(privacyPolicy),
            content.indexOf(privacyPolicy) + privacyPolicy.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        spannableStringBuilder.setSpan(
            colorSpan1,
            content.indexOf(userAgreement),
            content.indexOf(userAgreement) + userAgreement.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        spannableStringBuilder.setSpan(
            colorSpan2,
            content.indexOf(privacyPolicy),
            content.indexOf(privacyPolicy) + privacyPolicy.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        // Set so the text view passes taps to clickable spans in its text; without it, tapping the
        // titles does nothing.
        binding.tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance())
        binding.tvPrivacy.setText(spannableStringBuilder)
    }

}
