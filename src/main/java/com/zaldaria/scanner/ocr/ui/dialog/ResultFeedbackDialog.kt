/*
 * Shows a dissatisfaction prompt with cancel and feedback buttons, and logs an analytics event
 * when it is shown and when either button is tapped. Both buttons close the dialog. Only the
 * feedback button then calls the optional callback, and it does so after dismissal.
 */
package com.zaldaria.scanner.ocr.ui.dialog

import android.view.View
import com.zaldaria.scanner.ocr.databinding.DialogResultFeedBackBinding
import com.common.clickSafe
import com.common.base.BaseDialog
import com.common.util.MyEvent

class ResultFeedbackDialog(private val callback: Callback? = null) : BaseDialog() {
    /**
     * Assigned in getBindView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogResultFeedBackBinding

    override fun getBindView(): View {
        binding = DialogResultFeedBackBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        MyEvent.trackEvent("dissatisfied_popup_show")
    }

    override fun initListener() {
        super.initListener()

        binding.tvCancel.setOnClickListener {
            it.clickSafe {
                MyEvent.trackEvent("dissatisfied_click_cancel")
                dismiss()
            }
        }

        binding.tvFeedback.setOnClickListener {
            it.clickSafe {
                MyEvent.trackEvent("dissatisfied_click_feedback")
                dismiss()
                // With a null callback, tapping feedback only logs the event and dismisses.
                callback?.feedback()
            }
        }
    }

    interface Callback {
        fun feedback()
    }
}
