/*
 * Asks the user to confirm a retake: cancel only closes the dialog, while confirm closes it and
 * then runs the supplied call.
 */
package com.zaldaria.scanner.ocr.ui.dialog

import android.view.View
import com.zaldaria.scanner.ocr.databinding.DialogRetakeBinding
import com.common.base.BaseDialog

class RetakeDialog(val call:()->Unit) : BaseDialog() {

    private lateinit var binding: DialogRetakeBinding
    override fun getBindView(): View {
        binding = DialogRetakeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initListener() {
        super.initListener()
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            // Dismissal comes first, so call runs once the dialog is already closing.
            dismiss()
            call()
        }
    }
}
