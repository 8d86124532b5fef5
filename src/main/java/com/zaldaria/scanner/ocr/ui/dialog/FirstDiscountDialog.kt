/*
 * Shows a discount offer with the given price text, a live countdown for maxTime and a pulsing
 * claim button. initView starts both the countdown loop and the looping animation, and onDismiss
 * stops both, so the two calls must stay paired. Tapping the claim button closes the dialog and
 * shows a toast.
 */
package com.zaldaria.scanner.ocr.ui.dialog

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.zaldaria.scanner.ocr.databinding.DialogFirstDiscountBinding
import com.common.DelayClick
import com.common.base.BaseDialog
import com.common.config.AppConfig2
import com.common.util.DateTimeUtils
import com.common.util.ToastUtils

class FirstDiscountDialog(private val discountPrice: String?, private val maxTime: Long) : BaseDialog() {

    private lateinit var binding: DialogFirstDiscountBinding

    override fun getBindView(): View {
        binding = DialogFirstDiscountBinding.inflate(layoutInflater)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        AppConfig2.getAllSubscribeProductId()
        binding.tvDiscountPrice.text=discountPrice
        // Starts the countdown. Each handled message posts the next one, so this single message
        // keeps the loop running until it reaches zero or the dialog is dismissed.
        handler.sendEmptyMessage(1)
        startAnim()
    }

    override fun initListener() {
        super.initListener()
        binding.ivGet.setOnClickListener {
            it.DelayClick{
                dismiss()
                ToastUtils.show("领取成功")
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Drops any pending countdown message, because otherwise the loop keeps posting itself and
        // writing to the binding after the dialog is gone. The animator repeats forever, so it is
        // cancelled here too.
        handler.removeCallbacksAndMessages(null)
        stopAnim()
    }

    private val handler = object : Handler(Looper.getMainLooper()) {
        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val minutesStr = DateTimeUtils.getRemainingMinutes(maxTime)
            val secondsStr = DateTimeUtils.getRemainingSeconds(maxTime)
            val millisStr = DateTimeUtils.getRemainingMillis(maxTime)
            binding.tvMinute.text = minutesStr
            binding.tvSecond.text = secondsStr
            binding.tvMs.text = millisStr
            // The loop stops only when all three strings equal these exact zero forms.
            if (minutesStr == "00" && secondsStr == "00" && millisStr == "000") {
                return;
            }
            // Posts again after 17 ms, about 60 redraws per second, so the millisecond field
            // appears to run smoothly.
            sendEmptyMessageDelayed(1, 17)
        }
    }

    private var animator: ValueAnimator? = null

    private fun startAnim() {
        // Scales the button from 1 to 1.1 and back to 1 every 600 ms, then restarts, which gives a
        // steady pulse.
        animator = ValueAnimator.ofFloat(1f, 1.1f, 1f)
            .setDuration(600)
            .apply {
                addUpdateListener { animation ->
                    val scale = animation.animatedValue as Float
                    binding.ivGet.scaleX = scale
                    binding.ivGet.scaleY = scale
                }
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                start()
            }
    }

    private fun stopAnim() {
        animator?.cancel()
    }
}
