/*
 * Keeps one fixed list of filter entries and two constant switches, so every filter screen reads
 * the same answers instead of deciding for itself.
 */
package com.zaldaria.scanner.ocr.filter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The page filters of the filter strips, by code "0" to "5" in strip order. The preview screens
 * wait until one tile per entry has been rendered, so every screen uses this one list.
 */
public class FilterCatalog {
    /**
     * The list is wrapped unmodifiable, so callers that share it cannot add, drop or reorder
     * entries; a change here reaches every strip at once.
     */
    private static final List<FilterItem> FILTERS = Collections.unmodifiableList(Arrays.asList(
            new FilterItem("0", "原图"),
            new FilterItem("1", "增亮"),
            new FilterItem("2", "增强"),
            new FilterItem("3", "自动增强"),
            new FilterItem("4", "黑白"),
            new FilterItem("5", "省墨")));

    public static List<FilterItem> getFilters() {
        return FILTERS;
    }

    /**
     * Pages leave the camera already enhanced, so the strip marks the enhance filter ("2") as the
     * default rather than the plain one ("1").
     */
    public static boolean isNormalDefault() {
        return false;
    }

    /**
     * Card copies from the camera get the shadow pass on opening, shown by the HD-clear dialog.
     */
    public static boolean isHdClearEnabled() {
        return true;
    }

    /**
     * A code paired with the text shown for it; both are final, so an entry never changes after it
     * is built.
     */
    public static class FilterItem {
        public final String code;
        public final String name;

        FilterItem(String code, String name) {
            this.code = code;
            this.name = name;
        }
    }
}
