/*
 * Shows a logout confirmation dialog built from view binding. Confirming calls the caller's
 * CallBack and then dismisses the dialog, while cancelling only dismisses it.
 */
package com.common.dialog

import android.view.View
import com.common.base.BaseDialog
import com.common.databinding.DialogLogoutBinding

class LogoutDialog(private val callBack: CallBack) : BaseDialog() {

    /**
     * Set in getBindView, which has to run before initListener reads the two buttons.
     */
    private lateinit var bindView: DialogLogoutBinding


    override fun getBindView(): View {
        bindView = DialogLogoutBinding.inflate(layoutInflater)
        return bindView.root
    }

    override fun initListener() {
        bindView.tvConfirm.setOnClickListener {
            // The callback runs first and dismiss follows, so the caller acts while the dialog is
            // still open.
            callBack.onConfirm()
            dismiss()
        }

        bindView.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    interface CallBack {
        fun onConfirm()
    }

}
