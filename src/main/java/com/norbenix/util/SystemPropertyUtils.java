/*
 * Reads Android system properties by running getprop and caches each answer for the life of the
 * process. getProperty is the cached entry point over readSystemProperty. The debug helpers build
 * a key from the app's package name and test its value for the string true.
 */
package com.norbenix.util;

import android.content.Context;

import com.norbenix.config.ThriftFieldNames;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class SystemPropertyUtils {

    private final static org.e.c_2 logger = org.e.d_2.a(ThriftFieldNames.SYSTEM_PROPERTY_LOGGER);

    public static String readSystemProperty(String propName) {
        Process process = null;
        BufferedReader reader = null;
        try {
            // stderr is merged into stdout, so an error message from getprop would be read as the
            // value.
            process = new ProcessBuilder()
                    .command("/system/bin/getprop", propName)
                    .redirectErrorStream(true)
                    .start();
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            // Only the first output line is kept. No output gives an empty string, as does any
            // exception.
            String line = reader.readLine();
            return line == null ? "" : line;
        } catch (Exception e) {
            logger.d("getProp ", e);
        } finally {
            // The reader is closed before the process is destroyed, and each step swallows its own
            // failure.
            closeSilently(reader);
            closeSilently(process);
        }
        return "";
    }

    private static void closeSilently(Object closable) {
        if (closable == null) return;
        try {
            if (closable instanceof Closeable) {
                ((Closeable) closable).close();
            } else if (closable instanceof Process) {
                ((Process) closable).destroy();
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    private final static Map<String, String> propertyCache = new HashMap<String, String>();

    public static String getProperty(String key) {
        String propertyValue;
        // Unlocked fast path for keys already cached. The synchronized block checks again, so a
        // missing key is read by one thread only and stored once, empty results included.
        if (propertyCache.containsKey(key))return propertyCache.get(key);
        synchronized (propertyCache) {
            if (propertyCache.containsKey(key)) {
                return propertyCache.get(key);
            } else {
                propertyValue = readSystemProperty(key);
                propertyCache.put(key, propertyValue);
            }
            return propertyValue;
        }
    }

    public static String getDebugProperty(Context context, String key) {
        // For example, package com.example.app and key log give debug.com.example.app.log.
        return getProperty("debug." + context.getPackageName() + "." + key);
    }

    public static boolean isDebugPropertyEnabled(Context context, String key) {
        // The match ignores case, so TRUE or True enable the flag, while an empty or missing value
        // does not.
        return "true".equalsIgnoreCase(getDebugProperty(context, key));
    }

}
