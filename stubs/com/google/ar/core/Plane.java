package com.google.ar.core;

import com.standin.ar.ArStandIn;

/** Stand-in for ARCore (com.google.ar.core): runs over the stand-in world of com.standin.ar.ArStandIn. */
public class Plane implements Trackable {
    Plane() {
    }

    /** True when the pose lies on the stand-in floor (y = 0, within its bounds). */
    public boolean isPoseInPolygon(Pose pose) {
        return Math.abs(pose.ty()) < 1e-3f && ArStandIn.isOnFloor(pose.tx(), pose.tz());
    }
}
