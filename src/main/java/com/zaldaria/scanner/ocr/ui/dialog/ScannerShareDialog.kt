/*
 * Shows a cancelable share picker with four rows: each row dismisses the dialog and then passes a
 * fixed integer code to the optional Callback, using the codes listed on Callback.call.
 */
package com.zaldaria.scanner.ocr.ui.dialog

import android.view.View
import com.zaldaria.scanner.ocr.databinding.DialogScannerShareBinding
import com.common.base.BaseDialog
import com.common.click

class ScannerShareDialog(val callback: Callback?) : BaseDialog() {

  /**
   * The no-argument constructor leaves callback null, so every row click only dismisses the
   * dialog.
   */
  constructor() : this(null)

  private lateinit var binding: DialogScannerShareBinding

  override fun getBindView(): View {
    binding = DialogScannerShareBinding.inflate(layoutInflater)
    return binding.root
  }

  override fun initView() {
    super.initView()
    setCancelable(true)
  }

  override fun initListener() {
    super.initListener()
    binding.rlWx.setOnClickListener {
      it.click {
        dismiss()
        // The dialog is dismissed before the code is delivered, so the receiver acts once the
        // picker is already closing.
        callback?.call(500)
      }
    }

    binding.rlQQ.setOnClickListener {
      it.click {
        dismiss()
        callback?.call(600)
      }
    }

    // The codes do not follow the row order: the album row sends 800, while the more row below it
    // sends 700.
    binding.rlAlbum.setOnClickListener {
      it.click {
        dismiss()
        callback?.call(800)
      }
    }

    binding.rlMore.setOnClickListener {
      it.click {
        dismiss()
        callback?.call(700)
      }
    }
  }

  override fun clickRootCloseDialog(): Boolean {
    return true
  }

  interface Callback {

    /**
     * 500 微信分享
     * 600 QQ分享
     * 700 更多分享
     * 800 相册
     */
    fun call(shareApp: Int)
  }
}
