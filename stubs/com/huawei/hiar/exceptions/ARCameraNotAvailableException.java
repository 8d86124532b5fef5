package com.huawei.hiar.exceptions;

/** Stand-in for the Huawei AR Engine (com.huawei.hiar): runs over the stand-in world of com.standin.ar.ArStandIn. */
public class ARCameraNotAvailableException extends RuntimeException {
    public ARCameraNotAvailableException(String message) {
        super(message);
    }
}
