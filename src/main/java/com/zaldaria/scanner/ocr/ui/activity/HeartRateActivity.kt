/*
 * Measures pulse from camera preview frames and runs the measuring screen around it. Each frame
 * goes through calcPreview, which turns it into one value with FrameBrightness, counts drops below
 * a rolling average as beats, and every two seconds or more turns the count into a
 * beats-per-minute sample in dataValues. The first sample calls startAnim, which drives the
 * main-thread handler: message 1 runs a 40-second timer with step labels, 3 reveals the measuring
 * views, and 4 repeats vibration. When the timer ends, stop() runs message 2, a 3-second loading
 * bar, and then opens HeartRateResultActivity with getHeartRateValue(). A frame value under 150
 * calls resetAnim, which discards samples and shows the guide again.
 */
package com.zaldaria.scanner.ocr.ui.activity

import android.content.Intent
import android.graphics.Typeface
import android.hardware.Camera
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Vibrator
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.View
import com.airbnb.lottie.LottieDrawable
import com.zaldaria.scanner.ocr.App
import com.zaldaria.scanner.ocr.databinding.ActivityHeartRateBinding
import com.zaldaria.scanner.ocr.util.FrameBrightness
import com.camera.CameraView
import com.common.base.MyBaseActivity
import com.common.click
import com.common.util.MyEvent
import com.common.util.ScreenUtils
import java.util.concurrent.atomic.AtomicBoolean

class HeartRateActivity : MyBaseActivity() {

    private lateinit var binding: ActivityHeartRateBinding

    /**
     * Start of the current 40-second timer, set by startAnim and resetAnim and read by message 1.
     */
    private var startHandlerTimeMs = 0L

    /**
     * Set by stop() and cleared in onResume; while it is true, calcPreview ignores frames and
     * onPause leaves the handler running.
     */
    private var isStop = false

    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                val currTime = System.currentTimeMillis() - startHandlerTimeMs
                // Phases split totalMs: under 20 000 ms is preparation, under 30 000 ms is
                // measuring, then calculating; the last two show the newest sample.
                if (currTime < totalMs * 0.5) {
                    binding.tvStep.text = "第1步：准备"
                    binding.llResult.visibility = View.GONE
                    if (dataValues.isNotEmpty()) {
                        binding.lottHeart.visibility = View.VISIBLE
                    }
                } else if (currTime < totalMs * 0.75) {
                    binding.tvStep.text = "第2步：测量"
                    showCurrHeart()
                } else {
                    binding.tvStep.text = "第3步：计算"
                    showCurrHeart()
                }
                // Reschedules every 50 ms while within totalMs, e.g. at 10 000 ms elapsed the ring
                // shows 10000 / 40000 * 100 = 25; past 40 000 ms the ring is pinned at 100 and
                // stop() hands over to message 2.
                if (currTime <= totalMs) {
                    val percent = (currTime / totalMs.toFloat() * 100)
                    binding.circleView.progress = percent
                    sendEmptyMessageDelayed(1, 50)
                } else {
                    binding.circleView.progress = 100f
                    stop()
                }
            } else if (msg.what == 2) {
                val currTime = System.currentTimeMillis() - progressStartTimeMs
                // Clamped to 0..100 so the bar never exceeds 200 dp; at 1500 of 3000 ms the
                // percent is 50 and the bar width is half of dp2px(200).
                var percent = (currTime / progressTotalMs.toFloat() * 100).toInt()
                if (percent < 0) {
                    percent = 0
                }
                if (percent > 100) {
                    percent = 100
                }
                binding.tvProgress.text = percent.toString()
                //调整宽度
                val layoutParams = binding.loadingProgress.layoutParams
                val width = ScreenUtils.dp2px(200)
                val realWidth = (width * percent / 100f).toInt()
                layoutParams.width = realWidth
                binding.loadingProgress.layoutParams = layoutParams
                // After progressTotalMs the result screen opens with the averaged rate; this
                // activity is not finished here.
                if (currTime < progressTotalMs) {
                    sendEmptyMessageDelayed(2, 50)
                } else {
                    val intent = Intent(App.context, HeartRateResultActivity::class.java)
                    intent.putExtra("heartRate", getHeartRateValue())
                    startActivity(intent)
                }
            } else if (msg.what == 3) {
                binding.rlGuide.visibility = View.GONE
                binding.rl1.visibility = View.VISIBLE
                binding.rl2.visibility = View.VISIBLE
                binding.tvStep.visibility = View.VISIBLE
                binding.tvDesc.visibility = View.VISIBLE
            } else if (msg.what == 4) {
                // Re-posts itself before vibrating, so the pattern repeats every 1600 ms until
                // stop or resetAnim removes message 4.
                sendEmptyMessageDelayed(4, 1600)
                vibratorFunc()
            }
        }
    }

    override fun getBindView(): View {
        binding = ActivityHeartRateBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        binding.cameraView.setSmallPreview(true)
        initLott()
        MyEvent.trackEvent("impulse_detail_page_show")
        initTip()
    }

    private fun initLott() {
        binding.lottHeart.setImageAssetsFolder("heart/img")
        binding.lottHeart.setAnimation("heart/data.json")
        binding.lottHeart.repeatCount = LottieDrawable.INFINITE
        binding.lottHeart.repeatMode = LottieDrawable.RESTART
        binding.lottHeart.playAnimation()
        // Playback starts hidden; message 1 shows it in the first phase once a sample exists, and
        // showCurrHeart hides it when a number is shown.
        binding.lottHeart.visibility = View.GONE
    }

    private fun initTip() {
        val text =
            "心率测量功能只适用于健康人群，测量结果不作为医疗诊断用途，不能代替任何医学检查、建议或诊断。如有身体不适，请勿使用本功能进行测量，应及时到医疗机构检查。"
        val spannableStringBuilder = SpannableStringBuilder(text)
        // The bold range is found by searching the same phrase in text, so the literal here and in
        // the message must stay identical or indexOf gives -1.
        spannableStringBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            text.indexOf("不作为医疗诊断用途，不能代替任何医学检查、建议或诊断"),
            text.indexOf("不作为医疗诊断用途，不能代替任何医学检查、建议或诊断") + "不作为医疗诊断用途，不能代替任何医学检查、建议或诊断".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvTip.movementMethod = LinkMovementMethod.getInstance()
        binding.tvTip.setText(spannableStringBuilder)
    }

    override fun initListener() {
        super.initListener()
        // Every preview frame the camera delivers is passed to calcPreview.
        binding.cameraView.addCallback(object : CameraView.Callback() {
            override fun onPreviewFrame(data: ByteArray?, camera: Camera) {
                super.onPreviewFrame(data, camera)
                calcPreview(data, camera)
            }
        })
        binding.ivClose.setOnClickListener { it.click {
            finish()
        } }
        binding.ivTip.setOnClickListener { it.click {
            startActivity(Intent(App.context, HeartRateTipActivity::class.java))
        } }
    }

    /**
     * Guards calcPreview so a frame arriving while another is processed is dropped; every exit
     * after the compareAndSet sets it back to false.
     */
    private val processing = AtomicBoolean(false)

    private fun calcPreview(data: ByteArray?, camera: Camera) {
        // The first frame seeds the beat window; createStartTime is never reset afterwards.
        if (createStartTime == 0L) {
            createStartTime = System.currentTimeMillis()
            startTime = System.currentTimeMillis()
        }
        val previewSize: Camera.Size? = camera.parameters.previewSize
        if (data == null || previewSize == null || isStop) {
            println("qglog return 1")
            return
        }
        if (!processing.compareAndSet(false, true)) {
            println("qglog return 2")
            return
        }

        val pictureWidth = previewSize.width
        val pictureHeight = previewSize.height
        val dataClone = data.clone()
        val imgAvg = FrameBrightness.calculate(dataClone, pictureHeight, pictureWidth)
        // Frames whose value is exactly 0 or 255 are skipped without changing any state.
        if (imgAvg == 0 || imgAvg == 255) {
            println("qglog return 3")
            processing.set(false)
            return
        }
        // A value below 150 restarts the measurement through resetAnim, but beats and both ring
        // buffers are kept.
        if (imgAvg < 150) {
            resetAnim()
            println("qglog return 4")
            processing.set(false)
            return
        }

        var rollingAverage = 0
        var averageArrayAvg = 0
        var averageArrayCnt = 0
        for (i in averageArray.indices) {
            if (averageArray[i] > 0) {
                averageArrayAvg += averageArray[i]
                averageArrayCnt++
            }
        }
        // Mean of the non-zero slots among the last four frame values, e.g. 200, 210, 205 and an
        // empty slot give 615 / 3 = 205.
        rollingAverage = if (averageArrayCnt > 0) (averageArrayAvg / averageArrayCnt) else 0
        var newType: PulseColor = currentType
        // A beat is counted only when the colour switches from GREEN to RED, that is when the
        // value first falls below the rolling average; an equal value keeps the current colour.
        if (imgAvg < rollingAverage) {
            newType = PulseColor.RED
            if (newType != currentType) {
                this.beats++
            }
        } else if (imgAvg > rollingAverage) {
            newType = PulseColor.GREEN
        }
        // Ring buffer: the index wraps before writing, so the newest value overwrites the oldest
        // of four.
        if (averageIndex == averageArraySize) {
            averageIndex = 0
        }
        averageArray.set(averageIndex, imgAvg)
        averageIndex++

        if (newType != currentType) {
            currentType = newType
        }

        val endTime = System.currentTimeMillis()
        val totalTimeInSecs = (endTime - startTime) / 1000.0
        // Each window of at least 2 s becomes one rate, e.g. 3 beats over 2.5 s give 3 / 2.5 * 60
        // = 72 bpm; a rate outside 30..180 discards the window and starts a new one without
        // recording a sample.
        if (totalTimeInSecs >= 2.0) {
            var bpm = (beats / totalTimeInSecs * 60.0).toInt()
            if (bpm < 30 || bpm > 180) {
                startTime = System.currentTimeMillis()
                beats = 0.0
                processing.set(false)
                return
            }
            if (beatsIndex == beatsArraySize) {
                beatsIndex = 0
            }
            beatsArray.set(beatsIndex, bpm)
            beatsIndex++

            var beatsArrayAvg = 0
            var beatsArrayCnt = 0
            for (i in beatsArray.indices) {
                if (beatsArray[i] > 0) {
                    beatsArrayAvg += beatsArray[i]
                    beatsArrayCnt++
                }
            }
            // The count is at least 1 because the rate just stored is 30 or more; the sample kept
            // is the mean of the last three accepted rates.
            beatsAvg = (beatsArrayAvg / beatsArrayCnt)
            dataValues.add(beatsAvg)
            // Only the first sample after a reset starts the timer, hides the guide and starts
            // vibration.
            if (dataValues.size == 1) {
                startAnim()
            }
            startTime = System.currentTimeMillis()
            beats = 0.0
        }
        processing.set(false)
    }

    private var progressStartTimeMs = 0L

    /**
     * Blocks further frame processing, stops vibration and starts the loading bar; message 1 does
     * not reschedule after calling this.
     */
    private fun stop() {
        MyEvent.trackEvent("impulse_finish")
        isStop = true
        binding.llLoading.visibility = View.VISIBLE
        MyEvent.trackEvent("impulse_transit_page_show")
        handler.removeMessages(4)
        progressStartTimeMs = System.currentTimeMillis()
        handler.sendEmptyMessage(2)
    }

    private var createStartTime = 0L

    private var startTime: Long = 0
    private var beats = 0.0

    private var beatsIndex = 0
    private val beatsArraySize: Int = 3
    private val beatsArray = IntArray(beatsArraySize)
    private var beatsAvg = 0

    private var currentType = PulseColor.GREEN
    private val averageArraySize: Int = 4
    private val averageArray = IntArray(averageArraySize)
    private var averageIndex = 0

    /**
     * Side of the rolling average the last frame fell on; only GREEN to RED changes count as
     * beats.
     */
    enum class PulseColor {
        GREEN,
        RED
    }

    private fun vibratorFunc() {
        if (!::vibrator.isInitialized) {
            vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        }
        if (vibrator.hasVibrator()) {
            // Alternating off and on durations in milliseconds, played once because repeat is -1;
            // message 4 supplies the repetition.
            vibrator.vibrate(longArrayOf(200, 20, 200, 10), -1)
        }
    }

    private lateinit var vibrator: Vibrator


    /**
     * One averaged bpm per accepted window since the last resetAnim, the only place it is cleared.
     */
    private val dataValues = ArrayList<Int>()

    private fun getHeartRateValue(): Int {
        try {
            // With more than 20 samples only the last 15 are averaged, e.g. indices 10..24 of 25;
            // otherwise all are averaged, and an empty list gives 0.
            if (dataValues.size > 20) {
                var avg = 0
                var avgCount = 0
                var i = dataValues.size - 15
                while (i < dataValues.size) {
                    val element = dataValues[i].toInt()
                    avg += element
                    avgCount++
                    i++
                }
                return (avg * 1f / avgCount).toInt()
            } else if (dataValues.size > 0) {
                var avg = 0
                var avgCount = 0
                dataValues.forEach {
                    avg += it.toInt()
                    avgCount++
                }
                return (avg * 1f / avgCount).toInt()
            } else {
                return 0
            }
        } catch (ex: Throwable) {
            // Any exception yields a fixed 70.
            return 70
        }
    }

    override fun onResume() {
        super.onResume()
        isStop = false
        binding.cameraView.start()
        //延迟1秒再设置闪光灯
        ScreenUtils.mainHandler.postDelayed({
            binding.cameraView.setFlash(2)
        }, 1000)
    }

    override fun onPause() {
        super.onPause()
        // A running measurement is reset and its timer halted; the next accepted reading after
        // resuming starts it again.
        if (!isStop) {
            resetAnim()
            handler.removeMessages(1)
        }
        binding.cameraView.stop()
        binding.cameraView.setFlash(0)
    }

    /**
     * Durations in milliseconds of the measuring timer (40 s) and of the loading bar after it (3
     * s).
     */
    private val totalMs = 40 * 1000
    private val progressTotalMs = 3 * 1000

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending timer, progress, guide and vibration messages so none of them touches
        // binding after destruction.
        handler.removeCallbacksAndMessages(null)
        binding.lottHeart.cancelAnimation()
    }

    /**
     * Shows the newest sample, not the final average.
     */
    private fun showCurrHeart() {
        if (dataValues.size > 0) {
            binding.llResult.visibility = View.VISIBLE
            binding.lottHeart.visibility = View.GONE
            binding.tvResult.text = dataValues[dataValues.size - 1].toString()
        }
    }

    /**
     * Returns the screen to the guide; message 1 is restarted from zero here too, so the timer
     * keeps counting while the guide is shown.
     */
    private fun resetAnim() {
        binding.lottHeart.visibility = View.GONE
        dataValues.clear()
        binding.circleView.progress = 0f
        startHandlerTimeMs = System.currentTimeMillis()
        handler.removeMessages(1)
        handler.sendEmptyMessage(1)
        handler.removeMessages(3)
        binding.rlGuide.visibility = View.VISIBLE
        binding.rl1.visibility = View.GONE
        binding.rl2.visibility = View.GONE
        binding.tvStep.visibility = View.GONE
        binding.tvDesc.visibility = View.GONE
        handler.removeMessages(4)
    }

    /**
     * Removing each message before sending keeps at most one pending message of each kind.
     */
    private fun startAnim() {
        MyEvent.trackEvent("impulse_start")
        startHandlerTimeMs = System.currentTimeMillis()
        handler.removeMessages(1)
        handler.sendEmptyMessage(1)
        handler.removeMessages(3)
        handler.sendEmptyMessage(3)
        handler.removeMessages(4)
        handler.sendEmptyMessage(4)
    }
}
