package com.google.ar.core;

import android.content.Context;

import com.google.ar.core.exceptions.CameraNotAvailableException;
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;
import com.standin.ar.ArStandIn;

/** Stand-in for ARCore (com.google.ar.core): runs over the stand-in world of com.standin.ar.ArStandIn. */
public class Session {
    private final Plane floor = new Plane();
    private int width;
    private int height;
    private boolean closed;

    /**
     * Only this failure is possible here; ARCore's constructor can also throw when ARCore is
     * missing or outdated.
     */
    public Session(Context context) throws UnavailableDeviceNotCompatibleException {
        if (!ArStandIn.isArCoreAvailable()) {
            throw new UnavailableDeviceNotCompatibleException("ARCore is not available");
        }
        int[] size = ArStandIn.defaultViewport();
        width = size[0];
        height = size[1];
    }

    /**
     * The name is ignored, while ARCore writes camera frames into this texture.
     */
    public void setCameraTextureName(int textureId) {
    }

    public void setDisplayGeometry(int rotation, int widthPx, int heightPx) {
        if (widthPx > 0 && heightPx > 0) {
            width = widthPx;
            height = heightPx;
        }
    }

    public void resume() throws CameraNotAvailableException {
        if (closed) {
            throw new CameraNotAvailableException("session closed");
        }
    }

    public void pause() {
    }

    public void close() {
        closed = true;
    }

    /** A frame seen from the stand-in camera's current pose. */
    public Frame update() throws CameraNotAvailableException {
        if (closed) {
            throw new CameraNotAvailableException("session closed");
        }
        Pose pose = new Pose(ArStandIn.cameraTranslation(), ArStandIn.cameraRotation());
        TrackingState state = ArStandIn.isTracking() ? TrackingState.TRACKING : TrackingState.PAUSED;
        return new Frame(new Camera(pose, state, width, height), floor);
    }
}
