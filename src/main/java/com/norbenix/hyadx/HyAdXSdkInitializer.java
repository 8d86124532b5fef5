/*
 * Initializes the HyAdX SDK at most once per process and reports whether the SDK classes are
 * present. Every adapter's load calls initSdk, and the static flag turns every call after the
 * first success into a no-op.
 */
package com.norbenix.hyadx;

import android.content.Context;

import com.hytt.hyadxopensdk.HyAdXOpenSdk;
import com.norbenix.config.ClientConfig2;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.Strings;
import org.e.c_2;
import org.e.d_2;

public class HyAdXSdkInitializer {
    private static final c_2 logger = d_2.a(ThriftFieldNames.LOGGER_NAME);
    private static boolean initialized = false;

    public static void initSdk(Context context, ClientConfig2 adInfo) {
        try {
            if (initialized) {
                return;
            }

            if (!isSdkAvailable()) {
                return;
            }

            // With a null info object or an empty group, the method returns and the flag stays
            // false, so a later call can try again.
            if(adInfo == null || Strings.isEmpty(adInfo.getGroup())){
                return;
            }

            HyAdXOpenSdk.getInstance().init(context, adInfo.getGroup());

            // Set only after init returns normally; any Throwable is swallowed and leaves the flag
            // false.
            initialized = true;
        } catch (Throwable ignored) {
        }
    }

    // Referencing the SDK class fails when the SDK is not on the classpath.
    public static boolean isSdkAvailable() {
        try {
            Class<?> clazz = com.hytt.hyadxopensdk.HyAdXOpenSdk.class;
            return true;
        } catch (Throwable ex) {
            return false;
        }
    }
}
