/*
 * Builds one ordered property map per placement outcome and hands it to EventReporter.track under
 * a "placement_" event name; the loaded case reuses EventReporter.base so its keys match the
 * per-ad events.
 */
package com.norbenix;

import com.norbenix.config.ClientSettings;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Records each placement request of PlacementAdapter: asked, served by a source, or failed.
 */
class AdTracker {
    static void logRequest(String placement) {
        // Insertion order fixes the key order in the logged line.
        Map<String, Object> props = new LinkedHashMap<>();
        props.put("placement", placement);
        EventReporter.track("placement_request", props);
    }

    static void logLoaded(String placement, ClientSettings source, long elapsedMs) {
        // No request id, the source's page size in the priority slot, and -1 as rank; source must
        // be non-null because getPageSize is called on it directly.
        Map<String, Object> props = EventReporter.base(placement, source, null, source.getPageSize(), -1);
        props.put("time", elapsedMs);
        EventReporter.track("placement_loaded", props);
    }

    static void logFailure(String placement, int code, long elapsedMs) {
        Map<String, Object> props = new LinkedHashMap<>();
        props.put("placement", placement);
        props.put("code", code);
        props.put("time", elapsedMs);
        EventReporter.track("placement_failed", props);
    }
}
