/*
 * Initializes the TaurusX SDK at most once per process with the channel from the client config.
 * Before init, it sets a segment whose channel is the app id. It also tests whether the SDK
 * classes can be loaded at runtime.
 */
package com.norbenix.taurusx;

import android.content.Context;
import android.text.TextUtils;

import com.norbenix.AdManager;
import com.norbenix.config.ClientConfig2;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.SystemPropertyUtils;
import com.taurusx.ads.core.api.TaurusXAds;
import com.taurusx.ads.core.api.segment.Segment;

public class TaurusXInitializer {
    private static final org.e.c_2 LOG = org.e.d_2.a(ThriftFieldNames.LOG_TAG);

    private static boolean initialized = false;

    public static void initializeTaurusX(Context context, ClientConfig2 config) {
        try {
            // An empty channel skips init. The flag is set only after init returns, so an
            // exception leaves it false and the next call retries.
            if (!initialized && !TextUtils.isEmpty(config.getChannel())) {
                // SDK logging is turned on only when the debug system property is enabled.
                if (SystemPropertyUtils.isDebugPropertyEnabled(context, "debug")) {
                    TaurusXAds.getDefault().setLogEnable(true);
                }
                String appId = AdManager.getInstance(context).getAppId();
                // A missing app id becomes an empty string, so the segment builder never receives
                // null.
                if (appId == null) {
                    appId = "";
                }
                // The segment is set before init is called.
                TaurusXAds.getDefault().setSegment(Segment.Builder().setChannel(appId).build());
                TaurusXAds.getDefault().init(context, config.getChannel());
                initialized = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isTaurusXAvailable() {
        try {
            // Naming the class forces it to load. An absent SDK throws NoClassDefFoundError, which
            // the Throwable catch turns into false.
            final Class cls = TaurusXAds.class;
            return true;
        } catch (Throwable tr) {
            return false;
        }
    }
}
