// Stand-in for the TaurusX ad SDK (com.taurusx.ads.core.api): a load error.
package com.taurusx.ads.core.api.listener;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
