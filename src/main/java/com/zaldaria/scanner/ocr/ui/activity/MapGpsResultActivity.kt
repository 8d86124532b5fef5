/*
 * Shows the result of a GPS track measurement: a map image loaded from a file path, the measured
 * area drawn as digit images in a chosen unit, and a list of length lines. initParams reads every
 * input from intent extras, and initView uses them, so it must run afterwards. initView either
 * builds a read-only view (fromResult) or formats the area. A unit change goes through showResult,
 * then getShowValue (which may move to a larger unit), then setCountResult. Share and save turn
 * parts of the layout into bitmaps and write JPEG files; save also writes the length lines to a
 * text file next to the image.
 */
package com.zaldaria.scanner.ocr.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.zaldaria.scanner.ocr.App
import com.zaldaria.scanner.ocr.R
import com.zaldaria.scanner.ocr.databinding.ActivityMapGpsResultBinding
import com.zaldaria.scanner.ocr.ui.dialog.RenameDialog
import com.zaldaria.scanner.ocr.util.ShareUtils
import com.bumptech.glide.Glide
import com.common.click
import com.common.base.MyBaseActivity
import com.common.util.BitmapUtils
import com.common.util.DateTimeUtils
import com.common.util.LogUtil
import com.common.util.MyEvent
import com.common.util.NumberUtil
import com.common.util.ScreenUtils
import com.common.util.StorageDirs
import com.common.util.ToastUtils

import java.io.File

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.apache.commons.io.FileUtils

class MapGpsResultActivity : MyBaseActivity() {
    private lateinit var binding: ActivityMapGpsResultBinding
    /**
     * File path of the map image, loaded into ivImg and, in fromResult mode, used for the title.
     */
    private var path = ""
    /**
     * Area in square meters, since MODE_1 shows it without dividing and the other units divide it.
     */
    private var area = 0f
    /**
     * True when the screen shows a stored result: editing, the area counter and saving are hidden,
     * and close or retest act differently.
     */
    private var fromResult = false
    private lateinit var pathLength: ArrayList<String>

//    1	平方米
//    2	公亩
//    3	公顷
//    4	平方公里
//    5	平方英里

    private val MODE_1 = 1
    private val MODE_2 = 2
    private val MODE_3 = 3
    private val MODE_4 = 4
    private val MODE_5 = 5
    /**
     * Current unit; getShowValue can raise it on its own, so after a call it may not be the unit
     * the user picked.
     */
    private var mode = MODE_1
    /**
     * Ensures that one showResult call shows the unit-change toast at most once, even when
     * getShowValue raises the unit several times.
     */
    private var isShowTip = false

    override fun getBindView(): View {
        binding = ActivityMapGpsResultBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initParams() {
        super.initParams()
        path = intent?.getStringExtra("path") ?: ""
        area = intent?.getFloatExtra("area", 0f) ?: 0f
        fromResult = intent?.getBooleanExtra("fromResult", false) ?: false
        // A missing "pathLength" extra counts as an empty list. Element 0 is the total length and
        // the rest are per-segment lines, as initPathLength reads them.
        pathLength = intent.getStringArrayListExtra("pathLength") ?: arrayListOf()
        pathLength.forEach {
            LogUtil.log("pathLength $it")
        }
    }

    override fun initView() {
        super.initView()
        MyEvent.trackEvent("gps_measure_result_show")
        Glide.with(this).load(File(path)).into(binding.ivImg)
        initPathLength()
        if (fromResult) {
            binding.ivEditName.visibility = View.GONE
            binding.rlTopNum.visibility = View.GONE
            binding.rlSaveContain.visibility = View.GONE
            // The title is the image's file name without its extension, the same form of name that
            // save() uses for its files.
            binding.tvTitle.text = File(path).nameWithoutExtension
        } else {
            if (area > 1000 * 1000) {
                mode = MODE_1
            }
            showResult()
            binding.tvTitle.text = "轨迹测量 ${DateTimeUtils.getNowDateTimeMinute()}"
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key takes the same route as the close button, so both leave the screen the
            // same way.
            closePage()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun closePage() {
        if (fromResult) {
            finish()
        } else {
            MainActivity.openHome()
        }
    }

    override fun initListener() {
        super.initListener()
        binding.ivClose.setOnClickListener {
            click(it) {
                closePage()
            }
        }
        binding.llName.setOnClickListener {
            click(it) {
                if (!fromResult) {
                    rename()
                }
            }
        }
        binding.rlUnit.setOnClickListener {
            click(it) {
                MyEvent.trackEvent("gps_measure_change_unit")
                binding.rlUnitContain.visibility = View.VISIBLE
            }
        }
        binding.rlUnitContain.setOnClickListener {
            binding.rlUnitContain.visibility = View.GONE
        }
        binding.tvMode1.setOnClickListener {
            click(it) {
                mode = MODE_1
                showResult(true)
            }
        }
        binding.tvMode2.setOnClickListener {
            click(it) {
                mode = MODE_2
                showResult(true)
            }
        }
        binding.tvMode3.setOnClickListener {
            click(it) {
                mode = MODE_3
                showResult(true)
            }
        }
        binding.tvMode4.setOnClickListener {
            click(it) {
                mode = MODE_4
                showResult(true)
            }
        }
        binding.tvMode5.setOnClickListener {
            click(it) {
                mode = MODE_5
                showResult(true)
            }
        }
        binding.rlRetest.setOnClickListener {
            click(it) {
                retest()
            }
        }
        binding.rlShare.setOnClickListener {
            click(it) {
                share()
            }
        }
        binding.rlSave.setOnClickListener {
            click(it) {
                save()
            }
        }
    }

    /**
     * Hides the unit picker and redraws the counter; showTip is true only when the user picked a
     * unit, so starting the screen never shows the toast.
     */
    private fun showResult(showTip: Boolean = false) {
        isShowTip = false
        binding.rlUnitContain.visibility = View.GONE
        setCountResult(getShowValue(showTip))
    }

    /**
     * Sets the unit label, divides the area by that unit's factor and formats it to two decimals.
     * If the text is longer than 8 characters and a larger unit exists, it increments mode and
     * calls itself again. For example, if 5,000,000 m² formats as "5000000.00" (10 characters), it
     * moves to MODE_2 and gets "50000.00" (8 characters), which it keeps. The recursion ends at
     * MODE_5 at the latest.
     */
    private fun getShowValue(showTip: Boolean = false):String {
        val value = when (mode) {
            MODE_1 -> {
                binding.tvUnit.text = "平方米"
                unit(area)
            }

            MODE_2 -> {
                binding.tvUnit.text = "公亩"
                unit(area / 100)
            }

            MODE_3 -> {
                binding.tvUnit.text = "公顷"
                unit(area / 10000)
            }

            MODE_4 -> {
                binding.tvUnit.text = "平方公里"
                unit(area / 1000000)
            }

            else -> {
                binding.tvUnit.text = "平方英里"
                unit(area / 2589988)
            }
        }
        LogUtil.log("value.length=${value.length} mode=${mode}")
        // Too many digits to display: switch to the next larger unit
        if (value.length > 8 && mode < MODE_5) {
            if (showTip && !isShowTip) {
                isShowTip = true
                ToastUtils.show("转算结果太大导致显示不全，已自动更换单位")
            }
            // mode is a field, so the larger unit stays in effect for later redraws.
            mode++
            return getShowValue()
        } else {
            // For square kilometers and square miles, values of 1 or more lose their fraction
            // ("12.34" becomes "12"), but values that start with '0', such as "0.56", keep their
            // decimals.
            if (value.contains(".") && mode >= MODE_4) {
                if (value[0] != '0') {
                    return value.substring(0, value.indexOf("."))
                }
            }
            return value
        }
    }

    private fun unit(value: Float): String {
        return NumberUtil.formatTwoDecimals(value)
    }

    /**
     * Rebuilds llCount with one 32dp-high image per character. Any character that is not a digit,
     * the decimal point included, gets the point icon.
     */
    private fun setCountResult(count: String) {
        binding.llCount.removeAllViews()
        val icons = ArrayList<Int>()
        for (i in count.indices) {
            val c = count[i]
            when (c) {
                '0' -> icons.add(R.drawable._0)
                '1' -> icons.add(R.drawable._1)
                '2' -> icons.add(R.drawable._2)
                '3' -> icons.add(R.drawable._3)
                '4' -> icons.add(R.drawable._4)
                '5' -> icons.add(R.drawable._5)
                '6' -> icons.add(R.drawable._6)
                '7' -> icons.add(R.drawable._7)
                '8' -> icons.add(R.drawable._8)
                '9' -> icons.add(R.drawable._9)
                else -> icons.add(R.drawable._point_icon)
            }
        }
        icons.forEach {
            val imageView = ImageView(this)
            imageView.setImageResource(it)
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ScreenUtils.dpToPx(32)
            )
            layoutParams.gravity = Gravity.CENTER_VERTICAL
            binding.llCount.addView(imageView, layoutParams)
        }
    }

    /**
     * The new name only replaces the title, but share() and save() take their file names from that
     * title.
     */
    private fun rename() {
        val oldName = binding.tvTitle.text.toString()
        RenameDialog(oldName) { newName ->
            binding.tvTitle.text = newName
        }.show(supportFragmentManager, "")
    }

    /**
     * In fromResult mode a new measurement screen starts. Otherwise the screen returns RESULT_OK
     * with needRefresh so the caller can start again.
     */
    private fun retest() {
        if (fromResult) {
            startActivity(Intent(this@MapGpsResultActivity, MapGpsActivity::class.java))
            finish()
        } else {
            val intent = Intent()
            intent.putExtra("needRefresh", true)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    private fun share() {
        launch {
            MyEvent.trackEvent("gps_measure_click_share")
            // Captures the main content before the share time is set. The 100 ms delay lets the
            // bottom bar lay out with the new time before it is captured.
            val firstBitmap = BitmapUtils.drawViewToBitmap(binding.llContain)
            binding.tvShareTime.text = DateTimeUtils.getNowDateTimeMinute()
            delay(100)
            val secondBitmap = BitmapUtils.drawViewToBitmap(binding.rlShareBottom)
            val arrayList = ArrayList<Bitmap>()
            arrayList.add(firstBitmap)
            arrayList.add(secondBitmap)
            // The two captures are joined one above the other into a single image, which is saved
            // in the temp directory under the title and then shared.
            val resultBitmap = BitmapUtils.stitchVertically(arrayList)
            val tempDir = StorageDirs.getTempDir()
            val savePath = File(tempDir, "${binding.tvTitle.text}.jpeg").absolutePath
            if (BitmapUtils.saveJpeg(resultBitmap, savePath)) {
                ShareUtils.shareImage(savePath)
            } else {
                ToastUtils.show("分享失败")
            }
        }
    }

    /**
     * Saves the content capture as "<title>.jpeg" in the map GPS directory. Only if that succeeds
     * does it replace a text file with the bare title as its name, holding the pathLength lines.
     * It then opens tab 3 of the main screen.
     */
    private fun save() {
        MyEvent.trackEvent("gps_measure_click_save")
        val bitmap = BitmapUtils.drawViewToBitmap(binding.llContain)
        val name = binding.tvTitle.text.toString()
        val savePath =
            File(StorageDirs.getMapGpsDir(), "$name.jpeg").absolutePath
        if (BitmapUtils.saveJpeg(bitmap, savePath)) {
            val file = File(StorageDirs.getMapGpsDir(), name)
            if (file.exists()) {
                file.delete()
            }
            FileUtils.writeLines(file, pathLength)
            ToastUtils.show("保存成功")
            MainActivity.openTab(3)
        } else {
            ToastUtils.show("保存失败")
        }
    }

    private fun initPathLength() {
        // Returns early if initParams has not yet assigned pathLength.
        if (!::pathLength.isInitialized) return
        val lines = pathLength
        // An empty list (no saved route file) leaves the total blank.
        binding.tvTotalLength.text = lines.firstOrNull()
        binding.llLengthContain.removeAllViews()
        // Starting at index 1 skips the total, which is shown above; each later line becomes a
        // 20dp-high grey 12sp row.
        for (index in 1 until lines.size) {
            val line = lines[index]
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dpToPx(20)
            )
            val tv = TextView(App.context).apply {
                setTextColor(Color.parseColor("#676767"))
                textSize = 12f
                text = line
                gravity = Gravity.CENTER_VERTICAL
            }
            binding.llLengthContain.addView(tv, layoutParams)
        }
    }
}
