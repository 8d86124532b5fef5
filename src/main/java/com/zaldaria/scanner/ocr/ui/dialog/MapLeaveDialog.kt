/*
 * Asks whether to leave: cancel only dismisses, while confirm dismisses and then calls leave on
 * the optional Callback.
 */
package com.zaldaria.scanner.ocr.ui.dialog

import android.view.View
import com.zaldaria.scanner.ocr.databinding.DialogMapLeaveBinding
import com.common.ClickUtils
import com.common.base.BaseDialog

class MapLeaveDialog(private val callback: Callback?) :BaseDialog(){

    /**
     * Passes a null callback, so confirm then only closes the dialog.
     */
    constructor():this(null)

    private lateinit var binding: DialogMapLeaveBinding

    override fun getBindView(): View {
        binding = DialogMapLeaveBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initListener() {
        super.initListener()
        binding.tvCancel.setOnClickListener {
            ClickUtils.click(it) {
                dismiss()
            }
        }
        binding.tvConfirm.setOnClickListener {
            ClickUtils.click(it) {
                dismiss()
                // Runs after dismiss, so leave handling begins once the dialog is closing.
                callback?.leave()
            }
        }
    }

    interface Callback{
        fun leave()
    }
}
