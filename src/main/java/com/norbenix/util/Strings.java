/*
 * Collects static string helpers for null-tolerant conversion and comparison, reading whole
 * streams and files into text, building and parsing URL query strings, joining sequences, and
 * parsing separated key@value lists into integer maps. The query builders share one shape: keys
 * are written as given, values pass through urlEncode, and appendQuery and appendJsonQuery choose
 * between '?' and '&' to attach the result to a URL. The parsing helpers swallow malformed input
 * and return partial or default results instead of throwing.
 */
package com.norbenix.util;

import android.os.Bundle;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class Strings {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Null becomes the empty string, which lets the query builders write a null map value as key=
     * with an empty value.
     */
    public static String asString(Object obj) {
        if (obj == null) {
            return "";
        } else if (obj instanceof String) {
            return (String) obj;
        } else {
            return obj.toString();
        }
    }

    public static String bundleToString(Bundle bundle) {
        if (bundle == null) return "";
        Set<String> keys = bundle.keySet();
        // An empty bundle returns early; otherwise deleteCharAt below would remove the '{' instead
        // of a trailing space. With keys a=1 and b=x the result is Bundle {a=1 b=x}.
        if (keys == null || keys.size() <= 0) {
            return bundle.toString();
        }
        StringBuilder builder = new StringBuilder();
        builder.append("Bundle {");
        for (String key : bundle.keySet()) {
            builder.append(key).append("=").append(Strings.asString(bundle.get(key))).append(" ");
        }
        builder.deleteCharAt(builder.length() - 1);
        return builder.append("}").toString();
    }

    /**
     * Copies in 1024-byte chunks until read returns a non-positive count, then decodes all bytes
     * at once, so a multi-byte character split across chunks still decodes whole; the stream is
     * left open for the caller.
     */
    public static String readStream(InputStream stream, String charsetName) throws Exception {
        if (stream == null) return null;
        ByteArrayOutputStream arrayBuffer = new ByteArrayOutputStream(1024);
        byte[] buf = new byte[1024];
        int readLen = 0;
        while ((readLen = stream.read(buf)) > 0) {
            arrayBuffer.write(buf, 0, readLen);
        }
        return new String(arrayBuffer.toByteArray(), charsetName);
    }

    public static String readFile(File content, String charsetName) throws Exception {
        if (content == null) return null;
        FileInputStream stream = new FileInputStream(content);
        try {
            // The buffer is presized to the file length so a typical file fits without growing,
            // and the stream is passed to IoUtils.closeQuietly in the finally block whether or not
            // reading fails.
            ByteArrayOutputStream arrayBuffer = new ByteArrayOutputStream((int) content.length());
            byte[] buf = new byte[1024];
            int readLen = 0;
            while ((readLen = stream.read(buf)) > 0) {
                arrayBuffer.write(buf, 0, readLen);
            }
            return new String(arrayBuffer.toByteArray(), charsetName);
        } finally {
            IoUtils.closeQuietly((Object) stream);
        }
    }

    public static String bytesToString(byte[] content, String charsetName) {
        if (content == null) return null;
        String result = null;
        try {
            result = new String(content, charsetName);
        } catch (Exception e) {
            result = content.toString();
        }
        return result;
    }

    public static String stripTrailingSlash(String baseUrl) {
        if (baseUrl != null && baseUrl.endsWith("/")) {
            // Only one slash is removed, so a// becomes a/.
            return baseUrl.substring(0, baseUrl.length() - 1);
        }
        return baseUrl;
    }

    public static Map<String, String> parseQuery(String query) {
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        try {
            // http协议query参数解析
            if (query != null && query.trim().length() > 0) {
                // The try wraps the whole loop, so a decode failure on any pair ends parsing and
                // returns the pairs already added; the LinkedHashMap keeps insertion order and a
                // repeated key keeps its last value. For a=1&b&=3 the result is {a=1, b=}: b has
                // no '=' and maps to the empty string, and the pair with an empty key is skipped.
                String[] paramArray = query.split("&");
                for (String param : paramArray) {
                    String[] kv = param.split("=");
                    String key = kv.length > 0 ? kv[0] : null;
                    String value = kv.length > 1 ? kv[1] : null;
                    if (key == null || key.isEmpty()) {
                        continue;
                    }
                    key = URLDecoder.decode(key, "UTF-8");
                    if (value != null) {
                        value = URLDecoder.decode(value, "UTF-8");
                        map.put(key, value);
                    } else {
                        map.put(key, "");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    public static String join(Collection<?> collection, String separator) {
        return join(collection.iterator(), separator);
    }

    /**
     * A lone element's toString is returned without a builder; later elements are appended as
     * objects, so a null among them prints as null.
     */
    public static String join(Iterator<?> iterator, String separator) {
        if (!iterator.hasNext()) return "";
        String first = iterator.next().toString();
        if (!iterator.hasNext()) {
            return first;
        }
        StringBuilder buf = new StringBuilder(64).append(first);
        while (iterator.hasNext()) {
            buf.append(separator);
            buf.append((Object) iterator.next());
        }
        return buf.toString();
    }

    public static String urlEncode(String val) {
        try {
            // URLEncoder turns a space into +, and on any failure the input is returned unchanged.
            val = URLEncoder.encode(val, "utf-8");
        } catch(Exception e) {
        }
        return val;
    }

    public static String mapToQuery(Map<String, Object> params, String mapSep, String kvSep) {
        if (params == null) return "";
        Iterator<String> it = params.keySet().iterator();
        if (!it.hasNext()) return "";
        StringBuilder buf = new StringBuilder();
        String key = it.next();
        String value = asString(params.get(key));
        // The first pair is written before the loop so separators fall only between pairs: a map
        // iterating a=x y then b=1 gives a=x+y&b=1.
        buf.append(key).append(kvSep).append(urlEncode(value));
        while (it.hasNext()) {
            key = it.next();
            value = asString(params.get(key));
            buf.append(mapSep).append(key).append(kvSep).append(urlEncode(value));
        }
        return buf.toString();
    }

    public static String toQuery(Map<String, Object> params) {
        return mapToQuery(params, "&", "=");
    }

    public static String appendQuery(String url, Map<String, Object> params) {
        // With url p?a=1 and params {b=2} the result is p?a=1&b=2; with url p? it is p?b=2, and
        // empty params leave the url as it was.
        StringBuilder builder = new StringBuilder(url);
        String query = toQuery(params);
        // Adds "?" only when the query is non-empty and the URL does not already end in it; a URL
        // that already has a query gets "&" instead.
        if (!url.endsWith("?") && !query.isEmpty()) {
            builder.append(url.indexOf('?') >= 0 ? "&" : "?");
        }
        builder.append(query);
        return builder.toString();
    }

    public static String jsonToQuery(JSONObject params, String mapSep, String kvSep) {
        if (params == null) return "";
        Iterator<String> it = params.keys();
        if (!it.hasNext()) return "";
        StringBuilder buf = new StringBuilder();
        String key = it.next();
        // Values come from optString, so a JSON number 5 is written as 5 before encoding.
        String value = params.optString(key);
        buf.append(key).append(kvSep).append(urlEncode(value));
        while (it.hasNext()) {
            key = it.next();
            value = params.optString(key);
            buf.append(mapSep).append(key).append(kvSep).append(urlEncode(value));
        }
        return buf.toString();
    }

    public static String toJsonQuery(JSONObject params) {
        return jsonToQuery(params, "&", "=");
    }

    public static String appendJsonQuery(String url, JSONObject params) {
        StringBuilder builder = new StringBuilder(url);
        String query = toJsonQuery(params);
        if (!url.endsWith("?") && !query.isEmpty()) {
            builder.append(url.indexOf('?') >= 0 ? "&" : "?");
        }
        builder.append(query);
        return builder.toString();
    }

    public static boolean equalsSafe(String a, String b) {
        // With a null a the result is true only when b is also null; otherwise String.equals
        // returns false for a null b.
        if (a == null) {
            return a == b;
        }
        return a.equals(b);
    }

    public static String getOrDefault(String[] strings, int index, String defValue) {
        // An index equal to or past the array length yields defValue.
        if (strings == null || strings.length <= index) {
            return defValue;
        }
        return strings[index];
    }

    public static List<String> readLines(InputStream input) throws IOException {
        BufferedReader reader = null;
        try {
            // InputStreamReader without a charset decodes with the platform default, readLine
            // strips line terminators, and the reader goes to IoUtils.closeQuietly in finally.
            reader = new BufferedReader(new InputStreamReader(input));
            List<String> list = new ArrayList<>();
            String line = null;
            while ((line = reader.readLine()) != null) {
                list.add(line);
            }
            return list;
        } finally {
            IoUtils.closeQuietly(reader);
        }
    }

    public static String join(String[] strings, String separator) {
        // A null or empty array gives an empty string; {a, b, c} joined with a comma gives a,b,c,
        // and a single element comes back with no separator.
        if (strings == null || strings.length <= 0) {
            return "";
        }
        StringBuilder buf = new StringBuilder(64).append(strings[0]);
        for (int i = 1; i < strings.length; i++) {
            buf.append(separator);
            buf.append(strings[i]);
        }
        return buf.toString();
    }

    public static Double parseDoubleOrNull(String value){
        try{
            // Any parse failure, including a null input that parseDouble rejects, yields null
            // instead of an exception.
            return Double.parseDouble(value);
        }catch (Exception e){
        }
        return null;
    }

    public static String[] splitPipes(String str, String[] defaultResult) {
        if (TextUtils.isEmpty(str)) {
            return defaultResult;
        }
        // The pipe is escaped because split takes a regular expression; trailing empty fields are
        // dropped, so a|b|| gives [a, b].
        String[] results = str.split("\\|");
        return results != null ? results : defaultResult;
    }

    /**
     * Each |-separated entry is read as key@value with both sides trimmed; empty entries and blank
     * keys are skipped, a missing or non-numeric value maps to -1, and a repeated key keeps its
     * last value. x@3| y |z@bad gives {x=3, y=-1, z=-1}.
     */
    public static Map<String, Integer> parsePipeIntMap(String str) {
        HashMap<String, Integer> result = new HashMap<>();
        if (TextUtils.isEmpty(str)) {
            return result;
        }
        String[] pairs = str.split("\\|");
        for (String pair : pairs) {
            if (TextUtils.isEmpty(pair)) {
                continue;
            }
            String[] kv = pair.split("@");
            String k = kv[0].trim();
            if (TextUtils.isEmpty(k)) {
                continue;
            }
            int v = -1;
            if (kv.length >= 2) {
                try {
                    v = Integer.parseInt(kv[1].trim());
                } catch (Exception ignored) {
                }
            }
            result.put(k, v);
        }
        return result;
    }

    /**
     * Parses exactly as parsePipeIntMap does but splits entries on &, so a@1&b@2 gives {a=1, b=2}.
     */
    public static Map<String, Integer> parseAmpIntMap(String str) {
        HashMap<String, Integer> result = new HashMap<>();
        if (TextUtils.isEmpty(str)) {
            return result;
        }
        String[] pairs = str.split("&");
        for (String pair : pairs) {
            if (TextUtils.isEmpty(pair)) {
                continue;
            }
            String[] kv = pair.split("@");
            String k = kv[0].trim();
            if (TextUtils.isEmpty(k)) {
                continue;
            }
            int v = -1;
            if (kv.length >= 2) {
                try {
                    v = Integer.parseInt(kv[1].trim());
                } catch (Exception ignored) {
                }
            }
            result.put(k, v);
        }
        return result;
    }
}
