/*
 * Runs a phone-number login inside a dialog: the user requests a verification code, types it in,
 * and must tick the agreement row before logging in. Code and login requests run in coroutines
 * through AccountRepository while ProcessDialog shows progress, and a successful login dismisses
 * the dialog and then invokes call. A main-looper handler drives the resend countdown through the
 * shared second field, and onDismiss clears its pending messages.
 */
package com.common.dialog

import android.animation.ValueAnimator
import android.content.DialogInterface
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import com.common.R
import com.common.base.BaseDialog
import com.common.databinding.DialogLoginBinding
import com.common.net.AccountRepository
import com.common.util.ScreenUtils
import com.common.util.ToastUtils
import kotlinx.coroutines.launch

class LoginDialog(
    val call: () -> Unit
):BaseDialog(){
    /**
     * Agreement state, flipped by taps on llAgree and required before any login request is made.
     */
    private var isCheck = false
    private lateinit var binding:DialogLoginBinding
    /**
     * Seconds left before another code may be requested; set to 60 after a successful send and
     * decremented by the handler.
     */
    var second = 0
    // Counts down the resend timer once per second, then re-enables the code button
    private val handler: Handler = object : Handler(Looper.getMainLooper()){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Each message shows the current value and then decrements it, so starting from 60 the
            // label counts from 60s down to 1s, and the message after that re-enables the button
            // about 60 seconds after sending.
            if(second>0)
            {
                binding.tvCode.text = "已发送(${second}s)"
                second--
                binding.tvCode.setTextColor(Color.parseColor("#A4A4A8"))
                // Re-posting itself keeps the loop running until second reaches 0.
                sendEmptyMessageDelayed(0,1000)
            }else{
                // This is the only place tvCode is re-enabled after a send disables it.
                binding.tvCode.isEnabled = true
                binding.tvCode.text = getString(R.string.get_code)
                binding.tvCode.setTextColor(Color.parseColor("#F7C036"))
            }
        }
    }
    override fun getBindView(): View {
        binding = DialogLoginBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        ScreenUtils.showKeyboard(binding.etPhone)
    }

    override fun initListener() {
        super.initListener()
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.llAgree.setOnClickListener {
            isCheck = !isCheck
            if(isCheck)
                binding.ivTick.setImageResource(R.drawable.ic_tick_checked)
            else
                binding.ivTick.setImageResource(R.drawable.ic_tick_unchecked)
        }
        binding.tvCode.setOnClickListener {
            val phone = binding.etPhone.text.toString().trim()
            // The number is validated before the progress dialog opens, so an invalid number only
            // shows a toast.
            if(ScreenUtils.isPhone(phone)) {
                ProcessDialog.show(activity, getString(R.string.sending_code))
                launch {
                    val response = AccountRepository.sendCode(phone)
                    // Closed before the result is checked, so the progress dialog goes away on
                    // both success and failure.
                    ProcessDialog.close()
                    if (response) {
                        ToastUtils.show(getString(R.string.code_sent))

                        // Disabling the button blocks repeat requests until the countdown ends.
                        binding.tvCode.isEnabled = false
                        second = 60
                        handler.sendEmptyMessage(0)
                        binding.etCode.requestFocus()
                        ScreenUtils.showKeyboard(binding.etCode)
                    }else{
                        ToastUtils.show(getString(R.string.code_send_failed))
                    }
                }
            }else{
                ToastUtils.show(getString(R.string.phone_invalid))
            }
        }
        binding.tvLogin.setOnClickListener {
            if (!isCheck) {
                ToastUtils.show(getString(R.string.agree_terms_first))
                // Shake the agreement row to draw attention to it
                val animator =
                    ValueAnimator.ofInt(0, ScreenUtils.dp2px(20), 0).setDuration(200)
                animator.repeatCount = 2
                animator.repeatMode = ValueAnimator.RESTART
                animator.addUpdateListener { animation ->
                    val value = animation.animatedValue as Int
                    val layoutParams = binding.llAgree.layoutParams as LinearLayout.LayoutParams
                    layoutParams.leftMargin = value
                    // The params must be reassigned for the new margin to take effect.
                    binding.llAgree.layoutParams = layoutParams
                }
                animator.start()
            } else {
                // Checks run in order: agreement, then phone, then code, and only the first
                // failure shows its toast.
                val phone = binding.etPhone.text.toString().trim()
                if (ScreenUtils.isPhone(phone)) {
                    val code = binding.etCode.text.toString().trim()
                    if (ScreenUtils.isCode(code)) {
                        ProcessDialog.show(activity, getString(R.string.logging_in))
                        launch {
                            val response = AccountRepository.login(phone, code)
                            ProcessDialog.close()
                            if(response){
                                ToastUtils.show(getString(R.string.login_success))
                                // The dialog is dismissed before call runs, so the caller acts
                                // once login has succeeded.
                                dismiss()
                                call()
                            }else{
                                ToastUtils.show(getString(R.string.login_failed))
                            }
                        }
                    }else{
                        ToastUtils.show(getString(R.string.code_invalid))
                    }
                }else{
                    ToastUtils.show(getString(R.string.phone_invalid))
                }
            }
        }
        binding.tvPrivacy.setOnClickListener {
            ScreenUtils.openPrivacyPolicy()
        }
        binding.tvTerm.setOnClickListener {
            ScreenUtils.openTerms()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Drops any pending countdown message, so handleMessage does not touch binding after the
        // dialog is dismissed.
        handler.removeCallbacksAndMessages(null)
    }
}
