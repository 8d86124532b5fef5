/*
 * Connects the Tapjoy SDK at most once per process with the key suffix from the client config. It
 * also tests whether the SDK classes can be loaded at runtime.
 */
package com.norbenix.tapjoy;

import android.content.Context;
import android.text.TextUtils;

import com.norbenix.config.ClientConfig2;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.AdUtils;
import com.tapjoy.TJConnectListener;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

public class TapjoyInitializer {
    private static final org.e.c_2 LOG = org.e.d_2.a(ThriftFieldNames.LOG_TAG);

    private static boolean initialized = false;

    public static void initializeTapjoy(Context context, ClientConfig2 config) {
        try {
            // Connect is skipped when the flag is already set, when the SDK reports a connection,
            // or when the config has no key suffix.
            if (!initialized && !Tapjoy.isConnected() && !TextUtils.isEmpty(config.getSuffix())) {
                Hashtable<String, Object> connectFlags = new Hashtable<String, Object>();
                // The listener captures the application context rather than the caller's context,
                // so the broadcast does not depend on the Activity that triggered the load.
                final Context appContext = context.getApplicationContext();
                Tapjoy.connect(appContext, config.getSuffix(), connectFlags, new TJConnectListener() {
                    @Override
                    public void a() {
                        initialized = true;
                        AdUtils.sendBroadcastWithPayload(appContext, ThriftFieldNames.TAPJOY_CONNECTED_ACTION);
                    }

                    @Override
                    public void b() {
                        // Clearing the flag lets a later initializeTapjoy call pass the guard and
                        // try to connect again.
                        initialized = false;
                    }
                });
                // The flag is set before the connect result arrives, so repeated loads during a
                // pending connect do not start a second connect.
                initialized = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isTapjoyAvailable() {
        try {
            // Naming the class forces it to load. If the SDK is absent, the JVM throws
            // NoClassDefFoundError, which is an Error rather than an Exception, and that is why
            // Throwable is caught.
            final Class cls = Tapjoy.class;
            return true;
        } catch (Throwable tr) {
            return false;
        }
    }
}
