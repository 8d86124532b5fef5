/*
 * Initialises the SDK at most once and converts slot ids to numbers for the loaders.
 */
package com.norbenix.kuaishou;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.norbenix.config.ClientConfig2;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.Strings;

public class KsSdkHelper {
    private final static org.e.c_2 log = org.e.d_2.a(ThriftFieldNames.LOG_NAME);
    private static boolean initialized = false;

    public static void init(Context ctx, ClientConfig2 config) {
        try {
            if (initialized) return;
            if (!isSdkEnabled()) return;
            // A missing config or scope returns without setting the flag, so a later call can
            // still initialise; an init that throws also leaves it false.
            if (config == null || Strings.isEmpty(config.getScope())) {
                return;
            }
            KsAdSDK.init(ctx, new SdkConfig.Builder()
                    .appId(config.getScope())
                    .debug(false)
                    .build());
            initialized = true;
        } catch (Throwable ignore) {
        }
    }

    /**
     * "1234" gives 1234; null or non-numeric input gives -1, the failure value the loaders check.
     */
    public static long parseId(String id) {
        try {
            return Long.parseLong(id);
        } catch (Exception ex) {
            return -1l;
        }
    }

    public static boolean isSdkEnabled() {
        return true;
    }
}
