/*
 * Immutable holder of query, from and to without getters; the from list is stored as passed, not
 * copied, so later changes to that list show through.
 */
package com.zaldaria.scanner.ocr.bean;

import java.util.List;

/**
 * The text to translate, its source language codes and the target language code.
 */
public class TxtTranslateRequestParams {
    private final String query;
    private final List<String> from;
    private final String to;

    public TxtTranslateRequestParams(String query, List<String> from, String to) {
        this.query = query;
        this.from = from;
        this.to = to;
    }
}
