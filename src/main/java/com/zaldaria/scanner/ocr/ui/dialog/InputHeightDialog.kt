/*
 * Asks the user for their height. It opens the soft keyboard when shown and checks the entry when
 * confirm is tapped. An accepted value is stored in AppConfig2, and the dialog then closes and
 * calls the optional callback. Rejected input keeps the dialog open and shows the tip layout, so
 * the user can try again.
 */
package com.zaldaria.scanner.ocr.ui.dialog

import android.view.View
import com.zaldaria.scanner.ocr.databinding.DialogInputHeightBinding
import com.common.DelayClick
import com.common.base.BaseDialog
import com.common.config.AppConfig2
import com.common.util.MyEvent
import com.common.util.ScreenUtils

/**
 * 身高输入弹窗
 */
class InputHeightDialog : BaseDialog {
    private lateinit var binding: DialogInputHeightBinding
    /**
     * Null when the no-argument constructor is used, and callback?.call() then does nothing.
     */
    private var callback: InputHeightDialog.Callback? = null

    constructor()

    constructor(callback: InputHeightDialog.Callback?) {
        this.callback = callback
    }

    interface Callback {
        fun call()
    }

    override fun getBindView(): View {
        binding = DialogInputHeightBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        ScreenUtils.showSoftInput(binding.etInput)
        MyEvent.trackEvent("height_popup_show")
    }

    override fun initListener() {
        super.initListener()
        binding.tvConfirm.setOnClickListener { view ->
            view.DelayClick {
                val inputText = binding.etInput.text.toString().trim()
                // The input is trimmed first, so an entry of only spaces counts as empty and shows
                // the tip.
                if (inputText.isEmpty()) {
                    binding.llTip.visibility = View.VISIBLE // 显示错误提示的线性布局
                } else {
                    // 输入不为空，检查身高是否在有效范围内
                    binding.llTip.visibility = View.INVISIBLE // 隐藏错误提示的线性布局
                    // The accepted range is 120 to 250 inclusive. "119" and "251" show the tip,
                    // while "120" and "250" pass.
                    if (inputText.toDouble() > 250 || inputText.toDouble() < 120) {
                        binding.llTip.visibility = View.VISIBLE // 显示错误提示的线性布局
                    } else {
                        // 输入有效，可以继续执行其他操作
                        // 例如，传递输入值到AppConfig2，关闭对话框等
                        try {
                            val height = inputText.toInt()
                            AppConfig2.setHeightInput(height)
                            AppConfig2.save()
                        } catch (throwable: Throwable) {
                        }
                        MyEvent.trackEvent("user_inpput_height") // 记录用户成功输入身高的事件
                        MyEvent.trackEvent("user_confirm_height") // 记录用户确认身高的事件
                        dismiss() // 关闭对话框
                        // Runs after dismiss, so the caller reacts while the dialog is already
                        // closing.
                        callback?.call()
                    }
                }
            }
        }
    }
}
