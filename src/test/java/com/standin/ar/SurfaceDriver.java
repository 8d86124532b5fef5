/*
 * Lets tests feed an AR screen frames and taps. The constructor makes the surface-created and
 * surface-changed calls with the display's real size. frame draws once and drains the main looper,
 * and placePoints alternates moveTo, frame, tap and frame. The static helpers set the camera pose,
 * add and tilt an orientation sensor, and parse a displayed result.
 */
package com.standin.ar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.View;

import com.zaldaria.scanner.ocr.JobSteps;

import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * Drives an AR screen's GL surface the way its GL thread would (Robolectric runs none), and walks
 * the stand-in camera over the floor: the camera stays 1.4 m up, pitched 45° down, and a point is
 * placed where the reticle meets the floor after the camera moved by (dx, dz) metres.
 */
public final class SurfaceDriver {
    private final GLSurfaceView.Renderer renderer;

    public SurfaceDriver(Activity activity, View surface) {
        // The view itself must implement GLSurfaceView.Renderer; any other view throws
        // ClassCastException here.
        renderer = (GLSurfaceView.Renderer) surface;
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(size);
        // The renderer gets null for its GL and config arguments, then the full display size, all
        // before the first frame.
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, size.x, size.y);
    }

    public void frame() {
        renderer.onDrawFrame(null);
        // Draining the main looper after the draw runs the UI updates the renderer posted, so
        // their results are in the views as soon as frame returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void moveTo(float dx, float dz) {
        // Only the horizontal position changes; the height of 1.4 m and the pitch of -45° stay
        // fixed. From 1.4 m at 45° the sight line meets the floor 1.4 m ahead, so every point is
        // its offset shifted by the same amount. The distances and areas between points therefore
        // equal those between the offsets.
        ArStandIn.setCamera(dx, 1.4f, dz, -45f, 0f);
    }

    /** For each (dx, dz) pair: move there, let a frame find the plane, tap add, let a frame take the tap. */
    public void placePoints(View add, float... offsets) {
        // Offsets must come in pairs; an odd count reads past the end at offsets[i + 1] and
        // throws.
        for (int i = 0; i < offsets.length; i += 2) {
            moveTo(offsets[i], offsets[i + 1]);
            frame();
            JobSteps.INSTANCE.click(add);
            frame();
        }
    }

    /** Adds the orientation sensor the volume screens listen to; needed before the outline closes. */
    public static Sensor addOrientationSensor(Context context) {
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE)).addSensor(sensor);
        return sensor;
    }

    /** Orientation events with the given pitches (values[1]), in order. */
    public static void tilt(Context context, Sensor sensor, float... pitches) {
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        for (float pitch : pitches) {
            shadowOf(sensors).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder(sensor, new float[]{0f, pitch, 0f}).build());
        }
    }

    /** The number in a result such as "6.00m²". */
    public static double valueOf(CharSequence result) {
        // Everything except ASCII digits and dots is removed, so "6.00m²" gives 6.00 and "m³"
        // results work the same way. A minus sign is lost too, and text with no digits throws
        // NumberFormatException.
        return Double.parseDouble(result.toString().replaceAll("[^0-9.]", ""));
    }
}
