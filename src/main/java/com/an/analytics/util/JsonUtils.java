/*
 * Null-tolerant helpers over org.json objects: one reads a single string value, the other
 * shallow-copies every key of one object into another.
 */
package com.an.analytics.util;

import java.util.Iterator;

import org.json.JSONObject;

public class JsonUtils {
    public static String optString(JSONObject json, String key) {
        if (json == null) {
            return null;
        }
        return json.optString(key);
    }

    public static void copyFields(JSONObject from, JSONObject to) {
        if (from == null || to == null) {
            return;
        }

        Iterator<String> iter = from.keys();

        while (iter.hasNext()) {
            String key = iter.next();

            try {
                // An existing key in the target is overwritten with the source value.
                to.put(key, from.get(key));
            } catch (Exception e) {
                // fields that cannot be copied are skipped
            }
        }
    }
}
