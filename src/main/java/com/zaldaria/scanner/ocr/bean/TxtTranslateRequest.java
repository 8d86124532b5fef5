package com.zaldaria.scanner.ocr.bean;

/**
 * Text-translate request, sent as JSON in the "request" form field: who asks (the repository's
 * user/device value as it is), the task type and its parameters.
 */
public class TxtTranslateRequest {
    private final Object userId;
    private final String type;
    private final TxtTranslateRequestParams params;

    public TxtTranslateRequest(Object userId, String type, TxtTranslateRequestParams params) {
        this.userId = userId;
        this.type = type;
        this.params = params;
    }
}
