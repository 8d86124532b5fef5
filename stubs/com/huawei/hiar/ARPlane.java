package com.huawei.hiar;

import com.standin.ar.ArStandIn;

/** Stand-in for the Huawei AR Engine (com.huawei.hiar): runs over the stand-in world of com.standin.ar.ArStandIn. */
public class ARPlane implements ARTrackable {
    ARPlane() {
    }

    /** True when the pose lies on the stand-in floor (y = 0, within its bounds). */
    public boolean isPoseInPolygon(ARPose pose) {
        return Math.abs(pose.ty()) < 1e-3f && ArStandIn.isOnFloor(pose.tx(), pose.tz());
    }
}
