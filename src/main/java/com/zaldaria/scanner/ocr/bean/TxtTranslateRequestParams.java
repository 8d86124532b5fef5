package com.zaldaria.scanner.ocr.bean;

import java.util.List;

/**
 * Parameters of a text translation: the text, the source languages and the target language.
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
