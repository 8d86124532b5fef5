/*
 * Binds the dialog layout in getBindView and wires its two buttons in initListener; the caller
 * supplies the CallBack when constructing the dialog.
 */
package com.common.dialog

import android.view.View
import com.common.base.BaseDialog
import com.common.databinding.DialogLoginTipBinding

/**
 * Asks the user to accept the user agreement and privacy policy before logging in; accepting
 * closes the dialog and calls the listener, declining only closes it.
 */
class LoginTipDialog(private val listener: CallBack) : BaseDialog() {

    /**
     * Set in getBindView and read in initListener, so getBindView must run first or the access
     * throws.
     */
    private lateinit var binding: DialogLoginTipBinding

    override fun getBindView(): View {
        binding = DialogLoginTipBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initListener() {
        super.initListener()
        binding.tvAgree.setOnClickListener {
            // Dismissed before the callback, so the dialog is gone by the time onAgree does its
            // work.
            dismiss()
            listener.onAgree()
        }
        binding.tvDisagree.setOnClickListener {
            dismiss()
        }
    }

    interface CallBack {
        fun onAgree()
    }
}
