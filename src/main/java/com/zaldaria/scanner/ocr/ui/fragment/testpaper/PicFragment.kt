/*
 * Shows a processed page image with its original stacked beneath it, and runs a scanning-line
 * animation over the original. Both images are decoded and scaled in a coroutine. The original is
 * loaded and wired up only when originPath is non-empty and differs from path. Zoom and pan on the
 * shown image are copied into the original's matrix so the two stay aligned. A long press reveals
 * the original until the finger lifts. startAnim may run before the view exists, so it retries
 * until binding is ready and waits for a measured width before animImpl starts.
 */
package com.zaldaria.scanner.ocr.ui.fragment.testpaper

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import com.zaldaria.scanner.ocr.databinding.FragmentPicBinding
import com.common.base.BaseFragment
import com.common.util.ScreenUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PicFragment(
    private var originPath: String,
    private var path: String,
    private var dstWidth: Int,
    private var dstHeight: Int,
) : BaseFragment() {

    /**
     * With empty paths and zero sizes, the original overlay and its listeners stay off, and
     * getBitmap falls back to its 10x10 blank bitmap.
     */
    constructor() : this("", "", 0, 0)

    private lateinit var scanAnim: ValueAnimator

    private lateinit var binding: FragmentPicBinding

    override fun getBindView(): View {
        binding = FragmentPicBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * When both paths match there is nothing separate to compare against, so every overlay step is
     * skipped.
     */
    private fun isOrigin() = originPath == path

    fun showOrigin(show: Boolean) {
        if (originPath.isNotEmpty() && !isOrigin()) {
            binding.ivImgOrigin.visibility = if (show) View.VISIBLE else View.GONE
        }

    }

    override fun initView() {
        super.initView()
        changeBitmap(null)
    }

    private fun changeBitmap(matrix: Matrix?) {
        launch {
            val bitmap = getBitmap(path, dstWidth, dstHeight)
            binding.ivImg.setImageBitmap(bitmap)
            // The optional matrix is applied after the bitmap is set so a previous zoom can carry
            // over; initView passes null.
            matrix?.let { it1 -> binding.ivImg.mOuterMatrix.set(it1) }
            if (originPath.isEmpty() || isOrigin()) {
                return@launch
            }
            val bitmapOrigin = getBitmap(originPath, dstWidth, dstHeight)
            binding.ivImgOrigin.setImageBitmap(bitmapOrigin)
            matrix?.let { it1 -> binding.ivImgOrigin.mOuterMatrix.set(it1) }
        }
    }

    override fun initListener() {
        super.initListener()
        // Without a distinct original, no listeners are attached, so long press and touch have no
        // effect here.
        if (originPath.isEmpty() || isOrigin()) {
            return
        }

        // keep the original image's zoom and position in step with the shown one
        binding.ivImg.addOuterMatrixChangedListener {
            binding.ivImgOrigin.mOuterMatrix.set(it.getOuterMatrix(null))
            binding.ivImgOrigin.invalidate()
        }
        binding.ivImg.setOnLongClickListener {
            showOrigin(true)
            true
        }
        // Hiding on ACTION_UP means the original stays visible only while the finger remains down
        // after the long press.
        binding.ivImg.setTouchCallback {
            if (it.actionMasked == MotionEvent.ACTION_UP) {
                if (binding.ivImgOrigin.visibility == View.VISIBLE) {
                    showOrigin(false)
                }
            }
        }
    }

    fun startAnim() {
        // Before getBindView runs, binding is not initialized, so the call reposts itself every
        // 500 ms until it is.
        if (!this::binding.isInitialized) {
            ScreenUtils.getInstance().postDelayed({
                startAnim()
            }, 500)
            return
        }

        launch {
            val bitmap = getBitmap(originPath, dstWidth, dstHeight)
            binding.ivAnim.setImageBitmap(bitmap)

            binding.rlScan.visibility = View.VISIBLE
            // Width is 0 before layout; the listener ignores passes until the width is positive,
            // then removes itself so animImpl runs only once.
            if (binding.ivAnim.width > 0) {
                animImpl()
            } else {
                binding.ivAnim.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (binding.ivAnim.width <= 0) {
                            return
                        }
                        binding.ivAnim.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        animImpl()
                    }
                })
            }
        }
    }

    fun stopAnim() {
        if (this::scanAnim.isInitialized) {
            scanAnim.cancel()
        }
    }

    private fun animImpl() {
        val params = binding.ivScan.layoutParams
        // The scan line is sized to the image width, then moves from y 0 to the image height over
        // 800 ms and back, repeating until stopAnim cancels it.
        params.width = binding.ivAnim.width
        binding.ivScan.layoutParams = params

        scanAnim = ValueAnimator.ofFloat(0f, binding.ivAnim.height.toFloat())
            .setDuration(800)
            .apply {
                addUpdateListener { animation: ValueAnimator ->
                    val currentY = animation.animatedValue as Float
                    binding.ivScan.y = currentY
                }
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                start()
            }
    }

    /**
     * Scales so the longer side matches its target, with square images using height. For example,
     * 2000x1000 with dstWidth 1000 gives scale 2 and 1000x500. A 500x800 image with dstHeight 1600
     * gives scale 2 and 1000x1600. A longer side already equal to its target returns the decoded
     * bitmap unscaled.
     */
    private suspend fun getBitmap(path: String, dstWidth: Int, dstHeight: Int): Bitmap {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        // This bounds-only pass fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeFile(path, options)
        options.inJustDecodeBounds = false
        var bitmap = BitmapFactory.decodeFile(path)
        // A failed decode is retried once after one second.
        if (bitmap == null) {
            System.out.println("qglog picFragment getBitmap bitmap=null path=${path}")
            delay(1000)
            bitmap = BitmapFactory.decodeFile(path)
        }
        // A second failure returns a 10x10 blank bitmap, so callers never receive null.
        if (bitmap == null) {
            return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
        }
        if (options.outWidth > options.outHeight) {
            if (options.outWidth < dstWidth) {
                val scale = dstWidth * 1.0f / options.outWidth
                val newW = (options.outWidth * scale).toInt()
                val newH = (options.outHeight * scale).toInt()
                return Bitmap.createScaledBitmap(bitmap, newW, newH, true)
            } else if (options.outWidth > dstWidth) {
                val scale = options.outWidth * 1.0f / dstWidth
                val newW = (options.outWidth / scale).toInt()
                val newH = (options.outHeight / scale).toInt()
                return Bitmap.createScaledBitmap(bitmap, newW, newH, true)
            }
        } else {
            if (options.outHeight < dstHeight) {
                val scale = dstHeight * 1.0f / options.outHeight
                val newW = (options.outWidth * scale).toInt()
                val newH = (options.outHeight * scale).toInt()
                return Bitmap.createScaledBitmap(bitmap, newW, newH, true)
            } else if (options.outHeight > dstHeight) {
                val scale = options.outHeight * 1.0f / dstHeight
                val newW = (options.outWidth / scale).toInt()
                val newH = (options.outHeight / scale).toInt()
                return Bitmap.createScaledBitmap(bitmap, newW, newH, true)
            }
        }
        return bitmap
    }

}
