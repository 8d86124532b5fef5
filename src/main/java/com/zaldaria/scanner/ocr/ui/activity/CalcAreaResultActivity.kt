/*
 * Reads the origin and result picture paths, the area and the unit from the intent, reading
 * missing ones as empty text. The result picture is shown except while tvOrigin is pressed. Save
 * copies the result into the result folder under a name built from the area and unit. It then
 * points resultPath at the copy, so later shares send that copy.
 */
package com.zaldaria.scanner.ocr.ui.activity

import android.view.MotionEvent
import android.view.View
import com.bumptech.glide.Glide
import com.zaldaria.scanner.ocr.databinding.ActivityCalcResultBinding
import com.zaldaria.scanner.ocr.util.FileHelper
import com.zaldaria.scanner.ocr.util.ShareUtils
import com.common.ClickUtils
import com.common.base.MyBaseActivity
import com.common.util.ClipboardHelper
import com.common.util.StorageDirs
import com.common.util.ToastUtils
import java.io.File

/**
 * Result of the photo area measure: the picture with the measured polygon (the original while
 * tvOrigin is held) and the area; copy, share, and save as result/calcResult_<area>_<unit>.jpeg,
 * which the file tab opens again.
 */
class CalcAreaResultActivity : MyBaseActivity() {
    private lateinit var binding: ActivityCalcResultBinding

    private var originPath = ""
    private var resultPath = ""
    private var area = ""
    private var unit = ""

    override fun getBindView(): View {
        binding = ActivityCalcResultBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initParams() {
        super.initParams()
        originPath = intent.getStringExtra("originPath") ?: ""
        resultPath = intent.getStringExtra("resultPath") ?: ""
        area = intent.getStringExtra("area") ?: ""
        unit = intent.getStringExtra("unit") ?: ""
    }

    override fun initView() {
        super.initView()
        binding.tvTitle.text = "面积测量"
        // The unit gets a squared sign: area 12.5 and unit m end the text with 12.5 m².
        binding.tvResult.text = "面积: $area $unit²"
        Glide.with(this).load(File(resultPath)).into(binding.ivImg)
        // a result opened from the file tab is already in the result folder
        if (isSaved()) {
            binding.rlSave.visibility = View.GONE
        }
    }

    private fun isSaved(): Boolean =
        File(resultPath).parentFile?.absolutePath == StorageDirs.getResultDir().absolutePath

    override fun initListener() {
        super.initListener()
        binding.ivClose.setOnClickListener { finish() }
        binding.tvOrigin.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> Glide.with(this).load(File(originPath)).into(binding.ivImg)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                    Glide.with(this).load(File(resultPath)).into(binding.ivImg)
            }
            // Returning true consumes the touch, so the up or cancel event still reaches this
            // listener.
            true
        }
        binding.rlCopy.setOnClickListener {
            ClickUtils.singleClick(it) { ClipboardHelper.copy("$area $unit²") }
        }
        binding.rlShare.setOnClickListener {
            ClickUtils.singleClick(it) { ShareUtils.shareImage(resultPath) }
        }
        binding.rlSave.setOnClickListener {
            ClickUtils.singleClick(it) { save() }
        }
    }

    private fun save() {
        // Area 12.5 and unit m give calcResult_12.5_m.jpeg, so the same area and unit always give
        // the same name.
        val file = File(StorageDirs.getResultDir(), "calcResult_${area}_$unit.jpeg")
        if (FileHelper.copyFile(File(resultPath), file)) {
            // Later shares use the saved copy instead of the incoming file.
            resultPath = file.absolutePath
            binding.rlSave.visibility = View.GONE
            ToastUtils.show("保存成功")
            MainActivity.show(3)
        } else {
            ToastUtils.show("保存失败")
        }
    }
}
