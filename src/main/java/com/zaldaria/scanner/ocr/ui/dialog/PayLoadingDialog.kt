/*
 * Shows a dialog whose image view plays the pay_loading drawable as an animated GIF through Glide,
 * with no buttons or listeners of its own.
 */
package com.zaldaria.scanner.ocr.ui.dialog

import android.view.View
import com.zaldaria.scanner.ocr.R
import com.zaldaria.scanner.ocr.databinding.DialogPayLoadingBinding
import com.bumptech.glide.Glide
import com.common.base.BaseDialog

class PayLoadingDialog : BaseDialog() {
    private lateinit var binding: DialogPayLoadingBinding
    override fun getBindView(): View {
        binding = DialogPayLoadingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        Glide.with(this).asGif().load(R.drawable.pay_loading).into(binding.ivImg)
    }
}
