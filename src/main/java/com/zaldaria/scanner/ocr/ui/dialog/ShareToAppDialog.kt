/*
 * Shows a share-target dialog that logs a show event when its view is set up and closes on the
 * close icon. Each of four targets dismisses the dialog before invoking the required lambda:
 * tvWechat passes 1, tvQQ 2, tvDingDing 3 and tvMore 4.
 */
package com.zaldaria.scanner.ocr.ui.dialog

import android.view.View
import com.zaldaria.scanner.ocr.databinding.DialogShareToAppBinding
import com.common.base.BaseDialog
import com.common.click
import com.common.util.MyEvent

class ShareToAppDialog(val call: (Int) -> Unit) : BaseDialog() {

  private lateinit var binding: DialogShareToAppBinding

  override fun getBindView(): View {
    binding = DialogShareToAppBinding.inflate(layoutInflater)
    return binding.root
  }

  override fun initView() {
    super.initView()
    // The event is logged on each initView call, not on each share click.
    MyEvent.trackEvent("word_share_popup_show")
  }

  override fun initListener() {
    super.initListener()
    // The close icon dismisses without invoking call, so the caller receives no code when the user
    // backs out.
    binding.ivClose.setOnClickListener {
      dismiss()
    }
    binding.tvWechat.setOnClickListener {
      it.click {
        dismiss()
        call.invoke(1)
      }
    }
    binding.tvQQ.setOnClickListener {
      it.click {
        dismiss()
        call.invoke(2)
      }
    }
    binding.tvDingDing.setOnClickListener {
      it.click {
        dismiss()
        call.invoke(3)
      }
    }
    binding.tvMore.setOnClickListener {
      it.click {
        dismiss()
        call.invoke(4)
      }
    }
  }
}
