/*
 * Shows a photo on which the user taps out a closed polygon on a CalcCoverView overlay, then has
 * that overlay compute the polygon's area and opens a result screen with the returned image path
 * and area. There are two modes chosen by the fromScanArea extra: scan mode reads imgPath and
 * derives a centimetres-per-pixel scale from totalHeightCM, while the other mode loads the first
 * filtered image from StorageDirs and asks the user for the real length of one polygon side. The
 * overlay's callback keeps haveClose and the prompt text in step with the drawing. calc() checks
 * membership, drawing state and side length before next() parses the overlay's JSON result and
 * starts the matching result activity.
 */
package com.zaldaria.scanner.ocr.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import com.zaldaria.scanner.ocr.App
import com.zaldaria.scanner.ocr.R
import com.zaldaria.scanner.ocr.databinding.ActivityCalcAreaPreviewBinding
import com.zaldaria.scanner.ocr.ui.dialog.ClearConfirmDialog
import com.zaldaria.scanner.ocr.ui.dialog.CloseConfirmDialog
import com.zaldaria.scanner.ocr.ui.dialog.FreeUseDialog
import com.zaldaria.scanner.ocr.ui.dialog.InputLineLengthDialog
import com.zaldaria.scanner.ocr.ui.dialog.RotateConfirmDialog
import com.zaldaria.scanner.ocr.ui.view.CalcCoverView
import com.zaldaria.scanner.ocr.util.ImageCropUtils
import com.zaldaria.scanner.ocr.util.LoginJumper
import com.common.ClickUtils
import com.common.base.MyBaseActivity
import com.common.config.AccountManager
import com.common.dialog.ProcessDialog
import com.common.util.BitmapUtils
import com.common.util.MyEvent
import com.common.util.ScreenUtils
import com.common.util.StorageDirs
import com.common.util.ToastUtils
import com.common.util.VendorChecks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.math.sqrt

class CalcAreaPreviewActivity : MyBaseActivity() {

    private lateinit var binding: ActivityCalcAreaPreviewBinding
    /**
     * Set once from the intent in initParams(); it picks the image source, the prompts, the
     * scaling method and the result activity.
     */
    private var fromScanArea = false
    private var imgPath = ""
    /**
     * Real height in centimetres that the fitted image area stands for; only scan mode uses the
     * scale derived from it.
     */
    private var totalHeightCM = 0
    /**
     * Mirrors the overlay's last onStateChanged value, so it is true only while the drawn polygon
     * is closed.
     */
    private var haveClose = false
    /**
     * Centimetres per screen pixel, recomputed on every getBitmap() call as totalHeightCM divided
     * by the fitted area height.
     */
    private var unitCm = 1f

    /**
     * Real length of the reference side; 0 means none has been entered, which calc() rejects in
     * the non-scan mode.
     */
    var lineLength = 0f
    var lineUnit = ""
    /**
     * Index of the polygon side that lineLength belongs to; -1 until a side is chosen.
     */
    var lineIndex = -1


    override fun getBindView(): View {
        binding = ActivityCalcAreaPreviewBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initParams() {
        super.initParams()

        imgPath = intent?.getStringExtra("imgPath") ?: ""
        totalHeightCM = intent?.getIntExtra("totalHeightCM", 0) ?: 0
        fromScanArea = intent?.getBooleanExtra("fromScanArea", false) ?: false
    }

    /**
     * Counts 200 ms waits in getBitmap() and is never reset, so all calls together wait at most
     * 100 times, about 20 seconds.
     */
    private var retryCount = 0

    override fun initView() {
        super.initView()
        // Loading runs in a coroutine behind a progress dialog; if no bitmap can be decoded the
        // screen closes instead of showing an empty editor.
        launch {
            ProcessDialog.show(this@CalcAreaPreviewActivity)
            val bitmap = getBitmap()
            ProcessDialog.close()
            if (bitmap == null) {
                finish()
                return@launch
            }
            binding.ivImg.setImageBitmap(bitmap)
            resetBackAndForward()

            MyEvent.trackEvent("area_measure_edit_page_show")

            if (fromScanArea) {
                binding.tvTitle.text = "拍照测面积"
                binding.tvTopInfo.text = "请用手指在图片上点击绘制出闭合的多边形"
            }
        }
    }

    /**
     * Back key goes through the same close confirmation as the close button rather than finishing
     * at once.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun close() {
        CloseConfirmDialog { finish() }.show(supportFragmentManager, "")
    }

    override fun initListener() {
        super.initListener()

        binding.ivClose.setOnClickListener {
            close()
        }

        binding.rlBack.setOnClickListener {
            ClickUtils.click(it) {
                back()
            }
        }
        binding.rlForward.setOnClickListener {
            ClickUtils.click(it) {
                forward()
            }
        }
        binding.rlDelete.setOnClickListener {
            ClickUtils.click(it) {
                clear()
            }
        }

        binding.rlRotate.setOnClickListener {
            ClickUtils.click(it) {
                rotate()
            }
        }

        binding.tvCalc.setOnClickListener {
            ClickUtils.click(it) {
                calc()
            }
        }

        binding.calcCover.setCallback(object : CalcCoverView.MeasureListener {
            override fun onStateChanged(state: Boolean) {
                // The overlay reports whether the polygon is closed; calc() relies on this flag to
                // refuse open shapes.
                haveClose = state
                if (state) {
                    // 绘制闭合多边形
                    if (!fromScanArea) {
                        binding.tvTopInfo.text = "步骤2: 请点击多边形的任意一边，输入实际边长"
                        MyEvent.trackEvent("area_measure_user_draw")
                    }
                } else {
                    if (fromScanArea) {
                        binding.tvTopInfo.text = "请用手指在图片上点击绘制出闭合的多边形"
                    } else {
                        binding.tvTopInfo.text = "步骤1: 请用手指在图片上点击绘制出闭合的多边形"
                    }
                    // Opening the polygon again discards the entered side length, so the user must
                    // pick a side again after redrawing.
                    lineLength = 0f
                }

                resetBackAndForward()
            }

            // Only the non-scan mode asks for a side length; a confirmed entry stores length, unit
            // and side index and goes straight on to calc().
            override fun onSegmentSelected(segmentIndex: Int) {
                if (!fromScanArea) {
                    val dialog = InputLineLengthDialog(object : InputLineLengthDialog.Callback {
                        override fun call(length: Float, unit: String) {
                            lineLength = length
                            lineUnit = unit
                            lineIndex = segmentIndex
                            calc()
                        }
                    })
                    dialog.show(supportFragmentManager, "")
                }
            }
        })
    }

    private fun back() {
        MyEvent.trackEvent("area_measure_user_click_cancel")
        binding.calcCover.undo()
    }

    private fun forward() {
        MyEvent.trackEvent("area_measure_user_click_resume")
        binding.calcCover.redo()
    }

    /**
     * Refreshes the undo and redo icons from the overlay's history; it runs after the image loads
     * and after each state change.
     */
    private fun resetBackAndForward() {
        if (binding.calcCover.hasStroke()) {
            binding.ivBack.setImageResource(R.drawable.back_icon_crop_press)
        } else {
            binding.ivBack.setImageResource(R.drawable.back_icon_crop_default)
        }

        if (binding.calcCover.canRedo()) {
            binding.ivForward.setImageResource(R.drawable.forward_icon_crop_press)
            binding.tvForward.setTextColor(Color.parseColor("#3E8AFF"))
        } else {
            binding.ivForward.setImageResource(R.drawable.forward_icon_crop_default)
            binding.tvForward.setTextColor(Color.parseColor("#717171"))
        }
    }

    private fun clear() {
        MyEvent.trackEvent("area_measure_user_click_delete")
        // The overlay is cleared only after the user confirms in the dialog.
        ClearConfirmDialog {
            binding.calcCover.clear()
        }.show(supportFragmentManager, "")
    }


    /**
     * Asks for confirmation only when strokes exist, since rotating clears the drawing.
     */
    private fun rotate() {
        if (binding.calcCover.hasStrokes()) {
            RotateConfirmDialog { rotateNext() }.show(supportFragmentManager, "")
            return
        }

        rotateNext()
    }

    /**
     * Reloads the bitmap, rotates it clockwise and writes it back over the same source file, so
     * later getBitmap() and next() calls read the rotated image; the view is updated only if the
     * save succeeds.
     */
    private fun rotateNext() {
        launch {
            val bitmap = getBitmap() ?: return@launch
            binding.calcCover.clear()
            val rotateBitmap = ImageCropUtils.rotateClockwise(bitmap)
            if (BitmapUtils.saveJpeg(rotateBitmap, if (fromScanArea) imgPath else StorageDirs.listHandleFilterImages()[0].absolutePath)) {
                binding.ivImg.setImageBitmap(rotateBitmap)
            }
        }
    }

    /**
     * Decodes on the IO dispatcher, sized to fit the screen width and the screen height minus 190
     * dp kept for the bars.
     */
    private suspend fun getBitmap(): Bitmap? = withContext(Dispatchers.IO) {
        val path: String = if (fromScanArea) {
            imgPath
        } else {
            // wait until the filtered images have been written
            var files = StorageDirs.listHandleFilterImages()
            // In the non-scan mode the filtered image may not exist yet, so the directory is
            // polled every 200 ms until a file appears or the retry budget is spent.
            while ((files == null || files.isEmpty()) && retryCount < 100) {
                delay(200)
                retryCount++
                files = StorageDirs.listHandleFilterImages()
            }
            val files2 = StorageDirs.listHandleFilterImages()
            if (files2 == null || files2.isEmpty()) {
                return@withContext null
            }
            StorageDirs.listHandleFilterImages()[0].absolutePath
        }

        val maxWidth = ScreenUtils.width()
        val maxHeight = ScreenUtils.height() - ScreenUtils.dpToPx(190)
        // For example totalHeightCM 30 and a fitted height of 1500 px give unitCm 0.02 cm per
        // pixel.
        unitCm = totalHeightCM * 1f / maxHeight
        BitmapUtils.decodeFileFit(path, maxWidth, maxHeight)
    }

    /**
     * Public because the side-length dialog callback also calls it; each early return shows a hint
     * and leaves the drawing as it is.
     */
    fun calc() {
        MyEvent.trackEvent("area_measure_user_click_measure")

        // Non-members may go on only on Huawei devices while free use is still allowed; all others
        // go to the membership page before any check on the drawing.
        if (!AccountManager.isVip()) {
            if (!VendorChecks.isHuawei() || !FreeUseDialog.canFreeUse()) {
                jumpVip()
                return
            }
        }

        if (binding.calcCover.getCurrCount() <= 0) {
            ToastUtils.show("请先用手指划出闭合的多边形")
            return
        }

        if (!haveClose) {
            ToastUtils.show("请将第一个点和最后一个点进行连接绘制成一个闭合的多边形")
            return
        }

        if (!fromScanArea) {
            if (lineLength <= 0) {
                ToastUtils.show("请先点击多边形的任意一边")
                return
            }
        }

        // Members compute at once; eligible non-members first choose between a free use and buying
        // membership in FreeUseDialog.
        if (AccountManager.isVip()) {
            next()
        } else {
            if (VendorChecks.isHuawei() && FreeUseDialog.canFreeUse()) {
                val dialog = FreeUseDialog(object : FreeUseDialog.FreeUseListener {
                    override fun freeUse() {
                        next()
                    }

                    override fun buyVip() {
                        jumpVip()
                    }
                })
                dialog.show(supportFragmentManager, "")
            } else {
                jumpVip()
            }
        }
    }

    /**
     * Reads the same source image that is on screen, then lets the overlay draw and measure it and
     * return a JSON string.
     */
    private fun next() {
        val calcPath = if (fromScanArea) {
            imgPath
        } else {
            StorageDirs.listHandleFilterImages()[0].absolutePath
        }

        val json = if (fromScanArea) {

            // Scan mode takes the side between the first two tapped points as the reference and
            // converts its pixel length with unitCm.
            val startPoint = binding.calcCover.getCurrPoints()[0]
            val endPoint = binding.calcCover.getCurrPoints()[1]
            val dx = startPoint.x - endPoint.x
            val dy = startPoint.y - endPoint.y
            // For example dx 300 and dy 400 give 500 px, which at unitCm 0.02 is a 10 cm side
            // stored as side index 1 in cm.
            val length = sqrt((dx * dx + dy * dy).toDouble())
            lineLength = (length * unitCm).toFloat()
            lineIndex = 1
            lineUnit = "cm"
            binding.calcCover.calcAndDrawWithLabel(lineLength, 1, calcPath, lineUnit, false)
        } else {
            // The non-scan mode passes the side length, unit and index that the user entered.
            binding.calcCover.calcAndDraw(lineLength, lineIndex, calcPath, lineUnit)
        }
        // The overlay's result must be JSON with string fields path and area; a parse failure or
        // missing field is reported with a toast and no screen is opened.
        try {
            val jsonObject = JSONObject(json)
            val resultPath = jsonObject.getString("path")
            val calcResult = jsonObject.getString("area")

            // Scan results go to ScanAreaResultActivity with the annotated image only, while the
            // other mode also passes the source image path and the unit.
            if (fromScanArea) {
                val intent = Intent(App.context, ScanAreaResultActivity::class.java)
                intent.putExtra("imgPath", resultPath)
                intent.putExtra("result", calcResult)
                startActivity(intent)
            } else {
                val intent = Intent(App.context, CalcAreaResultActivity::class.java)
                intent.putExtra("originPath", calcPath)
                intent.putExtra("resultPath", resultPath)
                intent.putExtra("area", calcResult)
                intent.putExtra("unit", lineUnit)
                startActivity(intent)
            }
        } catch (e: Throwable) {
            ToastUtils.show("计算失败")
        }
    }

    /**
     * Sends the user to the login or membership flow, tagged with the source value from
     * ScreenUtils.vipSource().
     */
    private fun jumpVip() {
        LoginJumper.jump(this, ScreenUtils.vipSource())
    }
}
