/*
 * Immutable holder whose three private fields have no getters, so its content leaves the object
 * only through reflection, as a JSON serializer would read the names device, function and params.
 */
package com.zaldaria.scanner.ocr.bean;

import com.common.bean.DeviceInfo;

/**
 * The "request" part of a text translation call to /api/commit: the device, the function name and
 * its parameters.
 */
public class TxtTranslateRequest {

    private final DeviceInfo device;
    private final String function;
    private final TxtTranslateRequestParams params;

    public TxtTranslateRequest(DeviceInfo device, String function, TxtTranslateRequestParams params) {
        this.device = device;
        this.function = function;
        this.params = params;
    }
}
