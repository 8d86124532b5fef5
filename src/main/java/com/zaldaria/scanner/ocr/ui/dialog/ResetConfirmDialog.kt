/*
 * Asks the user to confirm a reset. Cancel only dismisses the dialog. Confirm dismisses it and
 * then calls the optional callback's reset.
 */
package com.zaldaria.scanner.ocr.ui.dialog

import android.view.View
import com.zaldaria.scanner.ocr.databinding.DialogResetConfirmBinding
import com.common.base.BaseDialog

class ResetConfirmDialog(val callback: Callback? = null) : BaseDialog() {
    interface Callback {
        /**
         * Called only from the confirm button, after dismiss, and never on cancel.
         */
        fun reset()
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
                callback?.reset()
            }
        }
    }


}
