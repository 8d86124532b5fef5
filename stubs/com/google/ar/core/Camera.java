package com.google.ar.core;

import android.opengl.Matrix;

import com.standin.ar.ArStandIn;

/** Stand-in for ARCore (com.google.ar.core): runs over the stand-in world of com.standin.ar.ArStandIn. */
public class Camera {
    private final Pose pose;
    private final TrackingState trackingState;
    private final int width;
    private final int height;

    Camera(Pose pose, TrackingState trackingState, int width, int height) {
        this.pose = pose;
        this.trackingState = trackingState;
        this.width = width;
        this.height = height;
    }

    public Pose getPose() {
        return pose;
    }

    /** The stand-in display is never rotated, so this is the camera pose. */
    public Pose getDisplayOrientedPose() {
        return pose;
    }

    public TrackingState getTrackingState() {
        return trackingState;
    }

    public void getViewMatrix(float[] viewMatrix, int offset) {
        float[] m = new float[16];
        pose.toMatrix(m, 0);
        Matrix.invertM(viewMatrix, offset, m, 0);
    }

    public void getProjectionMatrix(float[] dest, int offset, float near, float far) {
        ArStandIn.projectionMatrix(dest, offset, width, height, near, far);
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }
}
