/*
 * Holds an orientation request as a change-allowed flag plus an int code, and converts between the
 * codes 0 to 2 and their lower-case names.
 */
package com.norbenix.mraid.orientation;

import java.util.Arrays;

public final class OrientationProperties {
    public static final int PORTRAIT = 0;
    public static final int LANDSCAPE = 1;
    public static final int NONE = 2;

    public boolean allowOrientationChange;
    public int orientation;

    public OrientationProperties() {
        this(true, NONE);
    }

    public OrientationProperties(boolean allowOrientationChange, int orientation) {
        this.allowOrientationChange = allowOrientationChange;
        this.orientation = orientation;
    }

    public String toOrientationString() {
        switch (orientation) {
            case PORTRAIT:
                return "portrait";
            case LANDSCAPE:
                return "landscape";
            case NONE:
                return "none";
            default:
                // Any code outside 0 to 2, such as a field set directly to 5, maps to "error"
                // instead of throwing.
                return "error";
        }
    }

    public static int parseOrientation(String orientation) {
        // The lookup depends on the list order matching the constants, so "landscape" gives index
        // 1, which is LANDSCAPE. The match is case-sensitive, so "Portrait", an unknown word or
        // null gives -1, which falls back to NONE.
        int index = Arrays.asList("portrait", "landscape", "none").indexOf(orientation);
        return index != -1 ? index : NONE;
    }
}
