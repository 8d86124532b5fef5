/*
 * getInstance keeps one instance per application context and, on the first call that finds the
 * endpoint property, starts AnalyticsUploader with a ClientInfo carrying a per-installation id.
 * Every recording method returns at once when the context is null, touches the session through
 * DeviceUtils where a session key is needed, and hands one record to the matching
 * AnalyticsUploader queue. Timers are kept per key in memory and are shared across threads under
 * their own lock.
 */
package com.evtelin.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import com.an.analytics.event.Attribute;
import com.an.analytics.event.AttributeList;
import com.an.analytics.event.ClientInfo;
import com.an.analytics.event.EventRecord;
import com.an.analytics.event.EventRecord3;
import com.an.analytics.event.SessionEvent;
import com.an.analytics.event.ThriftFieldNames;
import com.an.analytics.util.DeviceUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.Vector;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * The analytics core behind Analytics2: turns calls into records queued by AnalyticsUploader
 * (events as session events, timed keys as items, user and device properties as the profile,
 * session properties as event records) and keeps the session current. Uploads start once the
 * endpoint setting (system property ENDPOINT_PROPERTY, the upload URL) is given; without it the
 * records stay in the local store.
 */
public class Analytics {
    /**
     * Reserved keys in trackEvent properties. They are removed from the map and sent in their own
     * fields instead of in the JSON.
     */
    public static final String KEY_LABEL = "label";
    public static final String KEY_VALUE = "value";
    public static final String ENDPOINT_PROPERTY = "analytics.endpoint";

    private static final String DEVICE_ID_KEY = "device_id";

    private static Analytics instance;
    /**
     * Static, so uploads start at most once per process, even when the instance is replaced for
     * another context.
     */
    private static boolean uploadsStarted;

    private final Context context;
    private final Map<String, Long> timers = new HashMap<String, Long>();
    /**
     * Incremented under the timers lock, so each stopTracking call gets a distinct, increasing
     * number, including calls whose key was never started.
     */
    private long sequence;

    private Analytics(Context context) {
        this.context = context;
    }

    /**
     * The instance of the given context's application; without a context, one that records nothing.
     */
    public static synchronized Analytics getInstance(Context context) {
        if (context == null) {
            // With no context, an existing instance is reused. Otherwise a fresh instance with a
            // null context is returned but not stored, and every one of its methods returns at
            // once.
            return instance != null ? instance : new Analytics(null);
        }
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Compared by identity. Another application context replaces the instance, and timers
        // started on the old one are lost.
        if (instance == null || instance.context != appContext) {
            instance = new Analytics(appContext);
        }
        if (!uploadsStarted) {
            // Read on every call until it is found non-empty, so a property set later still starts
            // uploads at the next getInstance.
            String endpoint = System.getProperty(ENDPOINT_PROPERTY, "");
            if (endpoint.length() > 0) {
                uploadsStarted = true;
                AnalyticsUploader.initialize(appContext,
                        new ClientInfo(endpoint, null, getDeviceId(appContext), appContext.getPackageName()),
                        new Callable<Boolean>() {
                            @Override
                            public Boolean call() {
                                // nothing to report before the first session
                                return DeviceUtils.getSessionKey(instance.context) != null;
                            }
                        });
            }
        }
        return instance;
    }

    public void trackEvent(String category, String event, Map<String, Object> properties) {
        if (context == null) return;
        DeviceUtils.touchSession(context);
        // Copied so that removing the reserved keys leaves the caller's map untouched; null
        // properties become an empty map.
        Map<String, Object> props = properties != null ? new HashMap<String, Object>(properties) : new HashMap<String, Object>();
        Object label = props.remove(KEY_LABEL);
        Object value = props.remove(KEY_VALUE);
        JSONObject source = new JSONObject();
        try {
            // An exception ends the copy, but the entries added before it are still sent.
            for (Map.Entry<String, Object> entry : props.entrySet()) {
                source.put(entry.getKey(), JSONObject.wrap(entry.getValue()));
            }
        } catch (Exception e) {
        }
        long now = System.currentTimeMillis();
        // The event name fills two fields. Value defaults to 1 when missing or not a Number, and a
        // Number is truncated by intValue, so 2.9 becomes 2. Start and end are the same moment.
        SessionEvent sessionEvent = new SessionEvent(AnalyticsUploader.getStoredIdentity(context), event, category, event,
                label != null ? label.toString() : null, source.toString(),
                value instanceof Number ? ((Number) value).intValue() : 1, now, now);
        AnalyticsUploader.enqueueSession(context, sessionEvent);
    }

    public void setUserProperty(String category, String property, String value) {
        if (context == null || property == null) return;
        AttributeList list = new AttributeList();
        // Example: category "user" and property "age" give the attribute name "user.age"; a null
        // category gives "age".
        list.addAttribute(new Attribute(category != null ? category + "." + property : property, value));
        AnalyticsUploader.enqueueProfileUpdate(context, list);
    }

    public void setSessionProperty(String property, String value) {
        if (context == null) return;
        // The session key returned by touchSession tags the record, and the same timestamp is
        // stored as the session's last update.
        String sessionKey = DeviceUtils.touchSession(context);
        long now = System.currentTimeMillis();
        DeviceUtils.setSessionUpdate(context, now);
        AnalyticsUploader.enqueueEvent(context, new EventRecord(sessionKey, property, value, now));
    }

    /** Device properties go out with the user properties. */
    public void setDeviceProperties(Map<String, ?> properties) {
        if (context == null || properties == null) return;
        Vector<Attribute> attributes = new Vector<Attribute>();
        for (Map.Entry<String, ?> entry : properties.entrySet()) {
            // Keys are used as given, and each value is sent as its toString(), with null values
            // kept as null.
            attributes.add(new Attribute(entry.getKey(), entry.getValue() != null ? entry.getValue().toString() : null));
        }
        AnalyticsUploader.enqueueProfileUpdate(context, new AttributeList(attributes));
    }

    public void startTracking(String key) {
        if (context == null) return;
        DeviceUtils.touchSession(context);
        synchronized (timers) {
            // Starting a running key again overwrites its start time, so only the latest start
            // counts.
            timers.put(key, System.currentTimeMillis());
        }
    }

    /** Records the time since startTracking(key) as an item; a key never started is ignored. */
    public void stopTracking(String key) {
        if (context == null) return;
        Long start;
        long seq;
        synchronized (timers) {
            start = timers.remove(key);
            // The sequence number is taken even when the key is missing, so numbers can skip.
            seq = ++sequence;
        }
        if (start == null) return;
        String sessionKey = DeviceUtils.touchSession(context);
        // Example: startTracking("scan") at 1000 ms and stopTracking("scan") at 4500 ms enqueue
        // one record with start 1000 and end 4500.
        AnalyticsUploader.enqueueDeviceInfo(context,
                new EventRecord3(key, sessionKey, start, System.currentTimeMillis(), seq, 0));
    }

    /** An id made once per installation. */
    private static String getDeviceId(Context context) {
        // Stored in the prefs file named ThriftFieldNames.PREFS_NAME. A random UUID is made on
        // first use; apply() writes in the background, while the returned id is valid at once.
        SharedPreferences sp = context.getSharedPreferences(ThriftFieldNames.PREFS_NAME, Context.MODE_PRIVATE);
        String id = sp.getString(DEVICE_ID_KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString(DEVICE_ID_KEY, id).apply();
        }
        return id;
    }
}
