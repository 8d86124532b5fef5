/*
 * Runs the ruler, area, room and volume screens under Robolectric and checks the measurements they
 * display after a SurfaceDriver walks the camera over the floor and taps each screen's add button.
 * Each test builds its activity and wraps that activity's GL surface view in a SurfaceDriver. It
 * then places points at known metre offsets and asserts the text, visibility, saved file or
 * started intent that follows. setUp fills the AppContext statics and resets ArStandIn before any
 * activity is built. tearDown destroys the ArSessionManager singleton so no session carries into
 * the next test.
 */
package com.gp.arruler.detail;

import static com.standin.ar.SurfaceDriver.valueOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.hardware.Sensor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.common.AppContext;
import com.google.R;
import com.gp.arruler.session.ArSessionManager;
import com.standin.ar.ArStandIn;
import com.standin.ar.SurfaceDriver;
import com.zaldaria.scanner.ocr.JobSteps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The four AR tools on the ARCore engine, walked over the stand-in floor. */
@RunWith(RobolectricTestRunner.class)
public class ArCoreMeasuringTest {
    private Application app;

    @Before
    public void setUp() {
        // Both AppContext statics are pointed at this test's application, replacing whatever an
        // earlier test's application left in them.
        app = RuntimeEnvironment.getApplication();
        AppContext.context = app;
        AppContext.instance = app;
        // Reset before each test so state left by the previous test's walk does not carry over.
        ArStandIn.reset();
        // Camera permission is granted for every test here; the callback test below denies it
        // again for its own case.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        // The session manager is a singleton that outlives the activity, so it is destroyed here
        // after every test, passed or failed.
        ArSessionManager.getInstance().destroy();
    }

    @Test
    public void rulerMeasuresAOneMetreSegment() {
        ArRulerActivity activity = Robolectric.buildActivity(ArRulerActivity.class).setup().get();
        SurfaceDriver surface = new SurfaceDriver(activity, activity.findViewById(R.id.gl_ruler_show));
        // The walk offsets (0, 0) and (1, 0) lie exactly 1 m apart, so the segment reads 1.00m.
        surface.placePoints(activity.findViewById(R.id.iv_add), 0f, 0f, 1f, 0f);
        assertEquals("1.00m", ((TextView) activity.findViewById(R.id.tv_result)).getText().toString());
    }

    @Test
    public void seventeenQueuedTapsDoNotOverflowTheQueue() {
        ArRulerActivity activity = Robolectric.buildActivity(ArRulerActivity.class).setup().get();
        SurfaceDriver surface = new SurfaceDriver(activity, activity.findViewById(R.id.gl_ruler_show));
        // One frame before the taps lets the surface find the plane that the queued taps act on.
        surface.frame();
        // Seventeen taps with no frame between them, so all of them wait in the screen's queue at
        // once; the frames after them must still leave the result panel visible.
        for (int i = 0; i < 17; i++) {
            JobSteps.INSTANCE.click(activity.findViewById(R.id.iv_add));
        }
        surface.frame();
        surface.frame();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_result).getVisibility());
    }

    @Test
    public void areaOfATwoByThreeMetreWalkIsSixSquareMetres() {
        ArAreaActivity activity = Robolectric.buildActivity(ArAreaActivity.class).setup().get();
        SurfaceDriver surface = new SurfaceDriver(activity, activity.findViewById(R.id.g_surface_it));
        // The offsets trace a 2 m by 3 m rectangle and return to (0, 0), and the fifth tap closes
        // the outline: 2 × 3 = 6 m².
        surface.placePoints(activity.findViewById(R.id.g_area_add), 0f, 0f, 2f, 0f, 2f, 3f, 0f, 3f, 0f, 0f);
        TextView result = activity.findViewById(R.id.g_tv_result);
        assertTrue(result.getText().toString().endsWith("m²"));
        // valueOf strips the unit, so "6.00m²" compares as 6.00 within half a hundredth.
        assertEquals(6.00, valueOf(result.getText()), 0.005);
    }

    @Test
    public void tapsQueuedBehindTheClosingTapLeaveTheAreaAlone() {
        ArAreaActivity activity = Robolectric.buildActivity(ArAreaActivity.class).setup().get();
        SurfaceDriver surface = new SurfaceDriver(activity, activity.findViewById(R.id.g_surface_it));
        View add = activity.findViewById(R.id.g_area_add);
        surface.placePoints(add, 0f, 0f, 2f, 0f, 2f, 3f, 0f, 3f);
        // Back on the first corner, so the taps below fall on the point that closes the outline.
        SurfaceDriver.moveTo(0f, 0f);
        surface.frame();
        // Three quick taps, all queued before the surface reports the outline closed.
        for (int i = 0; i < 3; i++) {
            JobSteps.INSTANCE.click(add);
        }
        surface.frame();
        TextView result = activity.findViewById(R.id.g_tv_result);
        assertEquals("6.00m²", result.getText().toString());
        // Two more moves after the outline closed; if the queued taps had been taken as new
        // points, these frames would change the area from 6.00m².
        SurfaceDriver.moveTo(0f, -1f);
        surface.frame();
        SurfaceDriver.moveTo(2f, -1f);
        surface.frame();
        assertEquals("6.00m²", result.getText().toString());
    }

    @Test
    public void areaSurfaceDrawsNothingBeforeTheScreenHandsItsCallback() {
        // Denying the camera before the activity is built sets this case apart from the others,
        // which setUp granted; a frame drawn in that state must leave the result panel GONE.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        ArAreaActivity activity = Robolectric.buildActivity(ArAreaActivity.class).setup().get();
        SurfaceDriver surface = new SurfaceDriver(activity, activity.findViewById(R.id.g_surface_it));
        surface.frame();
        assertEquals(View.GONE, activity.findViewById(R.id.g_rl_result).getVisibility());
    }

    @Test
    public void closingARoomWritesItsPlanAndOpensTheResultWithTheArea() {
        ArAreaRoomActivity activity = Robolectric.buildActivity(ArAreaRoomActivity.class).setup().get();
        View view = activity.findViewById(R.id.gl_ruler_show);
        SurfaceDriver surface = new SurfaceDriver(activity, view);
        // Same 2 × 3 m rectangle closed on (0, 0); the extra frame after the last tap lets the
        // closing step run.
        surface.placePoints(activity.findViewById(R.id.iv_add), 0f, 0f, 2f, 0f, 2f, 3f, 0f, 3f, 0f, 0f);
        surface.frame();
        // Closing writes room_2d.jpeg into the external cache dir and starts RoomResultActivity
        // with the unit and the area passed as strings.
        assertTrue(new File(app.getExternalCacheDir(), "room_2d.jpeg").isFile());
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(RoomResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("m²", result.getStringExtra("areaUnitString"));
        assertEquals(6.00, valueOf(result.getStringExtra("areaResultString")), 0.005);
        // A touch on the closed outline from where no wall lies ahead of the camera.
        SurfaceDriver.moveTo(0f, -10f);
        // A down touch at (10, 10) px; the test passes as long as this touch and the frame after
        // it complete without throwing.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        surface.frame();
    }

    @Test
    public void roomAutoClosedOnOneLineStillGetsItsPlan() {
        ArAreaRoomActivity activity = Robolectric.buildActivity(ArAreaRoomActivity.class).setup().get();
        SurfaceDriver surface = new SurfaceDriver(activity, activity.findViewById(R.id.gl_ruler_show));
        // Three points in a line at x = 0, 1 and 2 m enclose no area, and auto close must still
        // produce the plan file and the result screen.
        surface.placePoints(activity.findViewById(R.id.iv_add), 0f, 0f, 1f, 0f, 2f, 0f);
        JobSteps.INSTANCE.click(activity.findViewById(R.id.ll_auto_close));
        surface.frame();
        assertTrue(new File(app.getExternalCacheDir(), "room_2d.jpeg").isFile());
        assertEquals(RoomResultActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void volumeOfTheWalkedFloorRaisedByTheTiltIsSixCubicMetres() {
        // Added before the activity is created, so the sensor already exists whenever the screen
        // looks for it.
        Sensor orientation = SurfaceDriver.addOrientationSensor(app);
        ArVolumeActivity activity = Robolectric.buildActivity(ArVolumeActivity.class).setup().get();
        SurfaceDriver surface = new SurfaceDriver(activity, activity.findViewById(R.id.gl_surface_view));
        View add = activity.findViewById(R.id.iv_add);
        surface.placePoints(add, 0f, 0f, 2f, 0f, 2f, 3f, 0f, 3f, 0f, 0f);
        // Tilting the phone by 50° of pitch raises the outline by 1 m.
        SurfaceDriver.tilt(app, orientation, -10f, -60f);
        // The pitch goes from -10° to -60°, a 50° change; on the 2 × 3 m floor the next add tap
        // and frame give 6 m² × 1 m = 6 m³.
        surface.frame();
        JobSteps.INSTANCE.click(add);
        surface.frame();
        TextView result = activity.findViewById(R.id.tv_result);
        assertTrue(result.getText().toString().endsWith("m³"));
        assertEquals(6.00, valueOf(result.getText()), 0.005);
    }
}
