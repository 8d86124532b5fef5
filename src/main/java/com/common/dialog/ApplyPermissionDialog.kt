/*
 * Shows a dialog whose text is the caller's pre string followed by a fixed suffix, and whose open
 * button closes the dialog and then runs the optional callback.
 */
package com.common.dialog

import android.view.View
import com.common.base.BaseDialog
import com.common.click
import com.common.databinding.DialogApplyPermissionBinding

class ApplyPermissionDialog(
    private val pre:String = "",
    private val callback: Callback? = null
): BaseDialog()
{
    private lateinit var binding:DialogApplyPermissionBinding

    override fun getBindView(): View {
        binding = DialogApplyPermissionBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        binding.tvDes.text =
            "$pre，以便接下来的功能使用。"
    }

    override fun initListener() {
        super.initListener()
        binding.tvOpen.setOnClickListener {
            it.click {
                // Dismissal comes before the callback, so the callback runs after the dialog has
                // started closing.
                dismiss()
                callback?.call()
            }
        }
    }

    /**
     * A fun interface, so callers can pass a lambda for it.
     */
    fun interface Callback
    {
        fun call()
    }
}
