package com.google.ar.core.exceptions;

/** Stand-in for ARCore (com.google.ar.core): runs over the stand-in world of com.standin.ar.ArStandIn. */
public class UnavailableDeviceNotCompatibleException extends Exception {
    public UnavailableDeviceNotCompatibleException() {
    }

    public UnavailableDeviceNotCompatibleException(String message) {
        super(message);
    }
}
