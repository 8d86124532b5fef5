package com.zaldaria.scanner.ocr.bean;

/**
 * The "request" part of a text translation call to /api/commit: the device, the function name and
 * its parameters.
 */
public class TxtTranslateRequest {

    // the device bean of AccountRepository; Gson writes it by its runtime type
    private final Object device;
    private final String function;
    private final TxtTranslateRequestParams params;

    public TxtTranslateRequest(Object device, String function, TxtTranslateRequestParams params) {
        this.device = device;
        this.function = function;
        this.params = params;
    }
}
