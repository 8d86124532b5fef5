package com.google.ar.core;

/** Stand-in for ARCore (com.google.ar.core): runs over the stand-in world of com.standin.ar.ArStandIn. */
public class Anchor {
    private final Pose pose;

    Anchor(Pose pose) {
        this.pose = pose;
    }

    /**
     * Fixed pose; real ARCore anchors update theirs as tracking improves.
     */
    public Pose getPose() {
        return pose;
    }

    /** The stand-in world keeps no per-anchor state, so there is nothing to release. */
    public void detach() {
    }
}
