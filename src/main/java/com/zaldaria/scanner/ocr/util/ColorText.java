/*
 * Gives a colour int for drawing from a string that may be null or empty.
 */
package com.zaldaria.scanner.ocr.util;

import android.graphics.Color;

/**
 * Parses a colour string as Color.parseColor does; a blank string (the colours hidden as "")
 * gives black instead of throwing.
 */
public class ColorText {
    public static int parse(String color) {
        return color == null || color.isEmpty() ? Color.BLACK : Color.parseColor(color);
    }
}
