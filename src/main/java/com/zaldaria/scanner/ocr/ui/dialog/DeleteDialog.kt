/*
 * Asks the user to confirm a deletion: cancel only closes the dialog, while confirm closes it and
 * then runs the given action.
 */
package com.zaldaria.scanner.ocr.ui.dialog

import android.view.View
import com.zaldaria.scanner.ocr.databinding.DialogDeleteBinding
import com.common.base.BaseDialog

class DeleteDialog(val call: () -> Unit): BaseDialog() {
    private lateinit var binding: DialogDeleteBinding
    override fun getBindView(): View {
        binding = DialogDeleteBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initListener() {
        super.initListener()
        binding.tvCancel.setOnClickListener{
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            // The dialog closes before the action runs.
            dismiss()
            call.invoke()
        }
    }
}
