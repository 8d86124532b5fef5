/*
 * Starts the Anythink SDK at most once per process and reports whether its classes are present.
 * initialize skips all work when it has already succeeded or when the config has no metric name.
 * Otherwise it sets the channel and optional network logging before init, and records success only
 * after init returns.
 */
package com.norbenix.anythink;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATSDK;
import com.norbenix.AdManager;
import com.norbenix.config.ClientConfig2;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.SystemPropertyUtils;

import org.e.c_2;
import org.e.d_2;

public class AnythinkSdkInitializer {
    private static final c_2 LOG = d_2.a(ThriftFieldNames.LOG_TAG);
    /**
     * Set only after ATSDK.init returns without throwing, so a failed attempt is tried again on
     * the next call.
     */
    private static boolean initialized = false;

    public static void initialize(Context context, ClientConfig2 config) {
        try {
            if (initialized || TextUtils.isEmpty(config.getMetricName())) {
                return;
            }

            String channelId = AdManager.getInstance(context).getAppId();
            if (channelId == null) {
                // A missing app id becomes an empty channel rather than passing null to the SDK.
                channelId = "";
            }

            final boolean debugLogging =
                    SystemPropertyUtils.isDebugPropertyEnabled(context, "debug");

            if (debugLogging) {
                ATSDK.setNetworkLogDebug(true);
            }

            ATSDK.setChannel(channelId);
            ATSDK.init(context, config.getMetricName(), config.getUnit());

            initialized = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static boolean isSdkAvailable() {
        try {
            // Resolving ATSDK.class throws NoClassDefFoundError when the SDK is absent, and the
            // Throwable catch turns that into false.
            Class c = ATSDK.class;
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

}
