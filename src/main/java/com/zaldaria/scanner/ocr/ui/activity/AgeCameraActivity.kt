/*
 * A camera screen that gets one photo, either captured live or picked from the album, and opens
 * AgeLoadingActivity with the path of that image file. A layout listener sets showPercent once the
 * camera view has a size, and every captured frame is later cropped by that ratio. Captures go
 * through the CameraView callback, which hands the bytes to TaskRunner to decode them, mirror them
 * when facing is not 0, maybe rotate them, crop them and save them as a temp JPEG. The camera
 * starts in onResume and stops in onPause, so it runs only while the screen is in the foreground.
 */
package com.zaldaria.scanner.ocr.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.view.View
import android.view.ViewTreeObserver
import com.zaldaria.scanner.ocr.App
import com.zaldaria.scanner.ocr.R
import com.zaldaria.scanner.ocr.databinding.ActivityAgeCameraBinding
import com.zaldaria.scanner.ocr.util.ImageCropUtils
import com.camera.CameraView
import com.camera.Utils
import com.common.ClickUtils
import com.common.base.MyBaseActivity
import com.common.config.AppMode
import com.common.config.TaskRunner
import com.common.util.BitmapUtils
import com.common.util.MyEvent
import com.common.util.ScreenUtils
import com.common.util.StorageDirs
import java.io.File
import java.util.UUID

class AgeCameraActivity : MyBaseActivity() {

    private lateinit var binding: ActivityAgeCameraBinding
    /**
     * Fraction of each captured bitmap's height that is kept. It stays 1F, which means no crop,
     * until calcPicPercent's first layout with a real size.
     */
    private var showPercent = 1F
    /**
     * Request code for the album picker, matched again in onActivityResult.
     */
    private val albumCode = 1
    override fun getBindView(): View {
        binding = ActivityAgeCameraBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        calcPicPercent()
        // The screen opens with facing 1, so captures take the mirrored branch of processPicture
        // until overTurn switches it.
        binding.cameraView.facing = 1
        Utils.setCameraViewSize(binding.cameraView)
        setFlash()
        MyEvent.trackEvent("agecheck_cam_show")
        AppMode.current = 19
    }

    override fun onResume() {
        super.onResume()
        binding.cameraView.start()
    }

    override fun onPause() {
        super.onPause()
        binding.cameraView.stop()
    }

    override fun initListener() {
        super.initListener()
        binding.cameraView.addCallback(object : CameraView.Callback() {
            override fun onPictureTaken(cameraView: CameraView, data: ByteArray) {
                super.onPictureTaken(cameraView, data)
                // The callback passes the raw bytes to TaskRunner rather than decoding them
                // inline.
                TaskRunner.execute {
                    processPicture(this@AgeCameraActivity, data)
                }
            }

            // Both branches decode the bytes, check orientation, rotate and crop, and the branch
            // whose facing is not 0 also mirrors the image horizontally. A failed decode or a
            // failed save drops the capture without any navigation.
            fun processPicture(activity: AgeCameraActivity, data: ByteArray) {
                // A random UUID name keeps one capture from overwriting another in the temp dir.
                val absolutePath =
                    File(StorageDirs.getTempDir(), UUID.randomUUID().toString() + ".jpeg").absolutePath
                var bitmap: Bitmap?
                if (activity.binding.cameraView.facing == 0) {
                    bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
                    if (bitmap == null) {
                        return
                    }
                    // The check reads the original JPEG bytes, not the decoded bitmap.
                    if (ImageCropUtils.isOrientationOk(data)) {
                        bitmap = ImageCropUtils.rotateClockwise(bitmap)
                    }
                    // Crop height is the current height times showPercent, taken after the
                    // rotation. For example, a height of 4000 and a showPercent of 0.3125 give
                    // 1250.
                    bitmap = BitmapUtils.cropHeight(
                        bitmap,
                        (bitmap.height * activity.showPercent).toInt()
                    )
                } else {
                    // As in the facing 0 branch, a failed decode drops the capture before
                    // createBitmap.
                    bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
                    if (bitmap == null) {
                        return
                    }
                    val matrix = Matrix()
                    // Scaling by -1 on x mirrors the image left to right, and this happens before
                    // the orientation step.
                    matrix.postScale(-1F, 1F)
                    bitmap = Bitmap.createBitmap(
                        bitmap,
                        0,
                        0,
                        bitmap.width,
                        bitmap.height,
                        matrix,
                        true
                    )
                    if (ImageCropUtils.isOrientationOk(data)) {
                        bitmap = ImageCropUtils.rotateClockwise(bitmap)
                    }
                    bitmap = BitmapUtils.cropHeight(
                        bitmap,
                        (bitmap.height * activity.showPercent).toInt()
                    )
                }
                // The loading screen opens only when the JPEG write reports success.
                val saveOK = BitmapUtils.saveJpeg(bitmap, absolutePath)
                if (saveOK) {
                    activity.jumpLoading(absolutePath)
                }
            }
        })

        binding.ivClose.setOnClickListener { v: View ->
            ClickUtils.performClick(v) { finish() }
        }
        binding.llFlash.setOnClickListener { v: View ->
            ClickUtils.performClick(
                v
            ) { this.turnFlash() }
        }
        binding.tvAlbum.setOnClickListener { v: View ->
            ClickUtils.performClick(
                v
            ) { this.album() }
        }
        binding.ivCamera.setOnClickListener { v: View ->
            ClickUtils.performClick(
                v
            ) { this.takePic() }
        }
        binding.tvOverTurn.setOnClickListener { v: View ->
            ClickUtils.performClick(
                v
            ) { this.overTurn() }
        }
        binding.tvPrivacy.setOnClickListener { v: View ->
            ClickUtils.performClick(
                v,
                PrivacyAction
            )
        }
    }

    /**
     * A singleton function object handed to ClickUtils.performClick in place of a lambda.
     */
    private object PrivacyAction : () -> Unit {
        override operator fun invoke() {
            ScreenUtils.openPrivacy()
        }
    }

    /**
     * Derives showPercent from the camera view's laid-out height, so it cannot run before layout.
     */
    private fun calcPicPercent() {
        binding.cameraView.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val screenWidth = binding.cameraView.width
                    val screenHeight = binding.cameraView.height
                    // Early layout passes can report a size of zero, so the listener stays
                    // registered until both sides are positive.
                    if (screenWidth <= 0 || screenHeight <= 0) {
                        return
                    }
                    // Removing the listener makes the calculation run once, on the first real
                    // size.
                    binding.cameraView.viewTreeObserver
                        .removeOnGlobalLayoutListener(this)
                    // For example, a screen 1080px wide at density 3 gives 1080 - 480 = 600, and
                    // with a camera view 1920px tall showPercent becomes 600 / 1920 = 0.3125.
                    var showWidth = ScreenUtils.screenWidth - ScreenUtils.dpToPx(160f)
                    showPercent = showWidth.toFloat() / screenHeight
                }
            })
    }

    /**
     * Syncs the icon and label with the current flash value: 0 shows the close icon, and any other
     * value shows the open icon.
     */
    private fun setFlash() {
        if (binding.cameraView.flash == 0) {
            binding.ivFlash.setImageResource(R.drawable.flash_icon_camera_close)
            binding.tvFlash.text = "关闭"
        } else {
            binding.ivFlash.setImageResource(R.drawable.flash_icon_camera_open)
            binding.tvFlash.text = "打开"
        }
    }

    private fun album() {
        MyEvent.trackEvent("agecheck_click_album")
        val intent = Intent(
            App.context,
            AlbumActivity::class.java
        )
        // Limits the picker to a single image, which is why the result handler reads only index 0.
        intent.putExtra("maxCount", 1)
        startActivityForResult(intent, albumCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == albumCode) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // Takes the first path from the "data" string list, and this needs the picker
                    // to have set that extra.
                    var path = data.getStringArrayListExtra("data")!![0]
                    // A .webp pick is decoded and rewritten as a new temp JPEG, and the loading
                    // screen gets the new path. Any other file is passed on unchanged.
                    if (path.endsWith(".webp")) {
                        val bitmap = BitmapFactory.decodeFile(path)
                        path = File(StorageDirs.getTempDir(), UUID.randomUUID().toString() + ".jpeg").absolutePath
                        BitmapUtils.saveJpeg(bitmap, path)
                    }
                    jumpLoading(path)
                }
            }
        }
    }

    /**
     * Flash toggles between the values 0 and 2 only, and the icon and label are updated to match.
     */
    private fun turnFlash() {
        if (binding.cameraView.flash == 0) {
            binding.cameraView.flash = 2
            binding.ivFlash.setImageResource(R.drawable.flash_icon_camera_open)
            binding.tvFlash.text = "打开"
        } else {
            binding.cameraView.flash = 0
            binding.ivFlash.setImageResource(R.drawable.flash_icon_camera_close)
            binding.tvFlash.text = "关闭"
        }
    }

    private fun takePic() {
        MyEvent.trackEvent("agecheck_take_photo")
        binding.cameraView.takePicture()
    }

    /**
     * Swaps facing between 1 and 0, and processPicture reads the value at capture time to choose
     * its branch.
     */
    private fun overTurn() {
        if (binding.cameraView.facing == 1) {
            binding.cameraView.facing = 0
        } else {
            binding.cameraView.facing = 1
        }
    }

    /**
     * Shared exit for captured and album images, and the file path goes in the "path" extra.
     */
    private fun jumpLoading(absolutePath: String) {
        val intent = Intent(App.context, AgeLoadingActivity::class.java)
        intent.putExtra("path", absolutePath)
        startActivity(intent)
    }

}
