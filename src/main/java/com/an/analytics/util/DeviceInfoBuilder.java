/*
 * Builds three upload headers from a device id, a token and the session values: a Config, a
 * SessionBatch and an EventRecord2. Each is filled with the app version, OS release and model read
 * at the moment of the call. The builders keep no state. jsonToMap copies a JSON object's
 * top-level entries into a HashMap.
 */
package com.an.analytics.util;

import android.content.Context;
import android.os.Build;

import com.an.analytics.event.Config;
import com.an.analytics.event.EventRecord2;
import com.an.analytics.model.event.SessionBatch;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * Builds the device and session header of the uploads. Config and SessionBatch (TrackingRecord)
 * fill the same logical fields: a TrackingRecord field carries the name of the Config field with
 * its id minus 100, and EventRecord2 shares the names of Config ids 20, 21 and 2.
 */
public final class DeviceInfoBuilder {
    private DeviceInfoBuilder() {
    }

    public static Config buildConfig(Context context, String deviceId, String token, String sessionKey,
                                     long sessionStart, long sessionUpdate) {
        Config config = new Config();
        // The arguments go to these setters in this order, and buildSessionBatch fills its
        // matching fields in the same order. A change here must be repeated there, or the two
        // headers carry different values in the same logical field.
        config.setUserId(deviceId);
        config.setDeviceId(token);
        config.setBatchId(sessionKey);
        config.setStartTime(sessionStart);
        config.setUpdatedAt(sessionUpdate);
        config.setAppVersion(getAppVersion(context));
        config.setOsVersion(Build.VERSION.RELEASE);
        config.setDeviceModel(Build.MODEL);
        // Locale.toString joins language and country with an underscore, for example en_US, or
        // gives just en when no country is set.
        config.setLanguage(Locale.getDefault().toString());
        return config;
    }

    public static SessionBatch buildSessionBatch(Context context, String deviceId, String token, String sessionKey,
                                                 long sessionStart, long sessionUpdate) {
        SessionBatch batch = new SessionBatch();
        batch.setSessionId(deviceId);
        batch.setUserId(token);
        batch.setUuid(sessionKey);
        batch.setStartTime(sessionStart);
        batch.setLastSeen(sessionUpdate);
        batch.setCarrier(getAppVersion(context));
        batch.setDeviceModel(Build.VERSION.RELEASE);
        batch.setManufacturer(Build.MODEL);
        batch.setNetworkType(Locale.getDefault().toString());
        return batch;
    }

    public static EventRecord2 buildDeviceInfo(Context context, String token) {
        EventRecord2 info = new EventRecord2();
        // Only the app version, OS release and token are set; every other field of EventRecord2
        // keeps its initial value.
        info.setFirst(getAppVersion(context));
        info.setSecond(Build.VERSION.RELEASE);
        info.setTenth(token);
        return info;
    }

    public static Map<String, Object> jsonToMap(JSONObject json) {
        Map<String, Object> map = new HashMap<String, Object>();
        // A null object gives an empty, writable map rather than null.
        if (json == null) {
            return map;
        }
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // opt returns the raw value, so nested objects stay JSONObject and arrays stay
            // JSONArray rather than becoming maps and lists. A JSON null stays JSONObject.NULL
            // rather than becoming null.
            map.put(key, json.opt(key));
        }
        return map;
    }

    private static String getAppVersion(Context context) {
        // Any failure, such as a package that cannot be found, gives null, so the version fields
        // above may hold null.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return null;
        }
    }
}
