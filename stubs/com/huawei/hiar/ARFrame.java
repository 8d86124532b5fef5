package com.huawei.hiar;

import android.view.MotionEvent;

import com.standin.ar.ArStandIn;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Huawei AR Engine (com.huawei.hiar): runs over the stand-in world of com.standin.ar.ArStandIn. */
public class ARFrame {
    private final ARCamera camera;
    private final ARPlane plane;

    ARFrame(ARCamera camera, ARPlane plane) {
        this.camera = camera;
        this.plane = plane;
    }

    public ARCamera getCamera() {
        return camera;
    }

    /** The floor point under the event's position, or nothing when the ray misses the floor. */
    public List<ARHitResult> hitTest(MotionEvent motionEvent) {
        List<ARHitResult> hits = new ArrayList<>();
        if (camera.getTrackingState() != ARTrackable.TrackingState.TRACKING) {
            return hits;
        }
        ARPose p = camera.getPose();
        float[] t = new float[3];
        float[] q = new float[4];
        p.getTranslation(t, 0);
        p.getRotationQuaternion(q, 0);
        float[] hit = ArStandIn.hitFloor(t, q, motionEvent.getX(), motionEvent.getY(),
                camera.getWidth(), camera.getHeight());
        if (hit != null) {
            hits.add(new ARHitResult(new ARPose(hit, new float[]{0f, 0f, 0f, 1f}), plane));
        }
        return hits;
    }
}
