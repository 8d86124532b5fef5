/*
 * Shows a dialog that asks for a length and a unit, opens the keyboard when shown, and hands the
 * parsed number with the chosen unit to the callback on confirm. The unit field starts as "cm".
 * Each of the four unit rows rewrites it and closes the unit list, and confirm reads whatever
 * value is current. Because binding is lateinit, getBindView must assign it before initView or
 * initListener touch any view.
 */
package com.zaldaria.scanner.ocr.ui.dialog

import android.view.View
import com.zaldaria.scanner.ocr.R
import com.zaldaria.scanner.ocr.databinding.DialogInputLineLengthBinding
import com.common.ClickUtils
import com.common.base.BaseDialog
import com.common.util.MyEvent
import com.common.util.ScreenUtils
import com.common.util.ToastUtils

/**
 * The callback may be null. The no-argument constructor passes null, so confirm then only
 * dismisses the dialog.
 */
class InputLineLengthDialog(
    val callback: Callback?
) : BaseDialog() {
    private lateinit var binding: DialogInputLineLengthBinding
    /**
     * This short code is passed unchanged to the callback and is always one of "mm", "cm", "m" or
     * "km".
     */
    private var unit = "cm"
    interface Callback {
        fun call(length: Float, unit: String)
    }

    constructor(): this(null)

    override fun getBindView(): View {
        binding = DialogInputLineLengthBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()

        ScreenUtils.handler.postDelayed({
            ScreenUtils.showKeyboard(binding.etInput)
        }, 50)

        MyEvent.trackEvent("side_popup_show")
    }

    override fun initListener() {
        super.initListener()

        binding.tvCancel.setOnClickListener { view ->
            ClickUtils.singleClick(view) {
                dismiss()
            }
        }

        // Clicking the unit row toggles the unit list's visibility and swaps the arrow icon to
        // match.
        binding.rlUnit.setOnClickListener {
            if (binding.llUnit.visibility == View.GONE) {
                binding.llUnit.visibility = View.VISIBLE
                binding.ivArrow.setImageResource(R.drawable.arrow_icon_area_up)
            } else {
                binding.llUnit.visibility = View.GONE
                binding.ivArrow.setImageResource(R.drawable.arrow_icon_area_down)
            }
        }
        // Each unit row sets the unit code, label and input hint together. Only the unit code
        // reaches the callback.
        binding.tvMM.setOnClickListener {
            binding.llUnit.visibility = View.GONE
            unit = "mm"
            binding.tvUnit.text = "毫米(mm)"
            binding.etInput.hint = "请注意单位是毫米"
        }
        binding.tvCM.setOnClickListener {
            binding.llUnit.visibility = View.GONE
            unit = "cm"
            binding.tvUnit.text = "厘米(cm)"
            binding.etInput.hint = "请注意单位是厘米"
        }
        binding.tvM.setOnClickListener {
            binding.llUnit.visibility = View.GONE
            unit = "m"
            binding.tvUnit.text = "米(m)"
            binding.etInput.hint = "请注意单位是米"
        }
        binding.tvKM.setOnClickListener {
            binding.llUnit.visibility = View.GONE
            unit = "km"
            binding.tvUnit.text = "千米(km)"
            binding.etInput.hint = "请注意单位是千米"
        }

        binding.tvConfirm.setOnClickListener { view ->
            ClickUtils.singleClick(view, {
                // Input is trimmed before parsing, so " 2.5 " gives 2.5 and "1e2" gives 100.0.
                // Empty and unparsable text show the same toast. No range check follows, so "-3"
                // is passed on as -3.0.
                val str = binding.etInput.text.toString().trim()
                if (str.isEmpty()) {
                    ToastUtils.showToast("请输入实际长度")
                    return@singleClick
                }
                val length = str.toFloatOrNull()
                if (length == null) {
                    ToastUtils.showToast("请输入实际长度")
                    return@singleClick
                }

                MyEvent.trackEvent("area_measure_user_confirm_length")

                dismiss()
                // Dismisses before the callback, so the caller's follow-up UI isn't shown behind
                // this dialog. Text that can't be parsed, such as "." or "1.2.3", keeps the dialog
                // open above.
                callback?.call(length, unit)
            })
        }
    }
}
