/*
 * Collects stateless string helpers: null-tolerant conversion and comparison, reading whole
 * streams or files into text, building and parsing URL query strings, joining values, and matching
 * names against literal strings and regexes. parsePatterns produces the mixed String/Pattern list
 * that matchesAny consumes, and buildQuery feeds appendQuery. Both query builders encode values
 * through urlEncode but append keys as given. Null inputs mostly yield an empty string, null or a
 * default rather than an exception.
 */
package com.an.analytics.util;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class StringUtil {
    public static boolean isNullOrEmpty(@Nullable String value) {
        // Only null or a zero-length string counts as empty; whitespace such as " " does not.
        return (null == value || value.length() == 0);
    }

    @NonNull
    public static String toStringSafe(@Nullable Object value) {
        // Null maps to "" so callers can append the result without a check.
        if (value == null) {
            return "";
        } else if (value instanceof String) {
            return (String) value;
        } else {
            return value.toString();
        }
    }

    @NonNull
    public static String bundleToString(@Nullable Bundle bundle) {
        if (null == bundle) {
            return "";
        }
        Set<String> keys = bundle.keySet();
        // An empty bundle falls through to Bundle's own toString. The size check also stops
        // deleteCharAt below from removing the '{' when there are no entries.
        if (null != keys && keys.size() > 0) {
            StringBuilder value = new StringBuilder();
            value.append("Bundle {");
            Iterator iterator = bundle.keySet().iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                // Each entry is followed by a space, and null values print as nothing. For
                // example, a=1 and b=null give "Bundle {a=1 b=}" once the final space is removed.
                value.append(key).append("=").append(toStringSafe(bundle.get(key))).append(" ");
            }
            value.deleteCharAt(value.length() - 1);
            value.append("}");
            return value.toString();
        } else {
            return bundle.toString();
        }
    }

    /**
     * read bytes from input stream
     *
     * @param in
     * @return
     */
    public static String readStream(InputStream in, String encode) throws Exception {
        if (null == in) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(1024);
        byte[] buffer = new byte[1024];
        int len = 0;
        // Reads until read returns 0 or -1, then decodes all bytes at once with the named charset.
        // The stream is left open for the caller to close.
        while ((len = in.read(buffer)) > 0) {
            out.write(buffer, 0, len);
        }
        return new String(out.toByteArray(), encode);
    }

    public static String readFile(File file, String encode) throws Exception {
        if (null == file) {
            return null;
        }

        FileInputStream in = new FileInputStream(file);
        try {
            // The file length sizes the buffer up front; the stream goes to Streams.closeQuietly
            // in finally even when reading or decoding throws.
            ByteArrayOutputStream out = new ByteArrayOutputStream((int) file.length());
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), encode);
        } finally {
            Streams.closeQuietly(in);
        }
    }

    /**
     * safely create String with specify bytes array
     *
     * @param bytes
     * @param encode
     * @return
     */
    public static String bytesToString(@Nullable byte[] bytes, String encode) {
        if (null == bytes) {
            return null;
        }

        try {
            // An unknown charset name or any other failure is swallowed, and the array's Object
            // toString is returned in place of decoded text.
            return new String(bytes, encode);
        } catch (Exception ex) {
            //ignore exception
            return bytes.toString();
        }
    }

    public static String stripTrailingSlash(@Nullable String urlInput) {
        // Removes one slash only, so "a//" becomes "a/"; null passes through.
        if (null != urlInput && urlInput.endsWith("/")) {
            return urlInput.substring(0, urlInput.length() - 1);
        }
        return urlInput;
    }

    /**
     * split and parse the query params, decoding keys and values
     *
     * @param query
     * @return
     */
    public static Map<String, String> parseQuery(String query) {
        Map<String, String> result = new LinkedHashMap<>();
        try {
            if (null != query && query.trim().length() > 0) {
                // Splits pairs on '&' and each key from its value on '='. For example,
                // "a=1&b&c=x%20y" yields {a=1, b="", c="x y"} in input order, while a pair with an
                // empty key such as "=5" is dropped.
                String[] values = query.split("&");
                for (String value : values) {
                    String[] items = value.split("=");
                    String key = (items.length > 0) ? items[0] : null;
                    String val = (items.length > 1) ? items[1] : null;
                    if (null != key && !key.isEmpty()) {
                        key = URLDecoder.decode(key, "UTF-8");
                        if (null != val) {
                            val = URLDecoder.decode(val, "UTF-8");
                            result.put(key, val);
                        } else {
                            result.put(key, "");
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // A decoding failure, such as a malformed % escape, stops parsing and returns the
            // pairs collected so far.
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * join the input collection values with split sign
     *
     * @param list
     * @param split
     * @return
     */
    public static String join(@NonNull Collection<?> list, @NonNull String split) {
        return join(list.iterator(), split);
    }

    /**
     * join the input values with split sign
     *
     * @param list
     * @param split
     * @return
     */
    public static String join(@NonNull Iterator<?> list, @NonNull String split) {
        // An empty iterator gives "" and a single element gives its toString with no separator.
        // For example, [1, 2, 3] with ", " gives "1, 2, 3".
        if (!list.hasNext())
            return "";
        String first = list.next().toString();
        if (!list.hasNext())
            return first;
        StringBuilder buf = new StringBuilder(64).append(first);
        while (list.hasNext()) {
            buf.append(split);
            buf.append(list.next());
        }

        return buf.toString();
    }

    public static String urlEncode(@Nullable String value) {
        try {
            // Encodes as UTF-8 form data, so "a b&c" becomes "a+b%26c"; if encoding throws, the
            // input is returned unchanged.
            value = URLEncoder.encode(value, "utf-8");
        } catch (Exception e) {
            //ignore
        }
        return value;
    }

    @NonNull
    public static String buildQuery(@Nullable Map<String, Object> map, @NonNull String elementSplit, @NonNull String keyValueSplit) {
        if (null == map) {
            return "";
        }
        Iterator<String> it = map.keySet().iterator();
        if (!it.hasNext()) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        String key = it.next();
        String value = toStringSafe(map.get(key));
        // The first pair is written without elementSplit, so separators appear only between pairs.
        // In map order, {q: "x y", n: null} gives "q=x+y&n=".
        sb.append(key).append(keyValueSplit).append(urlEncode(value));
        while (it.hasNext()) {
            key = it.next();
            value = toStringSafe(map.get(key));
            sb.append(elementSplit).append(key).append(keyValueSplit).append(urlEncode(value));
        }
        return sb.toString();
    }

    @NonNull
    public static String buildQuery(@Nullable Map<String, Object> map) {
        return buildQuery(map, "&", "=");
    }

    @NonNull
    public static String appendQuery(@NonNull String url, @Nullable Map<String, Object> map) {
        StringBuilder sb = new StringBuilder(url);
        String query = buildQuery(map);
        // No separator is added when the url already ends with '?' or the query is empty. A url
        // that already has a query gets '&' instead of a second '?'.
        if (!url.endsWith("?") && !query.isEmpty()) {
            sb.append(url.indexOf('?') >= 0 ? "&" : "?");
        }
        sb.append(query);
        return sb.toString();
    }

    @NonNull
    public static String buildQuery(@Nullable JSONObject map, @NonNull String elementSplit, @NonNull String keyValueSplit) {
        if (null == map) {
            return "";
        }
        Iterator<String> it = map.keys();
        if (!it.hasNext()) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        String key = it.next();
        // optString returns "" for a missing key and the JSON text of a non-string value, so a
        // nested object is encoded as its JSON string.
        String value = map.optString(key);
        sb.append(key).append(keyValueSplit).append(urlEncode(value));
        while (it.hasNext()) {
            key = it.next();
            value = map.optString(key);
            sb.append(elementSplit).append(key).append(keyValueSplit).append(urlEncode(value));
        }
        return sb.toString();
    }

    @NonNull
    public static String buildQuery(@Nullable JSONObject map) {
        return buildQuery(map, "&", "=");
    }

    @NonNull
    public static String appendQuery(@NonNull String url, @Nullable JSONObject map) {
        StringBuilder sb = new StringBuilder(url);
        String query = buildQuery(map);
        // Follows the same joining rule as the Map overload: "/p?x=1" with {a: "b"} gives
        // "/p?x=1&a=b", and both "/p?" and "/p" give "/p?a=b".
        if (!url.endsWith("?") && !query.isEmpty()) {
            sb.append(url.indexOf('?') >= 0 ? "&" : "?");
        }
        sb.append(query);
        return sb.toString();
    }

    public static boolean safeEquals(@Nullable String a, @Nullable String b) {
        if (null == a) {
            // When a is null, the result is true only if b is also null.
            return (a == b);
        }
        return a.equals(b);
    }

    public static String getOrDefault(@Nullable String[] array, int index, String defaultValue) {
        // Returns defaultValue when array is null or index is at or past its length.
        if (null != array && array.length > index) {
            return array[index];
        }
        return defaultValue;
    }

    @NonNull
    public static List<String> readLines(@NonNull InputStream input) throws IOException {
        BufferedReader reader = null;
        try {
            // Decodes with the platform default charset and splits on \n, \r or \r\n, dropping the
            // terminators. The reader is handed to Streams.closeQuietly in finally.
            reader = new BufferedReader(new InputStreamReader(input));
            List<String> list = new ArrayList<>();
            String line = reader.readLine();
            while (null != line) {
                list.add(line);
                line = reader.readLine();
            }

            return list;
        } finally {
            Streams.closeQuietly(reader);
        }
    }

    public static String join(@Nullable String[] array, @NonNull String split) {
        if (null != array && array.length > 0) {
            // Null elements print as "null": {"a", null} with "," gives "a,null", and a null or
            // empty array gives "".
            StringBuilder sb = new StringBuilder(64).append(array[0]);
            for (int i = 1; i < array.length; ++i) {
                sb.append(split).append(array[i]);
            }
            return sb.toString();
        }

        return "";
    }

    /**
     * split comma separated items into strings and regex patterns
     *
     * @param source
     * @return
     */
    public static List<Object> parsePatterns(@Nullable String source) {
        if (null == source) {
            return null;
        }

        List<Object> list = new ArrayList<>();
        String[] tokens = source.split(",");
        for (String s : tokens) {
            if (null != s) {
                // Tokens are trimmed, so " foo , @ba.* " yields the String "foo" and the Pattern
                // ba.*. An invalid regex throws PatternSyntaxException from here, and an empty
                // source yields one empty-string entry.
                s = s.trim();
                //the '@' prefix indicate is regex pattern
                if (s.startsWith("@")) {
                    list.add(Pattern.compile(s.substring(1)));
                } else {
                    list.add(s);
                }
            }
        }

        return list;
    }

    /**
     * check whether value is matched with any pattern item
     *
     * @param patternList
     * @param value
     * @return
     */
    public static boolean matchesAny(@Nullable List<Object> patternList, @NonNull String value) {
        if (null == patternList) {
            // A null list means no filter and matches everything; an empty list matches nothing.
            return true;
        }

        for (Object obj : patternList) {
            if ((obj instanceof String) && obj.equals(value)) {
                return true;
            }

            // A pattern must match the whole value, so ba.* accepts "bar" but not "xbar"; plain
            // strings compare by exact equality.
            if ((obj instanceof Pattern) && ((Pattern) obj).matcher(value).matches()) {
                return true;
            }
        }

        return false;
    }
}
