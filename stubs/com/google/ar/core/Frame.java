package com.google.ar.core;

import android.view.MotionEvent;

import com.standin.ar.ArStandIn;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for ARCore (com.google.ar.core): runs over the stand-in world of com.standin.ar.ArStandIn. */
public class Frame {
    private final Camera camera;
    private final Plane plane;

    Frame(Camera camera, Plane plane) {
        this.camera = camera;
        this.plane = plane;
    }

    public Camera getCamera() {
        return camera;
    }

    /** The floor point under the event's position, or nothing when the ray misses the floor. */
    public List<HitResult> hitTest(MotionEvent motionEvent) {
        List<HitResult> hits = new ArrayList<>();
        if (camera.getTrackingState() != TrackingState.TRACKING) {
            return hits;
        }
        Pose p = camera.getPose();
        float[] hit = ArStandIn.hitFloor(p.getTranslation(), p.getRotationQuaternion(),
                motionEvent.getX(), motionEvent.getY(), camera.getWidth(), camera.getHeight());
        if (hit != null) {
            // At most one hit, on the single floor plane; real ARCore may return several, nearest
            // first.
            hits.add(new HitResult(new Pose(hit, new float[]{0f, 0f, 0f, 1f}), plane));
        }
        return hits;
    }
}
