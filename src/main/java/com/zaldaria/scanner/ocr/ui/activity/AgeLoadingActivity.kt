/*
 * Shows a scanning screen for a face photo, asks AccountRepository to detect faces, then builds an
 * annotated result image and hands it to AgeResultActivity by file path. initView starts the
 * stepHandler progress timer, the scan bar animation and detection in a coroutine. For one face it
 * draws landmark dots, and pathHandler then grows outlines over about 1.2 s. For several faces,
 * initMultiAge saves one age badge per face to files. resultReady is shared between these branches
 * and stepHandler: the timer holds its final tick until the flag is true, and only then does
 * generateResultImg compose the badges onto the photo.
 */
package com.zaldaria.scanner.ocr.ui.activity

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.zaldaria.scanner.ocr.App
import com.zaldaria.scanner.ocr.R
import com.zaldaria.scanner.ocr.databinding.ActivityAgeLoadingBinding
import com.common.base.MyBaseActivity
import com.common.bean.Face
import com.common.bean.FacePoint
import com.common.bean.Location
import com.common.net.AccountRepository
import com.common.util.BitmapUtils
import com.common.util.MyEvent
import com.common.util.ScreenUtils
import com.common.util.StorageDirs
import com.common.util.ToastUtils
import java.io.File
import java.text.DecimalFormat
import java.util.UUID
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AgeLoadingActivity : MyBaseActivity() {

    /**
     * Set in getBindView, which has to run before initView or any handler touches a view.
     */
    internal lateinit var binding: ActivityAgeLoadingBinding

    /**
     * Source image path from the "path" extra. initParams may replace it with a downscaled temp
     * copy, and every later decode reads this path.
     */
    private var filePath = ""
    /**
     * Photo with the landmark dots drawn on it, set by handleData. handlePath draws its outlines
     * on a fresh copy each tick, so this bitmap keeps only the dots.
     */
    private lateinit var faceBitmap: Bitmap
    /**
     * Fraction from 0 to 1 of each outline to draw, written by pathHandler and read by getPath.
     */
    private var progress = 0f

    private var startTime = 0L

    /**
     * Dimensions of the image at filePath, taken in initView. generateResultImg sizes its canvas
     * and its badge width from them.
     */
    private var srcBitmapWidth = 0
    private var srcBitmapHeight = 0

    override fun getBindView(): View {
        binding = ActivityAgeLoadingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initParams() {
        super.initParams()
        filePath = intent?.getStringExtra("path") ?: ""

        // Decoding only the bounds first lets the size check run without loading pixels.
        var op = BitmapFactory.Options()
        op.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, op)
        op.inJustDecodeBounds = false
        println("qglog op.width=${op.outWidth} op.height=${op.outHeight}")
        // If either side exceeds 2000 px, the image is re-decoded through decodeFileMaxSide with a
        // limit of 2000 and saved as a random-named temp JPEG. If saving fails, filePath keeps the
        // original file.
        if (op.outWidth > 2000 || op.outHeight > 2000) {
            val saveFile = File(StorageDirs.getTempDir(), "${UUID.randomUUID()}.jpeg")
            val bitmap = BitmapUtils.decodeFileMaxSide(filePath, 2000)
            if (BitmapUtils.saveJpeg(bitmap, saveFile.absolutePath)) {
                filePath = saveFile.absolutePath
            }
        }
    }

    override fun initView() {
        super.initView()
        MyEvent.trackEvent("agecheck_face_page_show")
        // The progress timer and scan animation start before detection, so the screen keeps moving
        // while detection is pending.
        launch {
            startTime = System.currentTimeMillis()

            stepHandler.sendEmptyMessage(1)
            scanAnimImpl()

            // This is the same file that is sent to detectFaces and later decoded by handleData
            // and generateResultImg, so landmark coordinates and overlay positions refer to its
            // pixels.
            var bitmap = BitmapFactory.decodeFile(filePath)

            srcBitmapWidth = bitmap.width
            srcBitmapHeight = bitmap.height

            binding.ivImg.setImageBitmap(BitmapUtils.cropCircle(bitmap))

            var file = File(filePath)
            val faces = AccountRepository.instance.detectFaces(file)
            // A null or empty result closes the screen with a failure toast; onDestroy then clears
            // the already running stepHandler.
            if (faces.isNullOrEmpty()) {
                ToastUtils.show("检测失败")
                finish()
                return@launch
            }
            faceList = faces
            println("qglog faceList.size=${faceList.size}")
            // With one face, its landmarks, age and box are kept, the badge is rendered, the dot
            // and outline animation starts, and the result is ready at once. With several faces,
            // resultReady is set only after initMultiAge has saved every badge.
            if (faceList.size == 1) {
                points = faceList[0].landmark150
                age = faceList[0].age.toDouble()
                faceLocation = faceList[0].location
                initAge()
                drawPoint()
                resultReady = true
            } else {
                initMultiAge(faceList)
            }
        }
    }

    /**
     * The step icons rotate only while the screen is visible. onPause cancels the animator, and
     * onResume builds a new one.
     */
    override fun onResume() {
        super.onResume()
        stepAnimStart()
    }

    override fun onPause() {
        super.onPause()
        stepAnimCancel()
    }

    /**
     * Landmarks of the single detected face. getPointData and getPointDataOrder read them by
     * position in iteration order, not by key.
     */
    private lateinit var points: Map<String, FacePoint>
    private var age = 0.0
    private lateinit var faceLocation: Location

    /**
     * Picks a fixed set of landmark positions and draws them as dots. The order of the adds does
     * not matter, because getPointData keeps the map's order.
     */
    private fun drawPoint() {
        var list = mutableListOf<Int>()
        list.add(13)
        list.add(15)
        list.add(17)
        list.add(19)
        list.add(30)
        list.add(32)
        list.add(34)
        list.add(36)
        list.add(108)
        list.add(48)
        list.add(50)
        list.add(115)
        list.add(53)
        list.add(55)
        list.add(86)
        list.add(41)
        list.add(43)
        list.add(22)
        list.add(24)
        list.add(26)
        //脸边
        list.add(12)
        list.add(11)
        list.add(10)
        list.add(9)
        list.add(8)
        list.add(7)
        list.add(6)
        list.add(5)
        list.add(4)
        list.add(3)
        list.add(2)
        list.add(1)
        list.add(0)
        //唇
        list.add(58)
        list.add(59)
        list.add(60)
        list.add(61)
        list.add(62)
        list.add(63)
        list.add(64)
        list.add(65)
        handleData(getPointData(points, list))
    }

    /**
     * Filters by each entry's position in the map's iteration order. The result therefore follows
     * map order, duplicate indices add nothing, and an index past the map size selects nothing.
     * Example: list [2, 0] on entries a, b, c gives [a, c].
     */
    private fun getPointData(points: Map<String, FacePoint>, list: List<Int>): List<FacePoint> {
        var result = mutableListOf<FacePoint>()
        var index = 0
        for (item in points.entries) {
            if (list.contains(index)) {
                result.add(item.value)
            }
            index++
        }
        return result
    }

    /**
     * Unlike getPointData, the output follows list order and repeats a point when its index
     * repeats, which lets closed outlines end on their first point. Example: list [2, 0, 2] on a,
     * b, c gives [c, a, c]. Each index rescans the whole map.
     */
    private fun getPointDataOrder(points: Map<String, FacePoint>, list: List<Int>): List<FacePoint> {
        var result = mutableListOf<FacePoint>()
        for (i in list) {
            var index = 0
            for (item in points.entries) {
                if (index == i) {
                    result.add(item.value)
                }
                index++
            }
        }
        return result
    }


    /**
     * Decodes filePath again and copies it onto an ARGB_8888 canvas. It then paints filled white
     * dots with a 2 dp radius, converted to screen pixels but placed in image pixel coordinates.
     */
    private fun handleData(data: List<FacePoint>) {
        var srcBitmap = BitmapFactory.decodeFile(filePath)
        var resultBitmap = Bitmap.createBitmap(srcBitmap.width, srcBitmap.height, Bitmap.Config.ARGB_8888)

        var mCanvas = Canvas(resultBitmap)
        mCanvas.drawBitmap(srcBitmap, 0f, 0f, null)

        var pointPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        pointPaint.color = Color.WHITE
        pointPaint.style = Paint.Style.FILL_AND_STROKE

        var radius = ScreenUtils.dpToPx(2f)

        data.forEach {
            mCanvas.drawCircle(it.x.toFloat(), it.y.toFloat(), radius.toFloat(), pointPaint)
        }

        faceBitmap = resultBitmap
        binding.ivImg.setImageBitmap(BitmapUtils.cropCircle(resultBitmap))

        // pathHandler reads faceBitmap, so it must start only after the assignment above.
        pathHandler.sendEmptyMessage(1)
    }

    /**
     * Redraws all seven outlines at the current progress onto a copy of faceBitmap. Because each
     * call starts from the dots-only image, a later tick replaces the previous partial outlines
     * rather than drawing over them.
     */
    private fun handlePath() {
        var resultBitmap = Bitmap.createBitmap(faceBitmap.width, faceBitmap.height, Bitmap.Config.ARGB_8888)
        var mCanvas = Canvas(resultBitmap)
        mCanvas.drawBitmap(faceBitmap, 0f, 0f, null)

        var pointPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        pointPaint.color = Color.WHITE
        pointPaint.strokeWidth = ScreenUtils.dpToPx(2f)
        pointPaint.style = Paint.Style.STROKE

        mCanvas.drawPath(getFacePath(), pointPaint)
        mCanvas.drawPath(getLeftEyeBrowPath(), pointPaint)
        mCanvas.drawPath(getRightEyeBrowPath(), pointPaint)
        mCanvas.drawPath(getLeftEyePath(), pointPaint)
        mCanvas.drawPath(getRightEyePath(), pointPaint)
        mCanvas.drawPath(getNosePath(), pointPaint)
        mCanvas.drawPath(getMouthPath(), pointPaint)
        binding.ivImg.setImageBitmap(BitmapUtils.cropCircle(resultBitmap))
    }

    //人脸轮廓
    private fun getFacePath(): Path {
        // Unlike the eye, brow, nose and mouth lists, this one does not end on its starting index,
        // so it is drawn as an open line.
        val list = mutableListOf<Int>()
        list.add(0)
        list.add(72)
        list.add(1)
        list.add(73)
        list.add(2)
        list.add(74)
        list.add(3)
        list.add(75)
        list.add(4)
        list.add(76)
        list.add(5)
        list.add(77)
        list.add(6)
        list.add(78)
        list.add(7)
        list.add(79)
        list.add(8)
        list.add(80)
        list.add(9)
        list.add(81)
        list.add(10)
        list.add(82)
        list.add(11)
        list.add(83)
        list.add(12)
        return getPath(list)
    }

    //左眼眉
    private fun getLeftEyeBrowPath(): Path {
        val list = mutableListOf<Int>()
        list.add(86)
        list.add(40)
        list.add(41)
        list.add(42)
        list.add(87)
        list.add(43)
        list.add(44)
        list.add(45)
        list.add(46)
        list.add(39)
        list.add(86)
        return getPath(list)
    }

    //右眼眉
    private fun getRightEyeBrowPath(): Path {
        val list = mutableListOf<Int>()
        list.add(85)
        list.add(25)
        list.add(24)
        list.add(23)
        list.add(84)
        list.add(22)
        list.add(29)
        list.add(28)
        list.add(27)
        list.add(26)
        list.add(85)
        return getPath(list)
    }

    //左眼
    private fun getLeftEyePath(): Path {
        val list = mutableListOf<Int>()
        list.add(30)
        list.add(98)
        list.add(31)
        list.add(99)
        list.add(32)
        list.add(100)
        list.add(33)
        list.add(101)
        list.add(34)
        list.add(102)
        list.add(35)
        list.add(103)
        list.add(36)
        list.add(104)
        list.add(37)
        list.add(105)
        list.add(30)
        return getPath(list)
    }

    //右眼
    private fun getRightEyePath(): Path {
        val list = mutableListOf<Int>()
        list.add(17)
        list.add(91)
        list.add(16)
        list.add(90)
        list.add(15)
        list.add(89)
        list.add(14)
        list.add(88)
        list.add(13)
        list.add(95)
        list.add(20)
        list.add(94)
        list.add(19)
        list.add(93)
        list.add(18)
        list.add(92)
        list.add(17)
        return getPath(list)
    }

    private fun getNosePath(): Path {
        val list = mutableListOf<Int>()
        list.add(108)
        list.add(48)
        list.add(49)
        list.add(50)
        list.add(111)
        list.add(51)
        list.add(112)
        list.add(115)
        list.add(113)
        list.add(52)
        list.add(114)
        list.add(53)
        list.add(54)
        list.add(55)
        list.add(108)
        return getPath(list)
    }

    private fun getMouthPath(): Path {
        val list = mutableListOf<Int>()
        list.add(58)
        list.add(118)
        list.add(119)
        list.add(59)
        list.add(120)
        list.add(121)
        list.add(60)
        list.add(122)
        list.add(123)
        list.add(61)
        list.add(124)
        list.add(125)
        list.add(62)
        list.add(126)
        list.add(127)
        list.add(63)
        list.add(128)
        list.add(129)
        list.add(64)
        list.add(130)
        list.add(131)
        list.add(65)
        list.add(132)
        list.add(133)
        list.add(58)
        return getPath(list)
    }

    /**
     * Draws the first progress × list.size points as one polyline. Example: the 25-index face list
     * at progress 0.5 gives drawCount 12, that is 12 points and 11 segments; at 1.0 all 25 are
     * drawn. A count of zero returns an empty Path.
     */
    private fun getPath(list: MutableList<Int>): Path {
        var data = getPointDataOrder(points, list)
        var drawCount = (progress * list.size).toInt()
        var path = Path()
        if (drawCount > 0) {
            for (i in 0 until drawCount) {
                // Indices missing from the landmark map make data shorter than list, and this
                // catch skips those positions.
                try {
                    var point = data[i]
                    if (i == 0) {
                        path.moveTo(point.x.toFloat(), point.y.toFloat())
                    } else {
                        path.lineTo(point.x.toFloat(), point.y.toFloat())
                    }
                } catch (e: Throwable) {
                }
            }
        }
        return path
    }

    /**
     * Each message adds 100 to pathCurr, and until pathCurr reaches 1200 the handler reschedules
     * itself 100 ms later. Progress therefore rises by 1/12 per tick and is complete after 12
     * ticks.
     */
    private var pathCurr = 0
    private var pathTotal = 1200f
    private val pathHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            pathCurr += 100

            progress = pathCurr / pathTotal

            // Both branches redraw. The final tick draws the full outlines at progress 1.0 and
            // does not reschedule.
            if (pathCurr >= pathTotal) {
                handlePath()
            } else {
                sendEmptyMessageDelayed(1, 100)
                handlePath()
            }
        }
    }

    /**
     * Moves ivScan's top margin from -111 dp to 230 dp and back over 1500 ms, repeating until
     * onDestroy cancels it.
     */
    private fun scanAnimImpl() {
        val top = -ScreenUtils.dpToPx(111)
        val bottom = ScreenUtils.dpToPx(230)
        scanAnim = ValueAnimator.ofInt(top, bottom, top).setDuration(1500)
        scanAnim.repeatCount = ValueAnimator.INFINITE
        scanAnim.repeatMode = ValueAnimator.RESTART
        scanAnim.addUpdateListener {
            val topMargin = it.animatedValue as Int
            // The cast requires ivScan's parent to be a RelativeLayout. Reassigning layoutParams
            // makes the new margin take effect.
            var lp = binding.ivScan.layoutParams as RelativeLayout.LayoutParams
            lp.topMargin = topMargin
            binding.ivScan.layoutParams = lp
        }
        scanAnim.start()
    }

    private lateinit var scanAnim: ValueAnimator

    /**
     * Dropping the pending messages of both handlers keeps later ticks from touching this
     * activity's views or starting the result screen after it is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (this::scanAnim.isInitialized) {
            scanAnim.cancel()
        }
        stepHandler.removeCallbacksAndMessages(null)
        pathHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Highlights exactly one of the four step rows based on step. That row gets the running icon
     * and the opaque colour; the others get the point icon and the same colour with 0x99 alpha.
     */
    private fun initStep() {
        binding.iv1.setImageResource(if (step == 1) R.drawable.running_icon_age else R.drawable.point_icon_age)
        binding.iv2.setImageResource(if (step == 2) R.drawable.running_icon_age else R.drawable.point_icon_age)
        binding.iv3.setImageResource(if (step == 3) R.drawable.running_icon_age else R.drawable.point_icon_age)
        binding.iv4.setImageResource(if (step == 4) R.drawable.running_icon_age else R.drawable.point_icon_age)

        binding.tv1.setTextColor(if (step == 1) selectColor else defaultColor)
        binding.tv2.setTextColor(if (step == 2) selectColor else defaultColor)
        binding.tv3.setTextColor(if (step == 3) selectColor else defaultColor)
        binding.tv4.setTextColor(if (step == 4) selectColor else defaultColor)
    }

    /**
     * Each tick adds 100 toward 6000 and reschedules after 123 ms, so the 60 ticks take at least
     * about 7.4 s.
     */
    private var stepCurr = 0f
    private val stepTotal = 6000f
    private val stepHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The last tick is held back until detection and the age views are ready.
            if (!resultReady && stepCurr + 100 >= stepTotal) {
                // The tick is retried every 123 ms without advancing, so the display stays at
                // 5900/6000, shown as 98.3.
                sendEmptyMessageDelayed(1, 123)
                return
            }
            stepCurr += 100

            // The thresholds split 6000 into quarters. Example: stepCurr 1500 is step 1, 1600 is
            // step 2, 4500 is still step 3, and 4600 is step 4.
            if (stepCurr > 4500) {
                step = 4
            } else if (stepCurr > 3000) {
                step = 3
            } else if (stepCurr > 1500) {
                step = 2
            } else {
                step = 1
            }

            initStep()
            // Example: stepCurr 2300 gives 38.333…, which initPercent shows as 38.3.
            initPercent((stepCurr / stepTotal) * 100)

            // The result is composed once, on the final tick. Any exception it throws shows a
            // failure toast and closes the screen.
            if (stepCurr >= stepTotal) {
                try {
                    generateResultImg()
                } catch (e: Throwable) {
                    println("qglog 检测失败 ${e.message}")
                    ToastUtils.show("检测失败 ")
                    finish()
                }
            } else {
                sendEmptyMessageDelayed(1, 123)
            }
        }
    }

    /**
     * Set by the single-face branch of initView or at the end of initMultiAge. It gates the last
     * stepHandler tick.
     */
    private var resultReady = false
    private var step = 1
    private var selectColor = Color.parseColor("#2F2F2F")
    private var defaultColor = Color.parseColor("#992F2F2F")

    /**
     * DecimalFormat "#.#" keeps at most one decimal and drops a trailing .0, so 50.0 shows as 50.
     * A locale comma separator falls into getNumberList's else branch and still shows the point
     * image. The percent image is appended last.
     */
    private fun initPercent(value: Float) {
        val format = DecimalFormat("#.#")
        val number = format.format(value)

        val numberList = getNumberList(number)
        numberList.add(R.drawable.age_percent)
        binding.llPercentContain.removeAllViews()
        for (item in numberList) {
            val imageView = ImageView(this)
            imageView.setImageResource(item)
            binding.llPercentContain.addView(imageView)
        }
    }

    private lateinit var faceList: List<Face>
    /**
     * Composes the final image on a canvas the size of filePath's image. For several faces it
     * reads each face's saved badge back from the multi-face directory; for one face it snapshots
     * rlAge at this moment. It then writes a temp JPEG and starts AgeResultActivity with that
     * path.
     */
    private fun generateResultImg() {
        val saveFile = File(StorageDirs.getTempDir(), "${UUID.randomUUID()}.jpeg")
        var resultBitmap = Bitmap.createBitmap(srcBitmapWidth, srcBitmapHeight, Bitmap.Config.ARGB_8888)
        var mCanvas = Canvas(resultBitmap)
        val srcBitmap = BitmapFactory.decodeFile(filePath)
        mCanvas.drawBitmap(srcBitmap, 0f, 0f, null)
        // The badge width is a fifth of the shorter side, so a 1500×2000 image gives 300 px. The
        // height keeps the badge's aspect ratio; for example, a 600×400 badge becomes 300×200.
        val targetWidth = min(srcBitmapHeight, srcBitmapWidth) / 5
        if (faceList.size > 1) {
            for (index in 0 until faceList.size) {
                val location = faceList[index].location
                val faceTemp = File(StorageDirs.getMultiFaceDir(false), "${index}.webp")
                val faceBitmap = BitmapFactory.decodeFile(faceTemp.absolutePath)
                val scale = (faceBitmap.width * 1f / targetWidth)
                val faceBitmap2 = Bitmap.createScaledBitmap(faceBitmap, targetWidth, (faceBitmap.height / scale).toInt(), true)
                // The badge's right edge lands on the face's horizontal centre, and its top sits
                // half a face height above the face's top. Example: left 400, width 200, top 500
                // and height 200 give x 200 and y 400.
                mCanvas.drawBitmap(faceBitmap2, (location.left.toFloat() + location.width / 2.0 - targetWidth).toFloat(), (location.top.toFloat() - location.height / 2.0).toFloat(), null)
            }
        } else {
            // Snapshots rlAge as initAge filled it, so the single-face badge is captured from the
            // live view.
            val percentBitmap = BitmapUtils.drawViewToBitmap(binding.rlAge)
            val scale = (percentBitmap.width * 1f / targetWidth)
            val percentBitmap2 = Bitmap.createScaledBitmap(percentBitmap, targetWidth, (percentBitmap.height / scale).toInt(), true)
            mCanvas.drawBitmap(
                percentBitmap2,
                (faceLocation.left.toFloat() + faceLocation.width / 2.0 - targetWidth).toFloat(),
                (faceLocation.top.toFloat() - faceLocation.height / 2.0).toFloat(),
                null
            )
        }

        BitmapUtils.saveJpeg(resultBitmap, saveFile.absolutePath)

        var intent = Intent(App.context, AgeResultActivity::class.java)
        intent.putExtra("path", saveFile.absolutePath)
        startActivity(intent)
    }

    /**
     * The age is truncated, not rounded: 27.9 shows as 27, followed by the black_sui_age_b image.
     */
    private fun initAge() {
        val numberList = getNumberListBlack(age.toInt().toString())
        numberList.add(R.drawable.black_sui_age_b)
        binding.llAgeContain.removeAllViews()
        for (item in numberList) {
            val imageView = ImageView(this)
            imageView.setImageResource(item)
            binding.llAgeContain.addView(imageView)
        }
    }

    /**
     * Runs in its own coroutine. For each face it renders that face's age into llAgeContain, waits
     * 300 ms so the views can lay out, then saves a snapshot of rlAge as <index>.webp.
     * generateResultImg reads the files back by the same faceList index. resultReady is set only
     * after the loop has finished.
     */
    private fun initMultiAge(faces: List<Face>) {
        launch {
            val dir = StorageDirs.getMultiFaceDir(true)
            faces.onEachIndexed { index, item ->
                val faceTemp = File(dir, "${index}.webp")
                //设置年龄
                val numberList = getNumberListBlack(item.age.toInt().toString())
                numberList.add(R.drawable.black_sui_age_b)
                binding.llAgeContain.removeAllViews()
                for (item in numberList) {
                    val imageView = ImageView(this@AgeLoadingActivity)
                    imageView.setImageResource(item)
                    binding.llAgeContain.addView(imageView)
                }
                delay(300);
                //保存年龄
                val ageBitmap = BitmapUtils.drawViewToBitmap(binding.rlAge)
                BitmapUtils.saveWebp(ageBitmap, faceTemp.absolutePath)
            }
            resultReady = true
        }
    }

    /**
     * Maps each character to a digit drawable. '.' and any other character map to the point image,
     * so the output has one entry per input character.
     */
    private fun getNumberList(number: String): ArrayList<Int> {
        val list = ArrayList<Int>()
        for (item in number.toCharArray()) {
            when {
                item == '0' -> list.add(R.drawable._0_age)
                item == '1' -> list.add(R.drawable._1_age)
                item == '2' -> list.add(R.drawable._2_age)
                item == '3' -> list.add(R.drawable._3_age)
                item == '4' -> list.add(R.drawable._4_age)
                item == '5' -> list.add(R.drawable._5_age)
                item == '6' -> list.add(R.drawable._6_age)
                item == '7' -> list.add(R.drawable._7_age)
                item == '8' -> list.add(R.drawable._8_age)
                item == '9' -> list.add(R.drawable._9_age)
                item == '.' -> list.add(R.drawable._point_age)
                else -> list.add(R.drawable._point_age)
            }
        }
        return list
    }

    /**
     * Same mapping with the black image set. Non-digits map to black_sui_age_b, the image that
     * callers also append after the age.
     */
    private fun getNumberListBlack(number: String): ArrayList<Int> {
        val list = ArrayList<Int>()
        for (item in number.toCharArray()) {
            when {
                item == '0' -> list.add(R.drawable.black_0_age_b)
                item == '1' -> list.add(R.drawable.black_1_age_b)
                item == '2' -> list.add(R.drawable.black_2_age_b)
                item == '3' -> list.add(R.drawable.black_3_age_b)
                item == '4' -> list.add(R.drawable.black_4_age_b)
                item == '5' -> list.add(R.drawable.black_5_age_b)
                item == '6' -> list.add(R.drawable.black_6_age_b)
                item == '7' -> list.add(R.drawable.black_7_age_b)
                item == '8' -> list.add(R.drawable.black_8_age_b)
                item == '9' -> list.add(R.drawable.black_9_age_b)
                item == '.' -> list.add(R.drawable.black_sui_age_b)
                else -> list.add(R.drawable.black_sui_age_b)
            }
        }
        return list
    }

    private lateinit var stepAnim: ValueAnimator
    /**
     * Cancelling any previous animator first keeps repeated onResume calls from leaving two
     * animators rotating the icons. All four step icons turn through 0–360° once per second.
     */
    private fun stepAnimStart() {
        stepAnimCancel()
        stepAnim = ValueAnimator.ofFloat(0f, 360f).setDuration(1000)
        stepAnim.addUpdateListener {
            val topMargin = it.animatedValue as Float
            binding.iv1.rotation = topMargin
            binding.iv2.rotation = topMargin
            binding.iv3.rotation = topMargin
            binding.iv4.rotation = topMargin
        }
        stepAnim.repeatMode = ValueAnimator.RESTART
        stepAnim.repeatCount = ValueAnimator.INFINITE
        stepAnim.start()
    }

    /**
     * On the first onResume stepAnim is still unset, so the isInitialized check avoids touching an
     * uninitialized lateinit.
     */
    private fun stepAnimCancel() {
        if (this::stepAnim.isInitialized) {
            stepAnim.cancel()
        }
    }
}
