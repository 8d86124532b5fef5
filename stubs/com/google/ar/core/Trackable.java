package com.google.ar.core;

/** Stand-in for ARCore (com.google.ar.core): runs over the stand-in world of com.standin.ar.ArStandIn. */
public interface Trackable {
}
