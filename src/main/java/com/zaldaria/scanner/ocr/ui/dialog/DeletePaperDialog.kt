/*
 * Asks the user to confirm deleting a paper, routing both buttons through ClickUtils.onClick:
 * cancel only dismisses, while confirm dismisses and then runs the given action.
 */
package com.zaldaria.scanner.ocr.ui.dialog

import android.view.View
import com.zaldaria.scanner.ocr.databinding.DialogDeletePaperBinding
import com.common.ClickUtils
import com.common.base.BaseDialog

class DeletePaperDialog(val call: () -> Unit): BaseDialog() {
    private lateinit var binding: DialogDeletePaperBinding
    override fun getBindView(): View {
        binding = DialogDeletePaperBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun initListener() {
        super.initListener()
        binding.tvCancel.setOnClickListener {
            ClickUtils.onClick(it) {
                dismiss()
            }
        }
        binding.tvConfirm.setOnClickListener {
            ClickUtils.onClick(it) {
                dismiss()
                // Runs only after dismiss(), so the action starts after the dialog has begun
                // closing.
                call.invoke()
            }
        }
    }
}
