/*
 * Adds one alias: getFilterItems returns exactly what the inherited getFilters returns, unchanged.
 */
package com.zaldaria.scanner.ocr.data;

import java.util.List;

/**
 * The filter list under the name the camera screens use; see filter.FilterCatalog.
 */
public class FilterCatalog extends com.zaldaria.scanner.ocr.filter.FilterCatalog {
    public static List<FilterItem> getFilterItems() {
        return getFilters();
    }
}
