/*
 * Estimates a height from the phone's tilt. It shows a camera preview, takes one photo, and opens
 * CalcAreaPreviewActivity with the photo path and the height in centimetres. Orientation-sensor
 * events keep updating sensorY and pass it to snapshotSensorData, which acts on currStep. The
 * shutter button walks stepTip through the guide: step 1 takes the photo, step 2 stores angle1,
 * and step 3 stores angle2 and asks the next sensor event for the height. Switching tabs or
 * confirming the height dialog restarts the steps at 1.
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
import com.zaldaria.scanner.ocr.databinding.ActivityScanAreaBinding
import com.zaldaria.scanner.ocr.ui.dialog.InputHeightDialog
import com.zaldaria.scanner.ocr.ui.dialog.ScanHeightGuideDialog
import com.zaldaria.scanner.ocr.util.ImageCropUtils
import com.camera.CameraView
import com.camera.Utils
import com.common.ClickUtils
import com.common.base.MyBaseActivity
import com.common.config.AppConfig
import com.common.config.AppConfig2
import com.common.config.AppMode
import com.common.config.TaskRunner
import com.common.util.BitmapUtils
import com.common.util.DateTimeUtils
import com.common.util.MyEvent
import com.common.util.ScreenUtils
import com.common.util.StorageDirs
import java.io.File
import java.util.UUID
import kotlin.math.abs
import kotlin.math.tan

/**
 * The sensor listener runs on the main looper through handler, so sensor callbacks and click
 * handlers read and write the same fields on one thread.
 */
class ScanAreaActivity : MyBaseActivity(), SensorEventListener {

    private lateinit var binding: ActivityScanAreaBinding
    private lateinit var sensorManager: SensorManager
    private val handler = Handler(Looper.getMainLooper())
    private var sensorY = 0.0
    /**
     * initPhoneHeight replaces this default with the stored height minus 12 before any measurement
     * runs.
     */
    private var phoneHeight = 180//手机高度，单位cm
    private var angle1 = 0.0//第一次测量的角度
    private var angle2 = 0.0//第二次测量的角度
    private var angle3 = 0.0//第三次测量的角度
    private var angleHeight = 0.0//两次角度之间的高度
    /**
     * Horizontal distance from countDistance. It keeps changing only while currStep is
     * GET_DISTANCE, and countHeight later reads it.
     */
    private var distance = 0.0
    private val TYPE_FLOOR = 1
    private val TYPE_NOT_FLOOR = 2
    private var currTab = TYPE_FLOOR
    private var stepTip = 1//引导步骤
    private val NONE = -1
    private val GET_DISTANCE = 0//做垂直测量
    private val GET_HEIGHT = 1//做倾斜测量
    /**
     * Chooses what snapshotSensorData does with each sensor reading. NONE makes it ignore
     * readings.
     */
    private var currStep = NONE
    /**
     * One file per activity instance, with a random name in the temp directory. Each new photo
     * overwrites it, and jumpResult passes its path on.
     */
    private val picFile = File(StorageDirs.getTempDir(), UUID.randomUUID().toString() + ".jpeg")
    /**
     * The share of the photo's height to keep. It stays 1 (no crop) until calcPicPercent measures
     * the laid-out camera view.
     */
    private var showPercent = 1f

    override fun getBindView(): View {
        binding = ActivityScanAreaBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()

        AppMode.setMode(11)
        AppConfig.sourceFolder =
            "${ScreenUtils.getDeviceInfo()} ${DateTimeUtils.getNowDateTime()}"
        // Only registers a layout listener here; the ratio is set later, once the view has a size.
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
        // sensorY is still 0 at this point, so the first distance is phoneHeight / tan(90°), which
        // is practically zero, until real readings arrive.
        snapshotSensorData()
        clickTab(0)

        // Opens the height dialog straight away when no phone height has been stored.
        if (AppConfig2.TimeSync.isHeightMissing()) {
            showHeightDialog()
        }

        MyEvent.trackEvent("cam_area_measure_page_show")
    }


    override fun onResume() {
        super.onResume()
        binding.cameraView.start()
    }

    override fun onPause() {
        super.onPause()
        binding.cameraView.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        sensorManager.unregisterListener(this)
    }

    override fun initListener() {
        super.initListener()
        binding.ivClose.setOnClickListener {
            ClickUtils.click(it) {
                finish()
            }
        }

        binding.ivQuestion.setOnClickListener {
            ClickUtils.click(it) {
                val d = ScanHeightGuideDialog(currTab == TYPE_FLOOR)
                d.show(supportFragmentManager, "")
            }
        }

        binding.cameraView.addCallback(object : CameraView.Callback() {

            override fun onPictureTaken(
                cameraView: CameraView,
                data: ByteArray
            ) {
                super.onPictureTaken(cameraView, data)

                // Decoding, rotating and saving run off the main thread. The result is written
                // only to picFile.
                TaskRunner.execute {
                    var jpeg = BitmapUtils.decodeBytesFitAxis(
                        data, AppConfig2.TimeSync.getJpegQuality(), true
                    )
                    if (ImageCropUtils.isOrientationOk(data)) {
                        jpeg = ImageCropUtils.rotateClockwise(jpeg)
                    }
                    // The null check comes after the optional rotation, so a failed decode or
                    // rotation both skip the save.
                    if (jpeg == null) return@execute
                    if (picFile.exists()) {
                        picFile.delete()
                    }
                    val picPath = picFile.absolutePath
                    // Keeps jpeg.height * showPercent rows. For example, a 4000-pixel-tall image
                    // with showPercent 0.4 is cut to 1600.
                    val cutJpeg = BitmapUtils.cropHeight(jpeg, (jpeg.height * showPercent).toInt())
                    BitmapUtils.saveJpeg(cutJpeg, picPath)
                }
            }
        })

        binding.tvFloor.setOnClickListener {
            ClickUtils.click(it) {
                clickTab(0)
            }
        }

        binding.tvNotFloor.setOnClickListener {
            ClickUtils.click(it) {
                clickTab(1)
            }
        }

        binding.llPre.setOnClickListener {
            ClickUtils.click(it) {
                clickPre()
            }
        }

        binding.ivTakePic.setOnClickListener {
            ClickUtils.click(it) {
                clickTakePic()
            }
        }

        binding.llInputHeight.setOnClickListener {
            ClickUtils.click(it) {
                MyEvent.trackEvent("user_click_height")
                showHeightDialog()
            }
        }
    }


    /**
     * Index 0 selects the floor mode and any other index the not-floor mode. Either way the guide
     * resets to step 1 and distance tracking restarts.
     */
    private fun clickTab(index: Int) {
        if (index == 0) {
            binding.tvFloor.setBackgroundResource(R.drawable.height_top_select)
            binding.tvFloor.setTextColor(Color.parseColor("#242424"))
            binding.tvNotFloor.background = null
            binding.tvNotFloor.setTextColor(Color.WHITE)
            currTab = TYPE_FLOOR
        } else {
            MyEvent.trackEvent("user_change_measur_type2")
            binding.tvFloor.background = null
            binding.tvFloor.setTextColor(Color.WHITE)
            binding.tvNotFloor.setBackgroundResource(R.drawable.height_top_select)
            binding.tvNotFloor.setTextColor(Color.parseColor("#242424"))
            currTab = TYPE_NOT_FLOOR
        }
        stepTip = 1
        currStep = GET_DISTANCE
        showTip()
    }

    /**
     * The floor mode uses three steps, so the fourth step row and its line are hidden. The arrows
     * mark the current step, ivTip12 serves steps 1–2 and ivTip34 serves steps 3–4, and the images
     * change with the mode.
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

        binding.ivTip12.visibility =
            if (stepTip == 1 || stepTip == 2) View.VISIBLE else View.GONE
        binding.ivTip34.visibility =
            if (stepTip == 3 || stepTip == 4) View.VISIBLE else View.GONE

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
        binding.tvHeight.text = AppConfig2.TimeSync.getPhoneHeight().toString()
        // Subtracts 12 from the stored height before it is used as phoneHeight in countDistance
        // and countHeight.
        phoneHeight = AppConfig2.TimeSync.getPhoneHeight() - 12
    }


    /**
     * Called on every sensor event. With GET_HEIGHT it runs once, because it sets currStep to
     * NONE. In floor mode it then goes straight to the result, so that reading finishes the
     * measurement.
     */
    private fun snapshotSensorData() {
        if (currStep == GET_DISTANCE) {
            distance = countDistance(sensorY)
        }
        if (currStep == GET_HEIGHT) {
            angleHeight = countHeight(sensorY)
            currStep = NONE
            if (currTab == TYPE_FLOOR) {
                // Scales angleHeight by the swept angle over 60°. For example, angleHeight 100
                // with angle1 30 and angle2 90 gives 100 / (60 / 60) = 100.
                val height = angleHeight / (Math.abs(angle1 - angle2) / 60F)
                jumpResult(height.toInt())
            }
        }
    }


    /**
     * Moves only the displayed guide step back. currStep and the angles already recorded stay
     * unchanged.
     */
    private fun clickPre() {
        if (stepTip > 1) {
            stepTip--
            showTip()
        }
    }

    private fun clickTakePic() {
        when (stepTip) {
            1 -> {
                MyEvent.trackEvent("cam_area_measure_confirm_all")
                binding.cameraView.takePicture()
            }

            2 -> {
                if (currTab == TYPE_FLOOR) {
                    MyEvent.trackEvent("cam_area_measure_confirm_bottom")
                } else {
                    MyEvent.trackEvent("cam_area_measure_confirm_floor")
                }
                // Setting NONE freezes distance at the value from the last reading before this
                // tap.
                currStep = NONE
                angle1 = sensorY
            }

            3 -> {
                if (currTab == TYPE_FLOOR) {
                    MyEvent.trackEvent("cam_area_measure_confirm_top")
                }
                // The height is not computed here. The next sensor event computes it with the
                // then-current sensorY, through snapshotSensorData.
                currStep = GET_HEIGHT
                angle2 = sensorY
                println("qglog angle1=$angle1 angle2=$angle2")
            }

            4 -> {
                angle3 = sensorY
                // Not-floor mode ends here. It uses the angleHeight computed on the sensor event
                // that followed step 3.
                val height = angleHeight / (Math.abs(angle1 - angle2) / 60F)
                jumpResult(height.toInt())
            }
        }

        // In floor mode stepTip stays at 3, because the result comes from the sensor callback and
        // not from another tap.
        if (currTab == TYPE_FLOOR && stepTip == 3) {
            return
        }
        stepTip++
        showTip()
    }

    /**
     * 根据角度计算水平距离
     */
    private fun countDistance(angle: Double): Double {
        // Horizontal distance = phoneHeight / tan(90° − |pitch|). For example, phoneHeight 168 at
        // 45° gives 168 / 1 = 168. At 0° the tangent is huge and the distance is near 0, and at
        // 90° it divides by zero.
        return phoneHeight / tan(Math.toRadians(90 - abs(angle)))
    }

    /**
     * 根据角度计算高度
     */
    private fun countHeight(angle: Double): Double {
        // Because of abs the value is never negative. Up to 90° the height is phoneHeight −
        // distance / tan(angle), e.g. 168 − 168 / 1 = 0 at 45°. From 90° to 180° it is phoneHeight
        // + distance · tan(angle − 90), e.g. 168 + 168 · 1 = 336 at 135°. Above 180° it returns 0.
        val angle = abs(angle)
        return if (angle < 0 || angle > 90) {
            if (90 <= angle && angle <= 180) {
                phoneHeight + distance * tan(Math.toRadians(angle - 90))
            } else {
                if (angle == 90.0) phoneHeight.toDouble() else 0.0
            }
        } else {
            phoneHeight - distance / tan(Math.toRadians(angle))
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ORIENTATION) {
            // DATA_Y is the pitch, in degrees, reported by the orientation sensor.
            sensorY = event.values[SensorManager.DATA_Y].toDouble()
            snapshotSensorData()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    private fun calcPicPercent() {
        binding.cameraView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val realWidth = binding.cameraView.width
                val realHeight = binding.cameraView.height
                // Waits for a layout pass that gives the camera view a size, then removes itself
                // so the ratio is computed only once.
                if (realWidth > 0 && realHeight > 0) {
                    binding.cameraView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val paddingLR = ScreenUtils.dp2px(80f + 40f * 2)
                    val visibleWidth = ScreenUtils.getScreenWidth() - paddingLR
                    // Example: a 1080-pixel-wide screen with 480 pixels of padding (160dp at
                    // density 3) leaves 600, and a 1500-pixel-tall camera view gives 0.4.
                    showPercent = visibleWidth.toFloat() / realHeight
                }
            }
        })
    }

    private fun showHeightDialog() {
        val d = InputHeightDialog(object : InputHeightDialog.Callback {
            override fun call() {
                initPhoneHeight()
                // After a new height is saved, it reloads phoneHeight and re-selects the current
                // tab, which restarts the measurement from step 1.
                clickTab(if (currTab == TYPE_FLOOR) 0 else 1)
            }

        })
        d.show(supportFragmentManager, "")
    }


    /**
     * Can run more than once, because a tap in step 4 and each repeat of the floor flow start a
     * new preview screen. This activity does not finish itself.
     */
    private fun jumpResult(totalHeightCM: Int) {
        val i = Intent(this, CalcAreaPreviewActivity::class.java)
        i.putExtra("imgPath", picFile.absolutePath)
        i.putExtra("totalHeightCM", totalHeightCM)
        i.putExtra("fromScanArea", true)
        startActivity(i)
    }

}
