package com.huawei.hiar;

/** Stand-in for the Huawei AR Engine (com.huawei.hiar): runs over the stand-in world of com.standin.ar.ArStandIn. */
public interface ARTrackable {
    enum TrackingState {
        TRACKING, PAUSED, STOPPED
    }
}
