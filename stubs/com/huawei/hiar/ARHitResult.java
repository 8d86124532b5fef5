package com.huawei.hiar;

/** Stand-in for the Huawei AR Engine (com.huawei.hiar): runs over the stand-in world of com.standin.ar.ArStandIn. */
public class ARHitResult {
    private final ARPose hitPose;
    private final ARTrackable trackable;

    ARHitResult(ARPose hitPose, ARTrackable trackable) {
        this.hitPose = hitPose;
        this.trackable = trackable;
    }

    public ARPose getHitPose() {
        return hitPose;
    }

    public ARTrackable getTrackable() {
        return trackable;
    }

    public ARAnchor createAnchor() {
        return new ARAnchor(hitPose);
    }
}
