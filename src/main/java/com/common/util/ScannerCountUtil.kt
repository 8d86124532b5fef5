/*
 * Holds one scan-count result as shared singleton state. load takes a picture and its detected
 * points, works out padding so the padded picture matches the result view's shape, and moves the
 * points into padded coordinates. refresh rebuilds showBitmap from initBitmap and the current
 * points, and the tap methods edit points and redraw. Because initBitmap is lateinit, load must
 * run before any member that draws or measures.
 */
package com.common.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

/**
 * The state of a scan-count result: the picture (initBitmap), the counted points, the remarks,
 * and showBitmap, the picture padded by otherSize on two sides (left and right when isHorizontal,
 * else top and bottom) to the shape of the result view, with the points drawn on it. Points are in
 * showBitmap coordinates; taps add and remove them.
 */
object ScannerCountUtil {

    data class CountPoint(val x: Float, val y: Float)

    class ScannerCountInfo(
        val info1: String,
        val info2: String,
        val info3: String,
        val info4: String,
        val points: MutableList<CountPoint>,
        val date: String,
        val otherSize: Float,
        val horizontal: Boolean,
    )

    lateinit var initBitmap: Bitmap
    lateinit var showBitmap: Bitmap
    var points: MutableList<CountPoint> = mutableListOf()
    var info1 = ""
    var info2 = ""
    var info3 = ""
    var info4 = ""
    var date = ""
    var otherSize = 0f
    var isHorizontal = false

    // the points as detected, for reset()
    private var detected: List<CountPoint> = emptyList()

    /**
     * Marker size grows with the picture: a 1600 x 1200 picture gives 1600 / 80 + 2 = 22 px.
     */
    private fun radius(): Float = Math.max(initBitmap.width, initBitmap.height) / 80f + 2f

    /**
     * Starts a new result from a picture and the points found on it (in picture coordinates).
     */
    fun load(bitmap: Bitmap, found: List<CountPoint>) {
        initBitmap = bitmap
        info1 = ""
        info2 = ""
        info3 = ""
        info4 = ""
        date = ""
        computePadding()
        // Detected points are stored in padded coordinates, so reset can restore them without
        // recomputing.
        detected = found.map {
            if (isHorizontal) CountPoint(it.x + otherSize, it.y) else CountPoint(it.x, it.y + otherSize)
        }
        refresh(true, false)
    }

    fun hasPoint(x: Float, y: Float): Boolean = points.any { near(it, x, y) }

    fun removePoint(x: Float, y: Float) {
        points.removeAll { near(it, x, y) }
        refresh(false, false)
    }

    fun addPoint(x: Float, y: Float) {
        points.add(CountPoint(x, y))
        refresh(false, false)
    }

    private fun near(p: CountPoint, x: Float, y: Float): Boolean {
        // A tap hits a point when it lands within 1.5 radii, which is 33 px for a 22 px marker.
        // removePoint drops every point in that range, not just the closest.
        val r = radius() * 1.5f
        return (p.x - x) * (p.x - x) + (p.y - y) * (p.y - y) <= r * r
    }

    /**
     * The lowest y a point may have: the bottom edge of the picture inside showBitmap.
     */
    fun getPointLimit(): Float = if (isHorizontal) initBitmap.height.toFloat() else otherSize + initBitmap.height

    /**
     * Redraws showBitmap. resetPoints puts the detected points back; computePadding works out
     * otherSize and isHorizontal for the result view (screen width by screen height less 300 dp).
     */
    fun refresh(resetPoints: Boolean, computePadding: Boolean) {
        if (computePadding) {
            val oldSize = otherSize
            val oldHorizontal = isHorizontal
            computePadding()
            // Both lists are moved out of the old padding and into the new one, so they stay on
            // the same picture pixels.
            detected = detected.map { shift(it, oldSize, oldHorizontal) }
            points = points.map { shift(it, oldSize, oldHorizontal) }.toMutableList()
        }
        if (resetPoints) {
            // Copies detected, so later edits to points leave the saved detection untouched.
            points = detected.toMutableList()
        }
        val pad = otherSize.toInt()
        val width = if (isHorizontal) initBitmap.width + 2 * pad else initBitmap.width
        val height = if (isHorizontal) initBitmap.height else initBitmap.height + 2 * pad
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.BLACK)
        // The picture sits centred over a black background, offset by the padding along the padded
        // axis.
        canvas.drawBitmap(initBitmap, if (isHorizontal) pad.toFloat() else 0f, if (isHorizontal) 0f else pad.toFloat(), null)
        val fill = Paint(Paint.ANTI_ALIAS_FLAG)
        fill.color = Color.parseColor("#2BC48A")
        val stroke = Paint(Paint.ANTI_ALIAS_FLAG)
        stroke.color = Color.WHITE
        stroke.style = Paint.Style.STROKE
        stroke.strokeWidth = radius() / 4
        for (p in points) {
            canvas.drawCircle(p.x, p.y, radius(), fill)
            canvas.drawCircle(p.x, p.y, radius(), stroke)
        }
        showBitmap = bitmap
    }

    private fun shift(p: CountPoint, oldSize: Float, oldHorizontal: Boolean): CountPoint {
        // With old vertical padding 466, a point at (100, 566) is (100, 100) on the picture; new
        // horizontal padding 50 moves it to (150, 100).
        val x = if (oldHorizontal) p.x - oldSize else p.x
        val y = if (oldHorizontal) p.y else p.y - oldSize
        return if (isHorizontal) CountPoint(x + otherSize, y) else CountPoint(x, y + otherSize)
    }

    private fun computePadding() {
        // The view's shape is screen width over screen height less 300 dp. A picture wider than
        // that shape is padded top and bottom; otherwise it is padded left and right.
        val viewRatio = ScreenUtils.getScreenWidth().toFloat() /
            (ScreenUtils.getScreenHeight() - ScreenUtils.dp2px(300))
        val w = initBitmap.width
        val h = initBitmap.height
        if (w.toFloat() / h > viewRatio) {
            isHorizontal = false
            // With a view ratio of 0.75, a 1600 x 1200 picture gets (2133.3 - 1200) / 2, about
            // 466.7 px, above and below.
            otherSize = (w / viewRatio - h) / 2f
        } else {
            isHorizontal = true
            otherSize = (h * viewRatio - w) / 2f
        }
    }

    fun reset() {
        refresh(true, false)
    }

    /**
     * Gson writes the fields of ScannerCountInfo under their own names, including the current
     * points list.
     */
    fun getInfoJson(): String = JsonParser.toJson(
        ScannerCountInfo(info1, info2, info3, info4, points, date, otherSize, isHorizontal)
    )
}
