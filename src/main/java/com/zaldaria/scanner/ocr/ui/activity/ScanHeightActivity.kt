/*
 * Measures an object's height from the phone's tilt. An orientation-sensor listener keeps the
 * latest pitch while the user aims the camera and taps the shutter through a series of steps. The
 * first tap takes a photo, which is cropped and saved through TaskRunner. While the step state
 * allows it, each sensor event recomputes the horizontal distance from the pitch and the phone's
 * height. Later taps record pitches, and the next sensor event turns the top pitch into a height;
 * the second mode adds a fourth aim that scales that height by a ratio of angle differences. The
 * result and photo path go to the result screen when the account is VIP, otherwise to a free-use
 * dialog or LoginJumper.
 */
package com.zaldaria.scanner.ocr.ui.activity

import android.content.Intent
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import com.zaldaria.scanner.ocr.R
import com.zaldaria.scanner.ocr.databinding.ActivityScanHeightBinding
import com.zaldaria.scanner.ocr.ui.dialog.FreeUseDialog
import com.zaldaria.scanner.ocr.ui.dialog.InputHeightDialog
import com.zaldaria.scanner.ocr.ui.dialog.ScanHeightGuideDialog
import com.zaldaria.scanner.ocr.util.ColorText
import com.zaldaria.scanner.ocr.util.ImageCropUtils
import com.zaldaria.scanner.ocr.util.LoginJumper
import com.camera.CameraView
import com.camera.Utils
import com.common.ClickUtils
import com.common.base.MyBaseActivity
import com.common.config.AccountManager
import com.common.config.AppConfig
import com.common.config.AppConfig2
import com.common.config.AppMode
import com.common.config.TaskRunner
import com.common.util.BitmapUtils
import com.common.util.DateTimeUtils
import com.common.util.MyEvent
import com.common.util.ScreenUtils
import com.common.util.StorageDirs
import com.common.util.VendorChecks
import java.io.File
import java.util.UUID
import kotlin.math.abs
import kotlin.math.tan

/**
 * Implements SensorEventListener itself, so onSensorChanged below receives the orientation events
 * registered in initView.
 */
class ScanHeightActivity : MyBaseActivity(), SensorEventListener {
    private lateinit var binding: ActivityScanHeightBinding
    private lateinit var sensorManager: SensorManager
    /**
     * Horizontal distance, in phoneHeight's unit. It is refreshed by every sensor event while
     * currStep equals GET_DISTANCE and frozen once step 2 is confirmed.
     */
    private var distance: Double = 0.0
    /**
     * Pitches captured when steps 2, 3 and 4 are confirmed; only the not-floor mode uses all
     * three.
     */
    private var angle1: Double = 0.0
    private var angle2: Double = 0.0
    private var angle3: Double = 0.0
    /**
     * Set by the first sensor event after step 3 is confirmed, from countHeight.
     */
    private var angleHeight: Double = 0.0
    /**
     * Latest values[1] of the orientation sensor (pitch, in degrees); each confirming tap copies
     * it into an angle field.
     */
    private var sensorY = 0.0
    /**
     * Passed to registerListener, so sensor callbacks run on the main thread alongside the click
     * handlers, and every field here is touched from that one thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Replaced in initPhoneHeight before any measurement uses it.
     */
    private var phoneHeight = 180
    private var GET_DISTANCE = 0
    private val TYPE_FLOOR = 1
    private val TYPE_NOT_FLOOR = 2
    private var currTab = TYPE_FLOOR
    /**
     * Step the UI points at. Floor mode ends at 3, the not-floor mode at 4.
     */
    private var stepTip = 1 //1 2 3 4
    private val NONE = -1
    private val GET_HEIGHT = 1
    /**
     * Tells snapshotSensorData what to do with each reading: GET_DISTANCE refreshes distance,
     * GET_HEIGHT computes a height once, and NONE ignores it.
     */
    private var currStep: Int = NONE
    /**
     * One path per activity instance. Each new photo replaces the file, and vipNext sends this
     * path.
     */
    private val picFile = File(StorageDirs.getTempDir(), UUID.randomUUID().toString() + ".jpeg")
    /**
     * Fraction of the photo's height kept when cropping. It stays 1 (no crop) until calcPicPercent
     * sees a laid-out camera view.
     */
    private var showPercent = 1f
    override fun getBindView(): View {
        binding = ActivityScanHeightBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        AppMode.setMode(10)
        AppConfig.sourceFolder = ScreenUtils.sysInfo() + " " + DateTimeUtils.getNowDateTime()
        // Only registers a layout listener; showPercent is filled in after layout.
        calcPicPercent()
        Utils.setCameraViewSize(binding.cameraView)
        initPhoneHeight()
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        sensorManager.registerListener(
            this,
            sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
            SensorManager.SENSOR_DELAY_GAME,
            handler
        )
        currStep = GET_DISTANCE
        // sensorY is still 0 here, so distance starts at about 0 (tan of 90° is huge) until the
        // first real reading arrives.
        snapshotSensorData()
        clickTab(0)
        if (AppConfig2.shouldShowHeightDialog()) {
            showHeightDialog()
        }
        MyEvent.trackEvent("cam_measure_page_show")
    }

    override fun onResume() {
        super.onResume()
        binding.cameraView.start()
    }

    override fun onPause() {
        super.onPause()
        // Only the camera stops here; the sensor listener stays registered until onDestroy.
        binding.cameraView.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        sensorManager.unregisterListener(this)
    }

    override fun initListener() {
        super.initListener()
        binding.ivClose.setOnClickListener {
            ClickUtils.debounce(it) { finish() }
        }
        binding.ivQuestion.setOnClickListener {
            ClickUtils.debounce(it) {
                val dialog = ScanHeightGuideDialog(currTab == TYPE_FLOOR)
                dialog.show(supportFragmentManager, "")
            }
        }
        binding.cameraView.addCallback(object : CameraView.Callback() {
            // Decoding, rotation, cropping and saving are handed to TaskRunner.execute, so picFile
            // is written after this callback returns.
            override fun onPictureTaken(cameraView: CameraView?, data: ByteArray?) {
                super.onPictureTaken(cameraView, data)
                TaskRunner.execute {
                    var bitmap = BitmapUtils.decodeBytesFitAxis(data, AppConfig2.getMaxSide(), true)
                    if (ImageCropUtils.isOrientationOk(data)) {
                        bitmap = ImageCropUtils.rotateClockwise(bitmap)
                    }
                    if (bitmap == null) return@execute
                    // Removes the previous photo so the file only holds the latest save.
                    if (picFile.exists()) picFile.delete()
                    // Keeps the top rows, e.g. height 2000 with showPercent 0.6 keeps 1200 rows.
                    val cropBitmap = BitmapUtils.cropHeight(bitmap, (bitmap.height * (showPercent)).toInt())
                    BitmapUtils.saveJpeg(cropBitmap, picFile.absolutePath)
                }
            }
        })
        binding.tvFloor.setOnClickListener {
            ClickUtils.debounce(it) { clickTab(0) }
        }
        binding.tvNotFloor.setOnClickListener {
            ClickUtils.debounce(it) { clickTab(1) }
        }
        binding.llPre.setOnClickListener {
            ClickUtils.debounce(it) { clickPre() }
        }
        binding.ivTakePic.setOnClickListener {
            ClickUtils.debounce(it) { clickTakePic() }
        }
        binding.llInputHeight.setOnClickListener {
            ClickUtils.debounce(it) {
                MyEvent.trackEvent("user_click_height")
                showHeightDialog()
            }
        }
    }

    /**
     * Tab 0 selects floor mode and any other value the not-floor mode. Either way the steps
     * restart at 1 with distance tracking re-enabled.
     */
    private fun clickTab(tab: Int) {
        if (tab == 0) {
            binding.tvFloor.setBackgroundResource(R.drawable.height_top_select)
            binding.tvFloor.setTextColor(ColorText.parse(""))
            binding.tvNotFloor.setBackground(null)
            binding.tvNotFloor.setTextColor(Color.WHITE)
            currTab = TYPE_FLOOR
        } else {
            MyEvent.trackEvent("user_change_measur_type2")
            binding.tvFloor.setBackground(null)
            binding.tvFloor.setTextColor(Color.WHITE)
            binding.tvNotFloor.setBackgroundResource(R.drawable.height_top_select)
            binding.tvNotFloor.setTextColor(ColorText.parse(""))
            currTab = TYPE_NOT_FLOOR
        }
        stepTip = 1
        currStep = GET_DISTANCE
        showTip()
    }

    /**
     * Floor mode hides the step-4 views. The arrow marks the current step, ivTip12 serves steps
     * 1–2 and ivTip34 steps 3–4, and the guide images for steps 2 and 3 differ by mode.
     */
    private fun showTip() {
        if (currTab == TYPE_FLOOR) {
            binding.ivLine4.visibility = View.GONE
            binding.rlStep4.visibility = View.GONE
        } else {
            binding.ivLine4.visibility = View.VISIBLE
            binding.rlStep4.visibility = View.VISIBLE
        }
        binding.tvStep1Arrow.visibility = if (stepTip == 1) View.VISIBLE else View.GONE
        binding.tvStep2Arrow.visibility = if (stepTip == 2) View.VISIBLE else View.GONE
        binding.tvStep3Arrow.visibility = if (stepTip == 3) View.VISIBLE else View.GONE
        binding.tvStep4Arrow.visibility = if (stepTip == 4) View.VISIBLE else View.GONE
        binding.ivTip12.visibility = if (stepTip == 1 || stepTip == 2) View.VISIBLE else View.GONE
        binding.ivTip34.visibility = if (stepTip == 3 || stepTip == 4) View.VISIBLE else View.GONE
        if (stepTip == 1) {
            binding.ivTip12.setImageResource(R.drawable.tips_label_height_1)
            binding.ivCenter.setImageResource(R.drawable.center_icon_height)
        } else if (stepTip == 2) {
            if (currTab == TYPE_FLOOR) {
                binding.ivTip12.setImageResource(R.drawable.tips_label_height_2)
                binding.ivCenter.setImageResource(R.drawable.line_btm_height)
            } else {
                binding.ivCenter.setImageResource(R.drawable.line_floor_height)
                binding.ivTip12.setImageResource(R.drawable.tips_label_height_4)
            }
        } else if (stepTip == 3) {
            if (currTab == TYPE_FLOOR) {
                binding.ivCenter.setImageResource(R.drawable.line_btm_top)
                binding.ivTip34.setImageResource(R.drawable.tips_label_height_3)
            } else {
                binding.ivCenter.setImageResource(R.drawable.line_btm_height)
                binding.ivTip34.setImageResource(R.drawable.tips_label_height_2)
            }
        } else if (stepTip == 4) {
            binding.ivTip34.setImageResource(R.drawable.tips_label_height_3)
            binding.ivCenter.setImageResource(R.drawable.line_btm_top)
        }
    }

    private fun initPhoneHeight() {
        binding.tvHeight.text = AppConfig2.getPhoneHeight().toString()
        // The label shows the stored value, while the calculations use that value minus 12.
        phoneHeight = AppConfig2.getPhoneHeight() - 12
    }

    /**
     * Called by every sensor event and once from initView. The GET_HEIGHT branch runs once,
     * because it switches to NONE. Floor mode then reports the absolute height truncated, e.g.
     * 63.4 becomes "63".
     */
    private fun snapshotSensorData() {
        if (currStep == GET_DISTANCE) {
            distance = countDistance(sensorY)
        }
        if (currStep == GET_HEIGHT) {
            angleHeight = countHeight(sensorY)
            currStep = NONE
            if (currTab == TYPE_FLOOR) {
                jumpResult(abs(angleHeight).toInt().toString())
            }
        }
    }

    /**
     * Does nothing on step 1. The captured angles are not cleared; confirming a step again
     * overwrites them.
     */
    private fun clickPre() {
        if (stepTip > 1) {
            stepTip--
            // back on the foot's step, the distance follows the aim again
            if (stepTip == 2) currStep = GET_DISTANCE
            showTip()
        }
    }

    /**
     * Each branch records the current pitch for its step. Step 1 only takes the photo, and step 4
     * finishes the not-floor measurement directly.
     */
    private fun clickTakePic() {
        if (stepTip == 1) {
            MyEvent.trackEvent("cam_measure_confirm_all")
            binding.cameraView.takePicture()
        } else if (stepTip == 2) {
            if (currTab == TYPE_FLOOR) {
                MyEvent.trackEvent("cam_measure_confirm_bottom")
            } else {
                MyEvent.trackEvent("cam_measure_confirm_floor")
            }
            // Stops distance updates, so distance keeps the value it had when this step was
            // confirmed.
            currStep = NONE
            angle1 = sensorY
        } else if (stepTip == 3) {
            if (currTab == TYPE_FLOOR) {
                MyEvent.trackEvent("cam_measure_confirm_top")
            }
            // The height is not computed here. The next sensor event runs countHeight through
            // snapshotSensorData.
            currStep = GET_HEIGHT
            angle2 = sensorY
            println("" + angle1 + " angle2=" + angle2)
        } else if (stepTip == 4) {
            angle3 = sensorY
            // Example: angle1 −60, angle2 −40, angle3 −20 gives 20 / 20 = 1.0, so height equals
            // angleHeight. If angle2 equals angle1, the Double division yields Infinity or NaN.
            val scale = Math.abs(angle3 - angle2) * 1f / Math.abs(angle2 - angle1)
            val height = angleHeight * scale
            println("" + angle3 + " scale=" + scale)
            jumpResult(height.toInt().toString())
        }
        // Floor mode stays on step 3, because its result comes from the sensor path. Tapping again
        // re-arms GET_HEIGHT with a fresh angle2.
        if (currTab == TYPE_FLOOR && stepTip == 3) return
        stepTip++
        showTip()
    }

    /**
     * Example: phoneHeight 150 and pitch 60 give tan 30° ≈ 0.577, so distance ≈ 260. At pitch 45
     * the distance is 150. At |angle| 90 the tangent is 0, and the division yields Infinity.
     */
    private fun countDistance(angle: Double): Double {
        return phoneHeight / tan(Math.toRadians((90 - abs(angle))))
    }

    /**
     * Up to 90°: with phoneHeight 150 and distance 150, a2 60 gives 150 − 150/1.732 ≈ 63.4. Above
     * 90°: a2 120 gives 150 + 150·0.577 ≈ 236.6. Values beyond 180 return 0.
     */
    private fun countHeight(angle: Double): Double {
        val a2 = abs(angle)
        if (!(a2 < 0) && !(a2 > 90)) {
            return phoneHeight - distance / tan(Math.toRadians(a2))
        } else if (a2 in 90.0 .. 180.0) {
            return phoneHeight + distance * tan(Math.toRadians(a2 - 90))
        } else if (a2 == 90.0) {
            return phoneHeight.toDouble()
        }
        return 0.0
    }

    /**
     * Only TYPE_ORIENTATION events are used. Each one updates sensorY before snapshotSensorData
     * reads it.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        if (event!!.sensor.type == Sensor.TYPE_ORIENTATION) {
            sensorY = event.values[1].toDouble()
            snapshotSensorData()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    /**
     * Waits for the first layout in which the camera view has a nonzero size. It then removes
     * itself so it runs once, and sets showPercent to the available width over the view's height.
     */
    private fun calcPicPercent() {
        binding.cameraView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val width = binding.cameraView.width
                val height = binding.cameraView.height
                if (width > 0 && height > 0) {
                    binding.cameraView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val screenWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(160f)
                    showPercent = screenWidth / height
                }
            }
        })
    }

    /**
     * After a new height is entered, the phone height is reloaded and the current tab restarts.
     * Distance depends on phoneHeight, so earlier readings no longer apply.
     */
    private fun showHeightDialog() {
        val dialog = InputHeightDialog(object : InputHeightDialog.Callback {
            override fun call() {
                initPhoneHeight()
                clickTab(if (currTab == TYPE_FLOOR) 0 else 1)
            }
        })
        dialog.show(supportFragmentManager, "")
    }

    /**
     * VIP users go straight to the result. Otherwise, when VendorChecks matches and
     * FreeUseDialog.canFreeUse() allows it, a dialog offers free use or purchase; all other cases
     * go to LoginJumper.
     */
    private fun jumpResult(result: String) {
        if (AccountManager.isVip()) {
            vipNext(result)
        } else if (VendorChecks.isHuawei() && FreeUseDialog.canFreeUse()) {
            val dialog = FreeUseDialog(object : FreeUseDialog.FreeUseListener {
                override fun freeUse() {
                    vipNext(result)
                }

                override fun buyVip() {
                    LoginJumper.jump(this@ScanHeightActivity, "")
                }
            })
            dialog.show(supportFragmentManager, "")
        } else {
            LoginJumper.jump(this@ScanHeightActivity, "")
        }
    }

    /**
     * Passes the photo path and the result text as the extras "imgPath" and "result".
     */
    private fun vipNext(result: String) {
        val intent = Intent(this, ScanHeightResultActivity::class.java)
        intent.putExtra("imgPath", picFile.absolutePath)
        intent.putExtra("result", result)
        startActivity(intent)
    }
}
