/*
 * Runs the second step of account deletion. It shows the bound phone number masked, sends a
 * verification code when asked, and submits the typed code to cancel the account. A successful
 * send starts a 60-second countdown driven by a main-looper Handler that reschedules itself every
 * second. That Handler shares the second counter with the send click handler, and onDestroy clears
 * its pending messages. A successful cancellation ends with the account's logout call.
 */
package com.common.ui.activity

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.common.AppContext
import com.common.AppResources
import com.common.base.MyBaseActivity
import com.common.config.AccountManager
import com.common.databinding.ActivityDestroyNextBinding
import com.common.dialog.ProcessDialog
import com.common.net.AccountRepository
import com.common.util.ScreenUtils
import com.common.util.ToastUtils
import kotlinx.coroutines.launch

class DestroyAccountNextActivity : MyBaseActivity() {
    private lateinit var binding: ActivityDestroyNextBinding

    override fun getBindView(): View {
        binding = ActivityDestroyNextBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()

        // Any failure in this block closes the screen instead of showing a broken number. One
        // example is a number shorter than four characters, which makes substring throw.
        try {
            // The stored phone may carry a "prefix-number" form; only the number part is shown, masked
            var phone = AccountManager.getUserPhone()
            if (AccountManager.getUserPhone().contains("-")) {
                // Only the part between the first and second dash is kept.
                phone = AccountManager.getUserPhone().split("-")[1]
            }
            val first = phone.substring(0, 3)
            val second = phone.substring(phone.length - 4)
            // For example, "86-13812345678" becomes "13812345678" and is shown as "138****5678".
            binding.tvPhone.text = "$first****$second"
        } catch (e: Throwable) {
            finish()
        }
    }

    override fun initListener() {
        super.initListener()

        binding.ivClose.setOnClickListener {
            finish()
        }

        binding.tvSendCode.setOnClickListener {
            launch {
                ProcessDialog.show(this@DestroyAccountNextActivity, "发送验证码")
                val result = AccountRepository.instance.sendVerifyCode()
                ProcessDialog.close()
                if (result) {
                    ToastUtils.show("验证码发送成功")
                    // The button is disabled before the countdown starts, so another tap can't
                    // restart it. The handler enables it again when the count reaches zero.
                    binding.tvSendCode.isEnabled = false
                    second = 60
                    // The first message is handled at once, so "60s" appears right away. The label
                    // then counts down to 1s, and the button comes back one second after that.
                    handler.sendEmptyMessage(0)

                    binding.etInput.requestFocus()
                    ScreenUtils.showKeyboard(binding.etInput)
                } else {
                    ToastUtils.show("服务繁忙,请稍后重试")
                }
            }
        }

        binding.tvConfirm.setOnClickListener {
            launch {
                val code = binding.etInput.text.toString().trim()
                // An empty code is rejected here, with no network call and no progress dialog.
                if (code.isEmpty()) {
                    ToastUtils.show("请输入验证码")
                    return@launch
                }
                ProcessDialog.show(this@DestroyAccountNextActivity, "正在注销")
                val destroy = AccountRepository.instance.cancelAccount(code)
                ProcessDialog.close()

                if (destroy) {
                    ToastUtils.show("注销成功")
                    AppContext.account.logout()
                } else {
                    ToastUtils.show("注销失败")
                }
            }
        }

    }

    /**
     * Holds the seconds left before a resend is allowed. Only a successful send sets it to 60, and
     * only the handler lowers it.
     */
    private var second = 0

    // Counts down the resend delay once per second, then re-enables the send button
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // When second is 3, the handler shows 3s, lowers it to 2 and schedules the next tick.
            // Once it reaches 0, the next tick restores the button instead.
            if (second > 0) {
                binding.tvSendCode.text = "已发送(" + second + "s)"
                second--
                this.sendEmptyMessageDelayed(0, 1000L)
            } else {
                binding.tvSendCode.isEnabled = true
                binding.tvSendCode.text = getString(AppResources.string.cn)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the pending tick stops the handler from touching binding after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
    }

}
