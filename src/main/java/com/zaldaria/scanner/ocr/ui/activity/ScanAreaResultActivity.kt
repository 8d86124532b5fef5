/*
 * Shows the result of a camera area measurement: the picture, the area as digit images, and a
 * date. A "date" extra marks a result reopened from storage. In that case the date is kept and the
 * save button is hidden; otherwise the current time to the minute is used. save() points
 * AppConfig.sourceFolder at this result and copies the picture into the result folder under a name
 * built from the area and the date. showDigits turns each character of the value into one image
 * and is meant to be shared with other result pages.
 */
package com.zaldaria.scanner.ocr.ui.activity

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.zaldaria.scanner.ocr.R
import com.zaldaria.scanner.ocr.databinding.ActivityScanAreaResultBinding
import com.zaldaria.scanner.ocr.util.FileHelper
import com.zaldaria.scanner.ocr.util.ShareUtils
import com.common.ClickUtils
import com.common.base.MyBaseActivity
import com.common.config.AppConfig
import com.common.util.DateTimeUtils
import com.common.util.ScreenUtils
import com.common.util.StorageDirs
import com.common.util.ToastUtils
import java.io.File

/**
 * Result of the camera area measure: the picture with the polygon and the area in cm². Saving keeps
 * it as result/scannerArea_<area>_<date>.jpeg in a folder of its own, which the file tab opens
 * again with the date.
 */
class ScanAreaResultActivity : MyBaseActivity() {
    private lateinit var binding: ActivityScanAreaResultBinding

    /**
     * Path of the picture drawn with the polygon; share and save both use this file directly.
     */
    private var imgPath = ""
    /**
     * The area as text; it is shown digit by digit and also goes into the saved file name.
     */
    private var result = ""
    private var date = ""
    /**
     * Only decides whether the save button is shown; it is never read after initView.
     */
    private var saved = false

    override fun getBindView(): View {
        binding = ActivityScanAreaResultBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initParams() {
        super.initParams()
        imgPath = intent.getStringExtra("imgPath") ?: ""
        result = intent.getStringExtra("result") ?: ""
        // a stored result brings its date; a new one is dated now
        val storedDate = intent.getStringExtra("date")
        // The presence of the extra alone decides saved; its value only supplies the date.
        saved = storedDate != null
        // For a new result the date is fixed here, so the date shown and the one in the file name
        // match.
        date = storedDate ?: DateTimeUtils.getNowDateTimeMinute()
    }

    override fun initView() {
        super.initView()
        Glide.with(this).load(File(imgPath)).into(binding.ivImg)
        binding.tvTitle.text = "拍照测面积"
        binding.tvUnit.text = "平方厘米"
        binding.tvDate.text = date
        showDigits(binding.llCount, result)
        // A reopened result cannot be saved again.
        if (saved) {
            binding.tvSave.visibility = View.GONE
        }
    }

    override fun initListener() {
        super.initListener()
        binding.ivClose.setOnClickListener { finish() }
        binding.rlRetake.setOnClickListener {
            ClickUtils.singleClick(it) {
                // The retake opens a fresh measurement and closes this page, so back does not
                // return to the old result.
                startActivity(Intent(this, ScanAreaActivity::class.java))
                finish()
            }
        }
        binding.rlShare.setOnClickListener {
            // The working picture is shared, whether or not it has been saved.
            ClickUtils.singleClick(it) { ShareUtils.shareImage(imgPath) }
        }
        binding.tvSave.setOnClickListener {
            ClickUtils.singleClick(it) { save() }
        }
    }

    private fun save() {
        // sourceFolder is set before the copy, and it stays set even if the copy fails.
        AppConfig.sourceFolder = "拍照测面积 $date"
        // Example: an area of "12.5" dated D gives scannerArea_12.5_D.jpeg.
        val file = File(StorageDirs.getResultDir(), "scannerArea_${result}_$date.jpeg")
        // A copy rather than a move, so imgPath stays valid for sharing after the save.
        if (FileHelper.copyFile(File(imgPath), file)) {
            saved = true
            binding.tvSave.visibility = View.GONE
            ToastUtils.show("保存成功")
            MainActivity.show(3)
        } else {
            ToastUtils.show("保存失败")
        }
    }

    companion object {
        /** Shows [value] as digit pictures, as the other measure results do. */
        fun showDigits(container: LinearLayout, value: String) {
            // Old digit images are removed first, so calling this again replaces the number
            // instead of appending to it.
            container.removeAllViews()
            for (s in value) {
                // Any character other than 0-9 gets the point image. Example: "12.5" becomes the
                // images for 1, 2, the point and 5.
                val res = when (s) {
                    '0' -> R.drawable._0
                    '1' -> R.drawable._1
                    '2' -> R.drawable._2
                    '3' -> R.drawable._3
                    '4' -> R.drawable._4
                    '5' -> R.drawable._5
                    '6' -> R.drawable._6
                    '7' -> R.drawable._7
                    '8' -> R.drawable._8
                    '9' -> R.drawable._9
                    else -> R.drawable._point_icon
                }
                val imageView = ImageView(container.context)
                imageView.setImageResource(res)
                // Every digit image is 32dp high with its own width and is centred vertically in
                // the row.
                val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dp2px(32))
                lp.gravity = Gravity.CENTER_VERTICAL
                container.addView(imageView, lp)
            }
        }
    }
}
