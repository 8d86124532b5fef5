// Stand-in for the analytics library's Thrift fork (org.apache.thrift): structs to and from UTF-8
// JSON text through their read/write(JSONObject); null on failure, no checked exceptions.
package org.apache.thrift;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class ThriftUtil {
    private ThriftUtil() {
    }

    public static byte[] serialize(TBase base) {
        JSONObject json = toJson(base);
        return json == null ? null : json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public static <T extends TBase> T deserialize(byte[] bytes, Class<T> cls) {
        try {
            T base = cls.getDeclaredConstructor().newInstance();
            base.read(new JSONObject(new String(bytes, StandardCharsets.UTF_8)));
            return base;
        } catch (Exception e) {
            return null;
        }
    }

    public static JSONObject toJson(TBase base) {
        try {
            JSONObject json = new JSONObject();
            base.write(json);
            return json;
        } catch (Exception e) {
            return null;
        }
    }
}
