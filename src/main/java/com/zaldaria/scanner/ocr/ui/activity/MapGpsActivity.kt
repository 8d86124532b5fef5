/*
 * Records a GPS track and reports its length leg by leg along with the area it encloses.
 * locationListener receives every fix: it always moves the my-location marker, and while tracking
 * is on it also feeds the fix to addPoint. addPoint drops a fix equal to the last one and then
 * calls refresh(). refresh() redraws the open path and rebuilds the list of leg lengths from
 * pathLength(). finishTrack() needs at least two points. It snapshots the map and sends the area,
 * the length lines and the picture to MapGpsResultActivity, and a "needRefresh" reply starts an
 * empty track. Distances and areas come from MapActivity's companion functions.
 */
package com.zaldaria.scanner.ocr.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.zaldaria.scanner.ocr.databinding.ActivityMapGpsBinding
import com.zaldaria.scanner.ocr.ui.dialog.MapLeaveDialog
import com.zaldaria.scanner.ocr.ui.dialog.MapModeDialog
import com.common.ClickUtils
import com.common.base.MyBaseActivity
import com.common.util.BitmapUtils
import com.common.util.ScreenUtils
import com.common.util.StorageDirs
import com.common.util.ToastUtils
import com.standin.map.LatLng
import com.standin.map.LocationClient
import com.standin.map.MapView
import java.io.File
import java.util.UUID

/**
 * GPS track measure: after "start" every new position (and every "add point") extends the track;
 * "finish" opens the result with the total length, the length of each leg, the area the track
 * encloses and a picture of the map.
 */
class MapGpsActivity : MyBaseActivity() {
    private lateinit var binding: ActivityMapGpsBinding
    private lateinit var mapView: MapView

    /**
     * Track points in the order received; each pair of neighbours is one leg.
     */
    private val points = arrayListOf<LatLng>()
    /**
     * Turned on by start and off by finish or a reset; only fixes that arrive while it is on
     * extend the track.
     */
    private var tracking = false

    /**
     * Registered in initView after mapView exists, so the listener can use mapView without a
     * check.
     */
    private val locationListener = LocationClient.Listener { location ->
        mapView.setMyLocation(location)
        if (tracking) {
            addPoint(location)
        }
    }

    override fun getBindView(): View {
        binding = ActivityMapGpsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        mapView = MapView(this)
        binding.mapContain.addView(
            mapView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        LocationClient.getLastLocation()?.let {
            mapView.moveTo(it)
            mapView.setMyLocation(it)
        }
        // Paired with removeListener in onDestroy, so the activity stops getting fixes once it is
        // destroyed.
        LocationClient.addListener(locationListener)
        refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        LocationClient.removeListener(locationListener)
    }

    override fun initListener() {
        super.initListener()
        binding.ivClose.setOnClickListener { closePage() }
        // Start needs a known fix, and that fix becomes the first point at once instead of waiting
        // for the next update.
        binding.rlStart.setOnClickListener {
            val location = LocationClient.getLastLocation()
            if (location == null) {
                ToastUtils.show("无法获取当前位置")
                return@setOnClickListener
            }
            tracking = true
            mapView.moveTo(location)
            addPoint(location)
        }
        // Adding by hand works whether or not tracking is on, and it goes through the same
        // duplicate check.
        binding.rlAddPoint.setOnClickListener {
            val location = LocationClient.getLastLocation()
            if (location == null) {
                ToastUtils.show("无法获取当前位置")
            } else {
                addPoint(location)
            }
        }
        binding.rlFinish.setOnClickListener {
            ClickUtils.singleClick(it) { finishTrack() }
        }
        binding.rlEnlarge.setOnClickListener { mapView.zoomIn() }
        binding.rlNarrow.setOnClickListener { mapView.zoomOut() }
        binding.ivMyLocation.setOnClickListener {
            val location = LocationClient.getLastLocation()
            if (location == null) {
                ToastUtils.show("无法获取当前位置")
            } else {
                mapView.moveTo(location)
                mapView.setMyLocation(location)
            }
        }
        binding.ivMapMode.setOnClickListener {
            MapModeDialog(object : MapModeDialog.Callback {
                override fun call(mode: Int) {
                    mapView.setMapType(mode)
                }
            }).show(supportFragmentManager, "")
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closePage()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun closePage() {
        if (points.isEmpty()) {
            finish()
        } else {
            MapLeaveDialog(object : MapLeaveDialog.Callback {
                override fun leave() {
                    finish()
                }
            }).show(supportFragmentManager, "")
        }
    }

    /**
     * Only exact equality with the last point counts as a duplicate; a fix that moved by any
     * amount is kept, and a return to an earlier, non-last position is kept too.
     */
    private fun addPoint(location: LatLng) {
        // standing still adds nothing
        if (points.isNotEmpty() && points.last().latitude == location.latitude &&
            points.last().longitude == location.longitude
        ) {
            return
        }
        points.add(location)
        refresh()
    }

    /** Line 0: the total length; then one line per leg. */
    private fun pathLength(): ArrayList<String> {
        // Example: with legs of 10 m and 20 m the result is ["30.00米", "第1段  10.00米", "第2段
        // 20.00米"]. With zero or one point it is just ["0.00米"], so index 0 always exists.
        val lines = arrayListOf<String>()
        var total = 0.0
        for (i in 1 until points.size) {
            val leg = MapActivity.distance(points[i - 1], points[i])
            total += leg
            lines.add("第${i}段  ${"%.2f".format(leg)}米")
        }
        // The total is inserted at the front after the loop, because it is only known once all
        // legs have been summed.
        lines.add(0, "${"%.2f".format(total)}米")
        return lines
    }

    private fun refresh() {
        // false keeps the track drawn as an open line, unlike the polygon in MapActivity.
        mapView.setPoints(points, false)
        binding.tvTip.text = if (tracking) "正在记录轨迹" else "点击开始记录轨迹"
        val lines = pathLength()
        binding.tvTotalLength.text = lines[0]
        binding.llLengthContain.removeAllViews()
        // Starts at 1 to skip the total, giving one 20dp-high text row per leg.
        for (index in 1 until lines.size) {
            val tv = TextView(this).apply {
                setTextColor(Color.parseColor("#676767"))
                textSize = 12f
                text = lines[index]
                gravity = Gravity.CENTER_VERTICAL
            }
            binding.llLengthContain.addView(
                tv,
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(20))
            )
        }
    }

    private fun finishTrack() {
        // Two points make at least one leg. With exactly two, MapActivity.area returns 0 for the
        // area.
        if (points.size < 2) {
            ToastUtils.show("请至少记录2个点")
            return
        }
        // Tracking stops before the snapshot, so fixes arriving while the result page is open do
        // not extend the track.
        tracking = false
        val file = File(StorageDirs.getTempDir(), UUID.randomUUID().toString() + ".jpeg")
        if (!BitmapUtils.saveJpeg(mapView.snapshot(), file.absolutePath)) {
            ToastUtils.show("保存失败")
            return
        }
        val intent = Intent(this, MapGpsResultActivity::class.java)
        intent.putExtra("path", file.absolutePath)
        intent.putExtra("area", MapActivity.area(points).toFloat())
        // The same lines built for the screen are sent, so the result page gets the total first
        // and then the legs.
        intent.putStringArrayListExtra("pathLength", pathLength())
        startActivityForResult(intent, RESULT_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // "measure again" from the result starts a new track
        if (requestCode == RESULT_CODE && resultCode == Activity.RESULT_OK &&
            data?.getBooleanExtra("needRefresh", false) == true
        ) {
            // Clearing the points also turns tracking off, so the user must press start again.
            points.clear()
            tracking = false
            refresh()
        }
    }

    companion object {
        private const val RESULT_CODE = 1
    }
}
