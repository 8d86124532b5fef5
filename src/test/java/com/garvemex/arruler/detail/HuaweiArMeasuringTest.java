/*
 * Drives the ruler, area, room and volume activities with ArStandIn reporting HiAr as available,
 * and checks the measurements they show for a walked 2 by 3 floor; it also checks the saved room
 * screen. SurfaceDriver wraps each activity's surface view. placePoints gets the add view and
 * coordinate pairs, frame advances the surface by one frame, and tilt sends orientation readings.
 * setUp resets ArStandIn and grants the camera permission. tearDown closes the session held by the
 * shared ArSessionManager, so no session carries over into the next test.
 */
package com.garvemex.arruler.detail;

import static com.standin.ar.SurfaceDriver.valueOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.AppContext;
import com.common.util.BitmapUtils;
import com.common.util.StorageDirs;
import com.garvemex.arruler.ArRulerRes.ViewIds;
import com.garvemex.arruler.d.ArSessionManager;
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

/** The four AR tools on the Huawei AR Engine, walked over the same stand-in floor as on ARCore. */
@RunWith(RobolectricTestRunner.class)
public class HuaweiArMeasuringTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Both AppContext fields are set by hand to the test application before any activity is
        // built.
        AppContext.context = app;
        AppContext.instance = app;
        // reset clears the previous test's state before availability is set again.
        ArStandIn.reset();
        ArStandIn.setHiArAvailable(true);
        // The camera permission is granted up front, so the activities never have to ask for it.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        ArSessionManager.getInstance().closeSession();
    }

    @Test
    public void rulerMeasuresAOneMetreSegment() {
        ArRulerActivity activity = Robolectric.buildActivity(ArRulerActivity.class).setup().get();
        SurfaceDriver surface = new SurfaceDriver(activity, activity.findViewById(ViewIds.glRulerShow));
        // The points (0,0) and (1,0) are 1 apart, and the ruler shows that as "1.00m", with two
        // decimals.
        surface.placePoints(activity.findViewById(ViewIds.ivAdd), 0f, 0f, 1f, 0f);
        assertEquals("1.00m", ((TextView) activity.findViewById(ViewIds.tvResult)).getText().toString());
    }

    @Test
    public void areaOfATwoByThreeMetreWalkIsSixSquareMetres() {
        ArAreaActivity activity = Robolectric.buildActivity(ArAreaActivity.class).setup().get();
        SurfaceDriver surface = new SurfaceDriver(activity, activity.findViewById(ViewIds.ar_area_surface));
        // Five pairs walk the rectangle's corners; the last pair repeats (0,0), which closes the
        // outline.
        surface.placePoints(activity.findViewById(ViewIds.iv_add), 0f, 0f, 2f, 0f, 2f, 3f, 0f, 3f, 0f, 0f);
        TextView result = activity.findViewById(ViewIds.tv_result);
        assertTrue(result.getText().toString().endsWith("m²"));
        // valueOf reads the number out of the shown text. 2 × 3 = 6, and the tolerance of 0.005 is
        // half of the last shown decimal.
        assertEquals(6.00, valueOf(result.getText()), 0.005);
    }

    @Test
    public void closingARoomWritesItsPlanAndOpensTheResultWithTheArea() {
        ArAreaRoomActivity activity = Robolectric.buildActivity(ArAreaRoomActivity.class).setup().get();
        SurfaceDriver surface = new SurfaceDriver(activity, activity.findViewById(ViewIds.gl_ruler_show));
        surface.placePoints(activity.findViewById(ViewIds.iv_add), 0f, 0f, 2f, 0f, 2f, 3f, 0f, 3f, 0f, 0f);
        // After one more frame, the screen must have written room_2d.jpeg and started the result
        // screen.
        surface.frame();
        assertTrue(new File(app.getExternalCacheDir(), "room_2d.jpeg").isFile());
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(RoomResultActivity.class.getName(), result.getComponent().getClassName());
        // The result screen receives the area text and its unit in separate extras.
        assertEquals("m²", result.getStringExtra("areaUnitString"));
        assertEquals(6.00, valueOf(result.getStringExtra("areaResultString")), 0.005);
    }

    @Test
    public void volumeOfTheWalkedFloorRaisedByTheTiltIsSixCubicMetres() {
        // The sensor is added before the activity is built, so it already exists when the activity
        // starts.
        Sensor orientation = SurfaceDriver.addOrientationSensor(app);
        ArVolumeActivity activity = Robolectric.buildActivity(ArVolumeActivity.class).setup().get();
        SurfaceDriver surface = new SurfaceDriver(activity, activity.findViewById(ViewIds.ar_volume_surface));
        View add = activity.findViewById(ViewIds.iv_add);
        surface.placePoints(add, 0f, 0f, 2f, 0f, 2f, 3f, 0f, 3f, 0f, 0f);
        // With a 6 m² floor, a result of 6 m³ means the tilt and the second tap on add must yield
        // a height of 1.
        SurfaceDriver.tilt(app, orientation, -10f, -60f);
        surface.frame();
        JobSteps.INSTANCE.click(add);
        surface.frame();
        TextView result = activity.findViewById(ViewIds.tv_result);
        assertTrue(result.getText().toString().endsWith("m³"));
        assertEquals(6.00, valueOf(result.getText()), 0.005);
    }

    @Test
    public void savedRoomOpensFromTheFilesTabSharesAndRetakesOnTheEngineInUse() {
        File saved = new File(StorageDirs.getArRoomDir(), "room.jpeg");
        BitmapUtils.saveJpeg(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), saved.getAbsolutePath());
        // With fromResult set to true, the screen must hide rl_top_num.
        Intent open = new Intent(app, RoomResultActivity.class)
                .putExtra("path", saved.getAbsolutePath()).putExtra("fromResult", true);
        RoomResultActivity activity = Robolectric.buildActivity(RoomResultActivity.class, open).setup().get();
        assertNotNull(((ImageView) activity.findViewById(ViewIds.iv_img)).getDrawable());
        assertEquals(View.GONE, activity.findViewById(ViewIds.rl_top_num).getVisibility());

        JobSteps.INSTANCE.click(activity.findViewById(ViewIds.rl_share));
        Uri shared = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared file goes out as a content URI, and the test checks its authority.
        assertEquals("com.zaldaria.scanner.ocr.fileProvider", shared.getAuthority());

        // A device without the AR Engine retakes on ARCore.
        ArStandIn.setHiArAvailable(false);
        // Availability is switched off only after the screen was built, so the retake must read it
        // at the tap; it then starts the ArAreaRoomActivity from the com.gp package.
        JobSteps.INSTANCE.click(activity.findViewById(ViewIds.rl_retake));
        assertEquals(com.gp.arruler.detail.ArAreaRoomActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
