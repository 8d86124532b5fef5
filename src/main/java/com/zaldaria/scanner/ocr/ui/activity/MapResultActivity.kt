/*
 * Shows the outcome of a map area measurement: an image loaded from the path extra and the area
 * extra drawn as a row of digit images, with a unit that can be switched. initParams must run
 * before initView, because initView uses the path, area and fromResult values it reads. Opened
 * with fromResult set, the screen only views a saved result: editing, the number row and saving
 * are hidden. Otherwise showResult runs, getShowValue picks the unit and text, and setCountResult
 * draws them; share and save render parts of the layout to JPEG files named after the title.
 */
package com.zaldaria.scanner.ocr.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.zaldaria.scanner.ocr.R
import com.zaldaria.scanner.ocr.databinding.ActivityMapResultBinding
import com.zaldaria.scanner.ocr.ui.dialog.RenameDialog
import com.zaldaria.scanner.ocr.util.ShareUtils
import com.bumptech.glide.Glide
import com.common.ClickUtils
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

class MapResultActivity : MyBaseActivity() {
    private lateinit var binding: ActivityMapResultBinding

    override fun getBindView(): View {
        binding = ActivityMapResultBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Filled by initParams from the intent extras; a missing extra gives an empty path, zero area
     * or false.
     */
    private var path = ""
    private var area = 0f
    private var fromResult = false

    override fun initParams() {
        super.initParams()

        path = intent?.getStringExtra("path") ?: ""
        area = intent?.getFloatExtra("area", 0f) ?: 0f
        fromResult = intent?.getBooleanExtra("fromResult", false) ?: false
    }

    override fun initView() {
        super.initView()
        MyEvent.trackEvent("map_measure_result_show")

        Glide.with(this).load(File(path)).into(binding.ivImg)

        // The title comes from the saved file's name here; in the other case it is a timestamped
        // label that rename can change, and share and save use it as the file name.
        if (fromResult) {
            binding.ivEditName.visibility = View.GONE
            binding.rlTopNum.visibility = View.GONE
            binding.rlSaveContain.visibility = View.GONE

            binding.tvTitle.text = File(path).nameWithoutExtension
        } else {
            binding.tvTitle.text = "地图测量 ${DateTimeUtils.getNowDateTimeMinute()}"
            if (area > 1000000) {
                mode = MODE_1
            }
            showResult()
        }
    }

    /**
     * The back key goes through closePage as the close button does, so both leave the screen the
     * same way.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closePage()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * A saved result just closes; a fresh measurement returns to the main screen through
     * MainActivity.backToMain.
     */
    private fun closePage() {
        if (fromResult) {
            finish()
        } else {
            MainActivity.backToMain()
        }
    }

    override fun initListener() {
        super.initListener()

        binding.ivClose.setOnClickListener {
            ClickUtils.singleClick(it) {
                closePage()
            }
        }
        binding.llName.setOnClickListener {
            ClickUtils.singleClick(it) {
                if (!fromResult) rename()
            }
        }
        binding.rlUnit.setOnClickListener {
            ClickUtils.singleClick(it) {
                MyEvent.trackEvent("map_measure_change_unit")
                binding.rlUnitContain.visibility = View.VISIBLE
            }
        }
        // Tapping the unit picker's container hides it again without changing the unit.
        binding.rlUnitContain.setOnClickListener {
            binding.rlUnitContain.visibility = View.GONE
        }

        // Each unit button sets mode and redraws with isClick true, so getShowValue may show its
        // notice when it has to move to a larger unit.
        binding.tvMode1.setOnClickListener {
            ClickUtils.singleClick(it) {
                mode = MODE_1
                showResult(true)
            }
        }
        binding.tvMode2.setOnClickListener {
            ClickUtils.singleClick(it) {
                mode = MODE_2
                showResult(true)
            }
        }
        binding.tvMode3.setOnClickListener {
            ClickUtils.singleClick(it) {
                mode = MODE_3
                showResult(true)
            }
        }
        binding.tvMode4.setOnClickListener {
            ClickUtils.singleClick(it) {
                mode = MODE_4
                showResult(true)
            }
        }
        binding.tvMode5.setOnClickListener {
            ClickUtils.singleClick(it) {
                mode = MODE_5
                showResult(true)
            }
        }

        binding.rlRetest.setOnClickListener {
            ClickUtils.singleClick(it) {
                retest()
            }
        }
        binding.rlShare.setOnClickListener {
            ClickUtils.singleClick(it) {
                share()
            }
        }
        binding.rlSave.setOnClickListener {
            ClickUtils.singleClick(it) {
                save()
            }
        }
    }

    private val MODE_1 = 1
    private val MODE_2 = 2
    private val MODE_3 = 3
    private val MODE_4 = 4
    private val MODE_5 = 5
    /**
     * Holds the current unit; getShowValue raises it when the text is too long, so the larger unit
     * stays chosen for later redraws.
     */
    private var mode = MODE_1//default
    /**
     * Makes sure the larger-unit notice appears at most once per showResult call; showResult
     * resets it.
     */
    private var isShowTip = false

    @SuppressLint("SetTextI18n")
    private fun showResult(isClick: Boolean = false) {
        isShowTip = false
        binding.rlUnitContain.visibility = View.GONE
        setCountResult(getShowValue(isClick))
    }

    @SuppressLint("SetTextI18n")
    private fun getShowValue(isClick: Boolean = false): String {
        var value = when (mode) {
            MODE_1 -> {
                binding.tvUnit.text = "平方米"
                unit(area)
            }

            MODE_2 -> {
                binding.tvUnit.text = "公亩"
                unit(area / 100.0f)
            }

            MODE_3 -> {
                binding.tvUnit.text = "公顷"
                unit(area / 10000.0f)
            }

            MODE_4 -> {
                binding.tvUnit.text = "平方公里"
                unit(area / 1000000.0f)
            }

            else -> {
                binding.tvUnit.text = "平方英里"
                unit(area / 2589988.0f)
            }
        }
        LogUtil.d("value.length=${value.length} mode=${mode}")

        if (value.length > 8 && mode < MODE_5) {
            if (isClick && !isShowTip) {
                isShowTip = true
                ToastUtils.show("转算结果太大导致显示不全，已自动更换单位")
            }

            mode++
            value = getShowValue()
        } else if (value.contains(".") && mode >= MODE_4 && value[0] != '0') {
            //去掉后面的小数
            val index = value.indexOf(".")
            value = value.substring(0, index)
        }

        return value
    }

    @SuppressLint("DefaultLocale")
    private fun unit(old: Float): String {
        return NumberUtil.formatTwoDecimals(old)
    }

    @SuppressLint("DefaultLocale")
    private fun setCountResult(result: String) {
        // Old digit views are removed first so that a redraw replaces the number instead of adding
        // to it.
        binding.llCount.removeAllViews()
        val list = mutableListOf<Int>()
        for (s in result) {
            // Each digit character maps to its own drawable; any other character, such as the
            // decimal point, uses the point icon.
            list.add(
                when (s) {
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
            )
        }
        for (i in list) {
            val imageView = ImageView(this)
            imageView.setImageResource(i)
            // Every digit image is 32 dp high with its width wrapping the drawable, and is centred
            // vertically in the row.
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ScreenUtils.dp2px(32)
            )
            lp.gravity = Gravity.CENTER_VERTICAL
            binding.llCount.addView(imageView, lp)
        }
    }

    private fun rename() {
        // The dialog's result replaces the title, which is later used as the file name for share
        // and save.
        val dialog = RenameDialog(binding.tvTitle.text.toString()) {
            binding.tvTitle.text = it
        }
        dialog.show(supportFragmentManager, "")
    }

    /**
     * A saved result starts a new measurement in MapActivity; a fresh one returns RESULT_OK with
     * needRefresh set to true so the calling screen can measure again.
     */
    private fun retest() {
        if (fromResult) {
            startActivity(Intent(this, MapActivity::class.java))
            finish()
        } else {
            val intent = Intent()
            intent.putExtra("needRefresh", true)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun share() {
        // Runs as a coroutine so it can pause with delay between the two captures.
        launch {
            MyEvent.trackEvent("map_measure_click_share")
            val bms = mutableListOf<Bitmap>()
            bms.add(BitmapUtils.viewToBitmap(binding.llContain))

            // The share time is set after the main content is captured, and the 100 ms wait gives
            // the view time to show the new text before the bottom strip is rendered.
            binding.tvShareTime.text = DateTimeUtils.getNowDateTimeMinute()
            delay(100)
            bms.add(BitmapUtils.viewToBitmap(binding.rlShareBottom))

            // The two captures are joined into one image, main content first and the bottom strip
            // second, then written to the temp directory.
            val bitmap = BitmapUtils.mergeBitmaps(bms)

            val dir = StorageDirs.getTempDir()
            val filePath = File(dir, "${binding.tvTitle.text}.jpeg").absolutePath

            if (BitmapUtils.saveBitmap(bitmap, filePath)) {
                ShareUtils.shareImage(filePath)
            } else {
                ToastUtils.show("分享失败")
            }
        }
    }

    private fun save() {
        MyEvent.trackEvent("map_measure_click_save")
        // Only the main content is saved, without the share strip; on success the app switches to
        // tab 3 of the main screen.
        val bitmap = BitmapUtils.viewToBitmap(binding.llContain)
        val dir = StorageDirs.getMapDir()
        val filePath = File(dir, "${binding.tvTitle.text}.jpeg").absolutePath

        if (BitmapUtils.saveBitmap(bitmap, filePath)) {
            ToastUtils.show("保存成功")
            MainActivity.switchToTab(3)
        } else {
            ToastUtils.show("保存失败")
        }
    }
}
