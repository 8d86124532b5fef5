package com.huawei.hiar;

import android.content.Context;

import com.huawei.hiar.exceptions.ARCameraNotAvailableException;
import com.standin.ar.ArStandIn;

/** Stand-in for the Huawei AR Engine (com.huawei.hiar): runs over the stand-in world of com.standin.ar.ArStandIn. */
public class ARSession {
    private final ARPlane floor = new ARPlane();
    private int width;
    private int height;
    private boolean stopped;

    public ARSession(Context context) {
        if (!ArStandIn.isHiArAvailable()) {
            throw new IllegalStateException("AR Engine is not installed");
        }
        int[] size = ArStandIn.defaultViewport();
        width = size[0];
        height = size[1];
    }

    public void configure(ARConfigBase config) {
    }

    public void setCameraTextureName(int textureId) {
    }

    public void setDisplayGeometry(int rotation, int widthPx, int heightPx) {
        if (widthPx > 0 && heightPx > 0) {
            width = widthPx;
            height = heightPx;
        }
    }

    public void resume() {
        if (stopped) {
            throw new ARCameraNotAvailableException("session stopped");
        }
    }

    public void pause() {
    }

    public void stop() {
        stopped = true;
    }

    /** A frame seen from the stand-in camera's current pose. */
    public ARFrame update() {
        if (stopped) {
            throw new ARCameraNotAvailableException("session stopped");
        }
        ARPose pose = new ARPose(ArStandIn.cameraTranslation(), ArStandIn.cameraRotation());
        ARTrackable.TrackingState state = ArStandIn.isTracking()
                ? ARTrackable.TrackingState.TRACKING : ARTrackable.TrackingState.PAUSED;
        return new ARFrame(new ARCamera(pose, state, width, height), floor);
    }
}
