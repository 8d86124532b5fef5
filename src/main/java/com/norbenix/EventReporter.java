/*
 * Each reporting method builds one ordered property map and passes it to track. base supplies
 * placement, the source's label, type and address, request id, priority and rank. show-phase
 * events append ad_type and show, and a few events then add code, delay, time or reason. track
 * writes "event props" to the shared logger, and nothing else is done with the record here.
 */
package com.norbenix;

import com.norbenix.config.ClientSettings;
import com.norbenix.config.ThriftFieldNames;

import org.e.c_2;
import org.e.d_2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns each ad event of AdEventTracker into one analytics record (event name and properties) on
 * the shared logger.
 */
public class EventReporter {
    private static final c_2 log = d_2.a(ThriftFieldNames.LOG_TAG);

    public static void reportLoadRequested(String placement, ClientSettings source, String requestId, int priority, int rank) {
        track("ad_load_request", base(placement, source, requestId, priority, rank));
    }

    public static void reportLoadFailed(String placement, ClientSettings source, String requestId, int priority, int rank, int code, long delayMs) {
        // code and delay follow the base keys: reportLoadFailed("home", null, "r1", 2, 0, 3, 150)
        // logs "ad_load_failed {placement=home, request=r1, priority=2, rank=0, code=3,
        // delay=150}".
        Map<String, Object> props = base(placement, source, requestId, priority, rank);
        props.put("code", code);
        props.put("delay", delayMs);
        track("ad_load_failed", props);
    }

    public static void reportLoaded(String placement, ClientSettings source, String requestId, int priority, int rank, long timeMs) {
        Map<String, Object> props = base(placement, source, requestId, priority, rank);
        props.put("time", timeMs);
        track("ad_loaded", props);
    }

    public static void reportShowRequested(String placement, ClientSettings source, String requestId, int priority, int rank, String adType, String showId) {
        track("ad_show", show(placement, source, requestId, priority, rank, adType, showId));
    }

    public static void reportShowFailed(String placement, ClientSettings source, String requestId, int priority, int rank, String adType, String showId, int code) {
        Map<String, Object> props = show(placement, source, requestId, priority, rank, adType, showId);
        props.put("code", code);
        track("ad_show_failed", props);
    }

    public static void reportOpened(String placement, ClientSettings source, String requestId, int priority, int rank, String adType, String showId) {
        track("ad_opened", show(placement, source, requestId, priority, rank, adType, showId));
    }

    public static void reportClicked(String placement, ClientSettings source, String requestId, int priority, int rank, String adType, String showId) {
        track("ad_clicked", show(placement, source, requestId, priority, rank, adType, showId));
    }

    public static void reportClosed(String placement, ClientSettings source, String requestId, int priority, int rank, String adType, String showId) {
        track("ad_closed", show(placement, source, requestId, priority, rank, adType, showId));
    }

    public static void reportRewarded(String placement, ClientSettings source, String requestId, int priority, int rank, String adType, String showId) {
        track("ad_rewarded", show(placement, source, requestId, priority, rank, adType, showId));
    }

    public static void reportImpression(String placement, ClientSettings source, String requestId, int priority, int rank, String adType, String showId) {
        track("ad_impression", show(placement, source, requestId, priority, rank, adType, showId));
    }

    public static void reportLeftApplication(String placement, ClientSettings source, String requestId, int priority, int rank, String adType, String showId) {
        track("ad_left_application", show(placement, source, requestId, priority, rank, adType, showId));
    }

    public static void reportError(String placement, ClientSettings source, String requestId, int priority, int rank, String adType, String showId, String reason) {
        // reason comes last, after ad_type and show.
        Map<String, Object> props = show(placement, source, requestId, priority, rank, adType, showId);
        props.put("reason", reason);
        track("ad_error", props);
    }

    public static void reportWarning(String placement, ClientSettings source, String requestId, int priority, int rank, String adType, String showId, String reason) {
        Map<String, Object> props = show(placement, source, requestId, priority, rank, adType, showId);
        props.put("reason", reason);
        track("ad_warning", props);
    }

    /**
     * Package-visible so AdTracker can build its loaded event with the same keys.
     */
    static Map<String, Object> base(String placement, ClientSettings source, String requestId, int priority, int rank) {
        Map<String, Object> props = new LinkedHashMap<>();
        props.put("placement", placement);
        // A null source leaves out network, type and unit instead of failing.
        if (source != null) {
            props.put("network", source.getLabel());
            props.put("type", source.getType());
            props.put("unit", source.getAddress());
        }
        props.put("request", requestId);
        props.put("priority", priority);
        props.put("rank", rank);
        return props;
    }

    /**
     * The show-phase keys come after the base keys, so every show event logs in the same order.
     */
    private static Map<String, Object> show(String placement, ClientSettings source, String requestId, int priority, int rank, String adType, String showId) {
        Map<String, Object> props = base(placement, source, requestId, priority, rank);
        props.put("ad_type", adType);
        props.put("show", showId);
        return props;
    }

    static void track(String event, Map<String, Object> props) {
        // The map's text form prints each pair as key=value, and a null value shows as "null".
        log.d(event + " " + props);
    }
}
