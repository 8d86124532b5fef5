/*
 * Checks two map measurements. In the first, four points tapped on the map's drawing surface are
 * turned into an area; in the second, location updates made between start and finish are turned
 * into a track length. The GPS test then saves the result page and reopens it twice through
 * FileHelper.openResult, once with the file kept next to the saved picture and once without it.
 * Location is set through LocationClient before each screen is built, so the first fix the screen
 * gets is that point.
 */
package com.zaldaria.scanner.ocr.measure

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.common.util.StorageDirs
import com.standin.map.LocationClient
import com.zaldaria.scanner.ocr.R
import com.zaldaria.scanner.ocr.measure.Measuring.digits
import com.zaldaria.scanner.ocr.JobSteps.click
import com.zaldaria.scanner.ocr.JobSteps.idle
import com.zaldaria.scanner.ocr.measure.Measuring.tap
import com.zaldaria.scanner.ocr.ui.activity.MapActivity
import com.zaldaria.scanner.ocr.ui.activity.MapGpsActivity
import com.zaldaria.scanner.ocr.ui.activity.MapGpsResultActivity
import com.zaldaria.scanner.ocr.ui.activity.MapResultActivity
import com.zaldaria.scanner.ocr.util.FileHelper
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Map area from tapped corners and the length of a GPS track, over the map and location stand-ins. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MapMeasuringTest {

    @Test
    fun mapAreaOfASquareTappedOnTheMap() {
        LocationClient.setLocation(30.0, 120.0)
        val map = Robolectric.buildActivity(MapActivity::class.java).setup().get()
        idle(300)
        // the map shows 1 m a pixel: corners 100 px apart make a square of 100 m
        val surface = map.findViewById<ViewGroup>(R.id.mapContain).getChildAt(0)
        // Corners go round the square in order, 100 px apart, so at 1 m a pixel the area is 100 ×
        // 100 = 10000 m², checked to within 50.
        for ((x, y) in listOf(50f to 50f, 150f to 50f, 150f to 150f, 50f to 150f)) tap(surface, x, y)
        click(map.findViewById(R.id.rlCalc))
        idle(300)

        val result = shadowOf(map).nextStartedActivity
        assertEquals(MapResultActivity::class.java.name, result.component!!.className)
        val page = Robolectric.buildActivity(MapResultActivity::class.java, result).setup().get()
        assertEquals(10000.0, digits(page.findViewById(R.id.llCount)).toDouble(), 50.0)
        assertEquals("平方米", page.findViewById<TextView>(R.id.tvUnit).text.toString())
    }

    @Test
    fun gpsTrackLengthIsTheSumOfItsLegs() {
        LocationClient.setLocation(30.0, 120.0)
        val gps = Robolectric.buildActivity(MapGpsActivity::class.java).setup().get()
        click(gps.findViewById(R.id.rlStart))
        // 0.001° north, then 0.001° east
        LocationClient.setLocation(30.001, 120.0)
        // Each idle lets the screen take the new location before the next one is set.
        idle(100)
        LocationClient.setLocation(30.001, 120.001)
        idle(100)
        click(gps.findViewById(R.id.rlFinish))
        idle(300)

        val result = shadowOf(gps).nextStartedActivity
        assertEquals(MapGpsResultActivity::class.java.name, result.component!!.className)
        val page = Robolectric.buildActivity(MapGpsResultActivity::class.java, result).setup().get()
        // These match a sphere of radius 6371 km: 111.195 m north, then 96.297 m east at latitude
        // 30.001°. The total is summed before rounding, so it shows 207.49 although the rounded
        // legs add up to 207.50.
        assertEquals("207.49米", page.findViewById<TextView>(R.id.tvTotalLength).text.toString())
        val legs = page.findViewById<LinearLayout>(R.id.llLengthContain)
        assertEquals(listOf("第1段  111.20米", "第2段  96.30米"), (0 until legs.childCount).map { (legs.getChildAt(it) as TextView).text.toString() })

        // saved, the track opens again from its files; without its lengths file, with a blank total
        click(page.findViewById(R.id.rlSave))
        idle(300)
        // Exactly one .jpeg is expected in the GPS folder after the save.
        val saved = StorageDirs.getMapGpsDir().listFiles { f -> f.name.endsWith(".jpeg") }!!.single()
        fun reopen(): TextView {
            // Clears earlier intents so the one read next is the one openResult started.
            shadowOf(page).clearNextStartedActivities()
            FileHelper.openResult(page, saved.path, saved.name)
            val intent = shadowOf(page).nextStartedActivity
            return Robolectric.buildActivity(MapGpsResultActivity::class.java, intent).setup().get().findViewById(R.id.tvTotalLength)
        }
        assertEquals("207.49米", reopen().text.toString())
        // The file named like the picture but without its extension; delete returns true only if
        // it existed, so this also proves the save wrote it.
        assertTrue(File(saved.parent, saved.nameWithoutExtension).delete())
        assertEquals("", reopen().text.toString())
    }
}
