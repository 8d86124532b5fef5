/*
 * Shows a scan-height guide image, picking one of two drawables by floor. It sizes the view to 300
 * dp wide, with a height from a fixed ratio for each image. Confirm only dismisses.
 */
package com.zaldaria.scanner.ocr.ui.dialog

import android.view.View
import com.zaldaria.scanner.ocr.R
import com.zaldaria.scanner.ocr.databinding.DialogScanHeightGuideBinding
import com.common.clickSafe
import com.common.base.BaseDialog
import com.common.util.dp

class ScanHeightGuideDialog(private val floor: Boolean = true) : BaseDialog() {

    private lateinit var binding: DialogScanHeightGuideBinding
    override fun getBindView(): View {
        binding = DialogScanHeightGuideBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        binding.ivImg.setImageResource(if(floor) R.drawable.guide1_img_height else R.drawable.guide2_img_height)
        val w = 300.dp
        val params = binding.ivImg.layoutParams
        params.width = w
        // For example, if 300.dp is 900 px, the height is 1066 px for floor (900 × 1.18458) and
        // 1109 px otherwise; toInt truncates.
        params.height = (w * if (floor) 1.18458f else 1.233188f).toInt()
        binding.ivImg.layoutParams = params
    }

    override fun initListener() {
        super.initListener()
        binding.tvConfirm.setOnClickListener {
            it.clickSafe {
                dismiss()
            }
        }
    }
}
