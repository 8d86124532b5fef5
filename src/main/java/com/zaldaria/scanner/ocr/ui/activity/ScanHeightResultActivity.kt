/*
 * Shows one height-measure result, which is the photo, the number drawn as digits and a date, and
 * lets the user retake, share or save it. initParams reads the picture path, the result and an
 * optional stored date from the intent. A present date marks the result as already saved, so
 * initView hides the save button. Saving copies the picture into the result directory under a name
 * built from the result and the date, and moves to the main screen only when the copy succeeds.
 */
package com.zaldaria.scanner.ocr.ui.activity

import android.content.Intent
import android.view.View
import com.bumptech.glide.Glide
import com.zaldaria.scanner.ocr.databinding.ActivityScanHeightResultBinding
import com.zaldaria.scanner.ocr.util.FileHelper
import com.zaldaria.scanner.ocr.util.ShareUtils
import com.common.ClickUtils
import com.common.base.MyBaseActivity
import com.common.config.AppConfig
import com.common.util.DateTimeUtils
import com.common.util.StorageDirs
import com.common.util.ToastUtils
import java.io.File

/**
 * Result of the camera height measure: the picture and the height in cm. Saving keeps it as
 * result/scannerHeight_<height>_<date>.jpeg in a folder of its own, which the file tab opens again
 * with the date.
 */
class ScanHeightResultActivity : MyBaseActivity() {
    private lateinit var binding: ActivityScanHeightResultBinding

    private var imgPath = ""
    private var result = ""
    private var date = ""
    /**
     * True once the result is on disk, either passed in with a stored date or after a successful
     * save; while true the save button stays hidden, so no second copy is written.
     */
    private var saved = false

    override fun getBindView(): View {
        binding = ActivityScanHeightResultBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initParams() {
        super.initParams()
        imgPath = intent.getStringExtra("imgPath") ?: ""
        result = intent.getStringExtra("result") ?: ""
        // a stored result brings its date; a new one is dated now
        val storedDate = intent.getStringExtra("date")
        saved = storedDate != null
        date = storedDate ?: DateTimeUtils.getNowDateTimeMinute()
    }

    override fun initView() {
        super.initView()
        Glide.with(this).load(File(imgPath)).into(binding.ivImg)
        binding.tvTitle.text = "拍照测高(厘米)"
        binding.tvDate.text = date
        // The digits are drawn by the area-result screen's helper into llCount, so both result
        // screens show numbers the same way.
        ScanAreaResultActivity.showDigits(binding.llCount, result)
        if (saved) {
            binding.tvSave.visibility = View.GONE
        }
    }

    override fun initListener() {
        super.initListener()
        binding.ivClose.setOnClickListener { finish() }
        binding.rlRetake.setOnClickListener {
            ClickUtils.singleClick(it) {
                // The old result screen is finished after starting a fresh measure, so going back
                // from the new measure does not land on it.
                startActivity(Intent(this, ScanHeightActivity::class.java))
                finish()
            }
        }
        binding.rlShare.setOnClickListener {
            ClickUtils.singleClick(it) { ShareUtils.shareImage(imgPath) }
        }
        binding.tvSave.setOnClickListener {
            ClickUtils.singleClick(it) { save() }
        }
    }

    private fun save() {
        // AppConfig.sourceFolder is app-wide state that other screens read, for example the export
        // dialog names its PDF and zip after it. It is set before the copy, so it changes even
        // when saving fails.
        AppConfig.sourceFolder = "拍照测高 $date"
        // For a result of 172, the name is scannerHeight_172_ followed by the date text and .jpeg,
        // inside the result directory.
        val file = File(StorageDirs.getResultDir(), "scannerHeight_${result}_$date.jpeg")
        if (FileHelper.copyFile(File(imgPath), file)) {
            saved = true
            binding.tvSave.visibility = View.GONE
            ToastUtils.show("保存成功")
            // Reached only when copyFile reports success; on failure the button stays visible so
            // the user can try again.
            MainActivity.show(3)
        } else {
            ToastUtils.show("保存失败")
        }
    }
}
