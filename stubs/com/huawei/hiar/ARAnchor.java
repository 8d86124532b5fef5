package com.huawei.hiar;

/** Stand-in for the Huawei AR Engine (com.huawei.hiar): runs over the stand-in world of com.standin.ar.ArStandIn. */
public class ARAnchor {
    private final ARPose pose;

    ARAnchor(ARPose pose) {
        this.pose = pose;
    }

    public ARPose getPose() {
        return pose;
    }

    /** The stand-in world keeps no per-anchor state, so there is nothing to release. */
    public void detach() {
    }
}
