package com.zaldaria.scanner.ocr.ui.dialog

import android.view.View
import com.zaldaria.scanner.ocr.databinding.DialogResetConfirmBinding
import com.common.base.BaseDialog

/**
 * Confirmation for a reset: cancel only dismisses, and confirm dismisses then calls onConfirm.
 */
class ResetConfirmDialog(val callback: Callback? = null) : BaseDialog() {
    interface Callback {
        fun onConfirm()
    }

    private lateinit var binding: DialogResetConfirmBinding
    override fun getBindView(): View {
        binding = DialogResetConfirmBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initListener() {
        super.initListener()
        binding.run {
            tvCancel.setOnClickListener {
                dismiss()
            }
            tvConfirm.setOnClickListener {
                dismiss()
                // Null-safe call, so without a callback confirming just closes the dialog.
                callback?.onConfirm()
            }
        }
    }


}
