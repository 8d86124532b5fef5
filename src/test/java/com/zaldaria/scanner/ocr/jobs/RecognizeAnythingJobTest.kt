/*
 * One Robolectric test gives the camera a red rectangle and opens the recognise type list from
 * home tile 17. It takes the shot and checks that the preview's next step sends a non-VIP user to
 * a VIP screen. Because that gate stays shut, the test then calls RecognizeApi.recognize itself on
 * the first filtered file. It builds AnyThingActivity, which must show the server's first line and
 * open the rename dialog on Save.
 */
package com.zaldaria.scanner.ocr.jobs

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.camera.CameraView
import com.common.net.Backend
import com.common.net.Pictures
import com.common.net.RecognizeApi
import com.common.util.StorageDirs
import com.zaldaria.scanner.ocr.JobSteps
import com.zaldaria.scanner.ocr.R
import com.zaldaria.scanner.ocr.ui.activity.AnyThingActivity
import com.zaldaria.scanner.ocr.ui.activity.CameraActivity
import com.zaldaria.scanner.ocr.ui.activity.PreviewActivity
import com.zaldaria.scanner.ocr.ui.activity.RecognizeTypeActivity
import com.zaldaria.scanner.ocr.ui.dialog.RenameDialog
import java.awt.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Recognise anything: type list, camera, preview (the VIP gate), server answer on AnyThingActivity. */
@RunWith(RobolectricTestRunner::class)
class RecognizeAnythingJobTest {


    @Test
    fun redPictureShowsTheServersAnswerBehindTheGateWhichStaysShut() {
        Backend.server
        // The picture is set before any screen opens, so the camera returns it when the shot is
        // taken.
        CameraView.setPicture(Pictures.draw("red.png", 400, 300) { g -> g.color = Color.RED; g.fillRect(40, 40, 320, 220) }.absolutePath)
        val main = JobSteps.tapHomeTile(17)
        val types = JobSteps.open(RecognizeTypeActivity::class.java, main)
        JobSteps.idle(100)
        // rows wrap their content: the types show together, not one row filling the list
        assertTrue(types.findViewById<RecyclerView>(R.id.recyclerView).childCount > 1)
        JobSteps.click(types.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0))
        val camera = JobSteps.open(CameraActivity::class.java, types)
        camera.findViewById<View>(R.id.ivTakePic).performClick()
        // The camera finishing marks the shot as handled before the preview is opened from it.
        JobSteps.await { camera.isFinishing }
        val preview = JobSteps.open(PreviewActivity::class.java, camera)
        JobSteps.idle(500)
        preview.findViewById<View>(R.id.tvNextRecognize).performClick()
        JobSteps.idle(500)
        // a non-VIP user is sent to the VIP page
        assertTrue(shadowOf(preview).nextStartedActivity.component!!.className.contains(".Vip"))

        // behind the gate: the server's answer for the taken picture
        var ok = false
        // ok is set by the callback and polled with await below, because the answer comes back
        // later. onFail leaves ok false, so a failed call keeps the await waiting.
        RecognizeApi.recognize(17000001, StorageDirs.listFilterFiles()!![0].absolutePath, object : RecognizeApi.Callback {
            override fun onSuccess() { ok = true }
            override fun onFail() {}
        })
        JobSteps.await { ok }
        // The screen is built only after ok is true, so the server's answer is already in place
        // when AnyThingActivity shows its lines.
        val result = Robolectric.buildActivity(AnyThingActivity::class.java).setup().get()
        val lines = result.findViewById<LinearLayout>(R.id.llContent)
        assertEquals("红色物体", (lines.getChildAt(0) as TextView).text.toString())
        // Save lies in reach below the picture and the lines: it asks for the result's name
        JobSteps.idle(500)
        JobSteps.click(result.findViewById(R.id.tvSave))
        assertTrue(result.supportFragmentManager.fragments.any { it is RenameDialog })
    }
}
