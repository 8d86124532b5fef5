/*
 * Shows a tip with a tick toggle. Confirm saves the inverse of the tick through
 * AppConfig2.setTickEnabled and closes, while the close icon dismisses without saving anything.
 */
package com.zaldaria.scanner.ocr.ui.dialog

import android.view.View
import com.zaldaria.scanner.ocr.R
import com.zaldaria.scanner.ocr.databinding.DialogScannerCountTipBinding
import com.common.clickSafe
import com.common.base.BaseDialog
import com.common.config.AppConfig2

class ScannerCountTipDialog : BaseDialog() {
    private lateinit var binding: DialogScannerCountTipBinding
    override fun getBindView(): View {
        binding = DialogScannerCountTipBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Starts ticked, and each tap on llTick flips it and swaps the icon. Confirming while ticked
     * stores setTickEnabled(false).
     */
    private var tick = true

    override fun initListener() {
        super.initListener()
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.llTick.setOnClickListener {
            tick = !tick
            binding.ivTick.setImageResource(if(tick) R.drawable.tick_btn_num_press else R.drawable.tick_btn_num_default)
        }
        binding.tvConfirm.setOnClickListener {
            it.clickSafe {
                AppConfig2.setTickEnabled(!tick)
                dismiss()
            }
        }
    }

}
