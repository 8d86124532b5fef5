/*
 * Turns analytics model objects into JSON byte arrays. Each toJson overload writes the value into
 * a fresh JSONObject through its write(JSONObject) method, then encodes toString() with the
 * charset named by ThriftFieldNames.ENCODING. A null value gives null instead of bytes, and any
 * exception from writing or encoding propagates to the caller.
 */
package com.an.analytics.serialization;

import com.an.analytics.event.Config;
import com.an.analytics.event.EventBatch;
import com.an.analytics.event.EventBatch2;
import com.an.analytics.event.PropertyMap;
import com.an.analytics.event.ThriftFieldNames;
import com.an.analytics.event.TrackingRecord;
import com.an.analytics.util.log.LoggerFactory;
import com.an.analytics.util.log.Logger;

import org.json.JSONObject;

public class JsonSerializer {

    static final Logger LOG = LoggerFactory.getLogger(JsonSerializer.class);

    public JsonSerializer() {

    }

    /**
     * Every overload runs the same steps and differs only in parameter type, so a new model type
     * needs its own overload.
     */
    public byte[] toJson(Config value) throws Exception {
        if (value == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        value.write(json);
        // getBytes(String) throws UnsupportedEncodingException if the charset name is not
        // supported.
        return json.toString().getBytes(ThriftFieldNames.ENCODING);
    }

    public byte[] toJson(TrackingRecord value) throws Exception {
        if (value == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        value.write(json);
        return json.toString().getBytes(ThriftFieldNames.ENCODING);
    }

    public byte[] toJson(PropertyMap value) throws Exception {
        if (value == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        value.write(json);
        return json.toString().getBytes(ThriftFieldNames.ENCODING);
    }

    public byte[] toJson(EventBatch2 value) throws Exception {
        if (value == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        value.write(json);
        return json.toString().getBytes(ThriftFieldNames.ENCODING);
    }

    public byte[] toJson(EventBatch value) throws Exception {
        if (value == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        value.write(json);
        return json.toString().getBytes(ThriftFieldNames.ENCODING);
    }


}
