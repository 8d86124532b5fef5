/*
 * Lets the user draw a polygon on a map and works out the area it encloses. Map taps add corners
 * to points. Undo moves corners onto redoPoints and redo moves them back. Any new tap empties the
 * redo stack. refresh() is the single place that pushes points and the auto-close flag to the map
 * and updates the buttons and the live area tip, so every edit ends by calling it. calc() saves a
 * map snapshot and opens MapResultActivity with the area, and a "needRefresh" reply clears the
 * drawing. The companion's distance() and area() are also used by MapGpsActivity.
 */
package com.zaldaria.scanner.ocr.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.PointF
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldaria.scanner.ocr.databinding.ActivityMapBinding
import com.zaldaria.scanner.ocr.databinding.ItemMapSearchBinding
import com.zaldaria.scanner.ocr.ui.dialog.MapLeaveDialog
import com.zaldaria.scanner.ocr.ui.dialog.MapModeDialog
import com.zaldaria.scanner.ocr.util.PolygonArea
import com.common.ClickUtils
import com.common.base.MyBaseActivity
import com.common.util.BitmapUtils
import com.common.util.StorageDirs
import com.common.util.ToastUtils
import com.standin.map.LatLng
import com.standin.map.LocationClient
import com.standin.map.MapView
import java.io.File
import java.util.UUID
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Map area measure: taps on the map add the corners of a polygon (undo, redo, clean, closing the
 * shape automatically); "calc" works out the area and opens the result with a picture of the map.
 */
class MapActivity : MyBaseActivity() {
    private lateinit var binding: ActivityMapBinding
    private lateinit var mapView: MapView

    /**
     * Corners in tap order; the polygon's area depends on this order.
     */
    private val points = arrayListOf<LatLng>()
    /**
     * Undo stack: the last entry is the next one redo puts back.
     */
    private val redoPoints = arrayListOf<LatLng>()
    /**
     * Passed to the map with the points and shown as the toggle's selected state; it starts on.
     */
    private var autoClose = true
    /**
     * Holds at most one entry, because search() adds only the single position parsed from the
     * text.
     */
    private val searchResults = arrayListOf<LatLng>()

    override fun getBindView(): View {
        binding = ActivityMapBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        mapView = MapView(this)
        binding.mapContain.addView(
            mapView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // Centres on the last known fix if there is one; otherwise the map keeps its default view.
        LocationClient.getLastLocation()?.let {
            mapView.moveTo(it)
            mapView.setMyLocation(it)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = SearchAdapter()
        binding.recyclerView.visibility = View.GONE
        // The first refresh disables undo, redo and clean because both lists start empty.
        refresh()
    }

    override fun initListener() {
        super.initListener()
        mapView.setOnMapClickListener {
            points.add(it)
            // A new corner clears the redo stack. Example: with A,B,C, one undo leaves A,B with
            // redo C; tapping D gives A,B,D and C can no longer be restored.
            redoPoints.clear()
            refresh()
        }
        binding.ivClose.setOnClickListener { closePage() }
        binding.rlBack.setOnClickListener {
            if (points.isNotEmpty()) {
                // Example: A,B,C undone twice gives points A and redo C,B; one redo then takes B,
                // the last redo entry, back to A,B.
                redoPoints.add(points.removeAt(points.size - 1))
                refresh()
            }
        }
        binding.rlForward.setOnClickListener {
            if (redoPoints.isNotEmpty()) {
                points.add(redoPoints.removeAt(redoPoints.size - 1))
                refresh()
            }
        }
        binding.rlClean.setOnClickListener {
            // Clean empties both stacks, so a cleared drawing cannot be restored with redo.
            points.clear()
            redoPoints.clear()
            refresh()
        }
        binding.rlAutoClose.setOnClickListener {
            autoClose = !autoClose
            refresh()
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
                    // The chosen mode is passed straight to the map; no mode is kept in this
                    // activity.
                    mapView.setMapType(mode)
                }
            }).show(supportFragmentManager, "")
        }
        binding.rlCalc.setOnClickListener {
            ClickUtils.singleClick(it) { calc() }
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every edit runs a new search, including clearing the text, which empties and
                // hides the list.
                search(s?.toString() ?: "")
            }
        })
        binding.ivDeleteSearch.setOnClickListener { binding.etSearch.setText("") }
        binding.rlCancel.setOnClickListener {
            binding.etSearch.setText("")
            // The text is cleared first, and that search already hides the list; hiding it here
            // again keeps the order of the two steps from mattering.
            binding.recyclerView.visibility = View.GONE
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back goes through closePage so that a drawing with corners asks for confirmation before
        // it is lost.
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

    /** The map's own search finds places by position ("lat,lng"). */
    private fun search(text: String) {
        searchResults.clear()
        // Text that does not parse adds nothing, and the list stays hidden.
        LatLng.parse(text)?.let { searchResults.add(it) }
        binding.recyclerView.visibility = if (searchResults.isEmpty()) View.GONE else View.VISIBLE
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    private fun refresh() {
        // Every change to points or autoClose must end here, or the map and the buttons fall out
        // of step with the lists.
        mapView.setPoints(points, autoClose)
        binding.tvAutoClose.isSelected = autoClose
        binding.ivAutoClose.isSelected = autoClose
        binding.rlBack.isEnabled = points.isNotEmpty()
        binding.rlForward.isEnabled = redoPoints.isNotEmpty()
        binding.rlClean.isEnabled = points.isNotEmpty()
        // The live area uses the same area() as calc(). Below 3 corners the prompt is shown
        // instead, because area() returns 0 there.
        binding.tvTip.text = if (points.size < 3) "点击地图添加测量点，至少3个点" else "面积 ${"%.2f".format(area(points))} 平方米"
    }

    private fun calc() {
        // This check repeats the 3-corner rule from refresh(), so the result page is never opened
        // for a line or a point.
        if (points.size < 3) {
            ToastUtils.show("请至少选择3个点")
            return
        }
        // The area is taken before the snapshot and sent as a Float, which keeps about 7
        // significant digits.
        val area = area(points).toFloat()
        val file = File(StorageDirs.getTempDir(), UUID.randomUUID().toString() + ".jpeg")
        // Only a snapshot that was saved leads on to the result page; otherwise the drawing stays
        // as it is.
        if (!BitmapUtils.saveJpeg(mapView.snapshot(), file.absolutePath)) {
            ToastUtils.show("计算失败")
            return
        }
        val intent = Intent(this, MapResultActivity::class.java)
        intent.putExtra("path", file.absolutePath)
        intent.putExtra("area", area)
        // The result page's reply comes back through onActivityResult with this request code.
        startActivityForResult(intent, RESULT_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // "measure again" from the result starts from an empty map
        if (requestCode == RESULT_CODE && resultCode == Activity.RESULT_OK &&
            data?.getBooleanExtra("needRefresh", false) == true
        ) {
            // Clearing both lists and refreshing resets the map to the state it had on opening,
            // apart from the map position.
            points.clear()
            redoPoints.clear()
            refresh()
        }
    }

    /**
     * Inner class, so it reads searchResults and mapView of the activity directly.
     */
    private inner class SearchAdapter : RecyclerView.Adapter<SearchHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHolder =
            SearchHolder(ItemMapSearchBinding.inflate(layoutInflater, parent, false))

        override fun onBindViewHolder(holder: SearchHolder, position: Int) {
            val place = searchResults[position]
            holder.item.tvName.text = "%.6f, %.6f".format(place.latitude, place.longitude)
            holder.item.tvAddress.text = "经纬度"
            // A tap only moves the camera to the position; it adds no corner.
            holder.item.root.setOnClickListener {
                mapView.moveTo(place)
                binding.recyclerView.visibility = View.GONE
            }
        }

        override fun getItemCount(): Int = searchResults.size
    }

    private class SearchHolder(val item: ItemMapSearchBinding) : RecyclerView.ViewHolder(item.root)

    companion object {
        private const val RESULT_CODE = 1
        /**
         * Earth's mean radius in metres, shared by distance() and area().
         */
        private const val EARTH_RADIUS = 6371008.8

        /** Great-circle distance in metres. */
        fun distance(a: LatLng, b: LatLng): Double {
            // Haversine form. Example: one degree of latitude apart on one meridian gives dLat ≈
            // 0.017453 and h ≈ 7.615e-5, so the result is 2·R·asin(0.0087266) ≈ 111195 m.
            val dLat = Math.toRadians(b.latitude - a.latitude)
            val dLng = Math.toRadians(b.longitude - a.longitude)
            val h = sin(dLat / 2) * sin(dLat / 2) +
                cos(Math.toRadians(a.latitude)) * cos(Math.toRadians(b.latitude)) * sin(dLng / 2) * sin(dLng / 2)
            // Both points are on a sphere of EARTH_RADIUS, so the result is the same either way
            // round and is 0 for equal points.
            return 2 * EARTH_RADIUS * asin(sqrt(h))
        }

        /** Area in m² of the polygon, on a local plane around its first corner. */
        fun area(corners: List<LatLng>): Double {
            // Fewer than three corners enclose nothing, so 0 is returned; MapGpsActivity relies on
            // this for short tracks.
            if (corners.size < 3) return 0.0
            // Everything is measured from the first corner, which becomes (0,0) on the plane.
            val origin = corners[0]
            // Metres in one degree along a great circle: π·6371008.8/180 ≈ 111195 m.
            val metresPerDegree = Math.PI * EARTH_RADIUS / 180
            // Longitude is scaled by cos of the origin's latitude only. Example: at the equator, a
            // 0.001° square maps to about 111.2 m × 111.2 m ≈ 12364 m²; at 60° latitude the
            // east-west side shrinks to about 55.6 m.
            val plane = corners.map {
                PointF(
                    ((it.longitude - origin.longitude) * metresPerDegree * cos(Math.toRadians(origin.latitude))).toFloat(),
                    ((it.latitude - origin.latitude) * metresPerDegree).toFloat()
                )
            }
            // The x,y values are in metres, so the value from PolygonArea.polygonArea is taken as
            // square metres.
            return PolygonArea.polygonArea(plane)
        }
    }
}
