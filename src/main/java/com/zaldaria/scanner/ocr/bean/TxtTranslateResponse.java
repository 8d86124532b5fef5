/*
 * Read-only shape with getters but no setters or constructors, so its fields can be filled only by
 * reflection, as from JSON; an absent part stays null and an absent code stays 0, so check data
 * and result for null before reading content.
 */
package com.zaldaria.scanner.ocr.bean;

/**
 * Text-translate reply: code 0 and data.status "succeed" carry the translation in
 * data.result.content.
 */
public class TxtTranslateResponse {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String status;
        private Result result;

        public String getStatus() {
            return status;
        }

        public Result getResult() {
            return result;
        }
    }

    public static class Result {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
