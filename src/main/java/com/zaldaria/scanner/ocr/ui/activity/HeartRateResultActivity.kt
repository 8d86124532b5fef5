/*
 * Shows the outcome of a heart-rate measurement in one of two modes, chosen by the "fromResult"
 * extra. A fresh measurement builds the live page: the number, a three-slot scale with the current
 * band marked, a tip for that band, and a VIP block for users who are not VIP. A stored result
 * replaces the whole content area with the saved JPEG. Share and save both draw the content
 * LinearLayout into a bitmap. Save writes that bitmap into the heart-rate folder, and share writes
 * it into the temp folder. For a stored result, share sends the existing file instead.
 */
package com.zaldaria.scanner.ocr.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.zaldaria.scanner.ocr.R
import com.zaldaria.scanner.ocr.databinding.ActivityHeartRateResultBinding
import com.zaldaria.scanner.ocr.databinding.ItemHeartResultBinding
import com.zaldaria.scanner.ocr.util.LoginJumper
import com.zaldaria.scanner.ocr.util.ShareUtils
import com.common.ClickUtils
import com.common.base.MyBaseActivity
import com.common.config.AccountManager
import com.common.util.BitmapUtils
import com.common.util.DateTimeUtils
import com.common.util.StorageDirs
import com.common.util.ToastUtils
import java.io.File
import java.util.UUID

/**
 * Result of the heart-rate measure: the beats per minute, where they fall (slow / normal / fast)
 * with a word of advice, and a remark. Saving keeps the page as a JPEG in the heart-rate
 * folder, which the file tab opens again ("path", "fromResult").
 */
class HeartRateResultActivity : MyBaseActivity() {
    private lateinit var binding: ActivityHeartRateResultBinding

    /**
     * Beats per minute from the "heartRate" extra; 0 when the extra is missing, which level()
     * treats as slow.
     */
    private var heartRate = 0
    private var path = ""
    /**
     * True when a saved picture is being reopened; then "path" is the JPEG to show and heartRate
     * is unused.
     */
    private var fromResult = false

    override fun getBindView(): View {
        binding = ActivityHeartRateResultBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initParams() {
        super.initParams()
        // initParams runs before initView, so these fields are already set when the layout is
        // filled.
        heartRate = intent.getIntExtra("heartRate", 0)
        path = intent.getStringExtra("path") ?: ""
        fromResult = intent.getBooleanExtra("fromResult", false)
    }

    override fun initView() {
        super.initView()
        binding.tvTitle.text = "心率测量"
        // The branch returns early, so tvHeartRate, the scale and the tip are never filled for a
        // stored result.
        if (fromResult) {
            // a stored result is the picture of the page that was saved
            binding.llContent.removeAllViews()
            val imageView = ImageView(this)
            imageView.adjustViewBounds = true
            binding.llContent.addView(
                imageView,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            )
            Glide.with(this).load(File(path)).into(imageView)
            binding.rlVip.visibility = View.GONE
            binding.tvSave.visibility = View.GONE
            return
        }
        binding.tvHeartRate.text = heartRate.toString()
        showLevel()
        showVip()
    }

    override fun onResume() {
        super.onResume()
        // Skipped for a stored result, because showVip would make rlVip visible again for non-VIP
        // users after initView hid it.
        if (!fromResult) {
            // Rerun on every resume, so the VIP block disappears once the user comes back from the
            // buy flow as a VIP.
            showVip()
        }
    }

    /** 0: slow (under 60), 1: normal (60-100), 2: fast (over 100). */
    private fun level(): Int = when {
        // Worked bounds: 59 gives 0, 60 and 100 give 1, and 101 gives 2.
        heartRate < 60 -> 0
        heartRate <= 100 -> 1
        else -> 2
    }

    private fun showLevel() {
        val names = listOf("偏慢", "正常", "偏快")
        binding.llItemContain.removeAllViews()
        // The index i lines up with level(), so exactly one of the three slots gets the selected
        // dot and the visible background.
        for (i in names.indices) {
            val item = ItemHeartResultBinding.inflate(layoutInflater, binding.llItemContain, false)
            item.tvName.text = names[i]
            item.ivImg.setImageResource(if (i == level()) R.drawable.heart_point_select else R.drawable.heart_point_default)
            item.ivBg.visibility = if (i == level()) View.VISIBLE else View.INVISIBLE
            // Zero width with weight 1 splits the row into three equal columns whatever the label
            // lengths.
            binding.llItemContain.addView(
                item.root,
                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
            )
        }
    }

    /** Users who are not VIP see the VIP block with its buy button. */
    private fun showVip() {
        binding.rlVip.visibility = if (AccountManager.isVip()) View.GONE else View.VISIBLE
        // The tip text is tied to the same level() bands as the scale, so the two always agree.
        binding.tvTip.text = when (level()) {
            0 -> "心率低于60次/分，偏慢。若伴有头晕、乏力，请咨询医生。"
            1 -> "心率在60~100次/分之间，处于正常范围。"
            else -> "心率高于100次/分，偏快。请休息后再测，持续偏快请咨询医生。"
        }
    }

    override fun initListener() {
        super.initListener()
        binding.ivClose.setOnClickListener { finish() }
        binding.tvBuyVip.setOnClickListener {
            ClickUtils.singleClick(it) { LoginJumper.jump(this, "") }
        }
        binding.tvShare.setOnClickListener {
            ClickUtils.singleClick(it) { share() }
        }
        binding.tvSave.setOnClickListener {
            ClickUtils.singleClick(it) { save() }
        }
    }

    private fun share() {
        if (fromResult) {
            // A stored result is already a JPEG on disk, so it is shared as is without being drawn
            // again.
            ShareUtils.shareImage(path)
            return
        }
        // A random UUID name keeps repeated shares from overwriting a file that an earlier share
        // may still be reading.
        val file = File(StorageDirs.getTempDir(), UUID.randomUUID().toString() + ".jpeg")
        if (BitmapUtils.saveJpeg(BitmapUtils.viewToBitmap(binding.llContent), file.absolutePath)) {
            ShareUtils.shareImage(file.absolutePath)
        } else {
            ToastUtils.show("分享失败")
        }
    }

    private fun save() {
        // Focus is cleared before the page is drawn, so the remark field is not drawn in its
        // focused state.
        binding.etRemark.clearFocus()
        // The name carries the time to the minute, so two saves in the same minute would target
        // the same file.
        val file = File(StorageDirs.getHeartRateDir(), "心率测量 ${DateTimeUtils.getNowDateTimeMinute()}.jpeg")
        if (BitmapUtils.saveJpeg(BitmapUtils.viewToBitmap(binding.llContent), file.absolutePath)) {
            // Hiding the button after success stops a second save of the same page.
            binding.tvSave.visibility = View.GONE
            ToastUtils.show("保存成功")
            // Switches the main screen to tab 3 so the new file can be seen there.
            MainActivity.show(3)
        } else {
            ToastUtils.show("保存失败")
        }
    }
}
