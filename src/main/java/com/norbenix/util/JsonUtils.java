/*
 * Null-tolerant helpers over org.json objects: one reads a string field and the other
 * shallow-copies every key of one object into another.
 */
package com.norbenix.util;

import java.util.Iterator;

import org.json.JSONObject;

public class JsonUtils {

    public static String getString(JSONObject jsonObj, String name){
        if (jsonObj == null) return null;
        // optString gives an empty string for a missing key, so null comes back only when jsonObj
        // is null.
        return jsonObj.optString(name);
    }

    public static void copyFields(JSONObject from, JSONObject output) {
        if (from == null || output == null) return;
        Iterator<String> iterator = from.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            try {
                // Existing keys in output are overwritten. A key whose put throws is skipped and
                // the copy continues.
                output.put(key, from.get(key));
            } catch (Exception ignored) {
            }
        }
    }

}
