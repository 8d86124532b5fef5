/*
 * Configures the AdColony SDK at most once per process. It passes the application, the config's
 * schema string and the config's excludes as the zone array.
 */
package com.norbenix.adcolony;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.adcolony.sdk.AdColony;
import com.norbenix.config.ClientConfig2;

public class AdColonySdk {

    public static void configure(Context context, ClientConfig2 info) {
        try {
            if (!isSdkPresent()) return;
            // Skips the setup when it has already run or when the schema is empty. The first call
            // with a non-empty schema wins, and later calls with other values have no effect.
            if (!initialized && !TextUtils.isEmpty(info.getSchema())) {
                String[] zones = new String[info.getExcludeCount()];
                if (info.getExcludeCount() > 0) {
                    info.getExcludes().toArray(zones);
                }
                AdColony.configure((Application) context.getApplicationContext(), info.getSchema(), zones);
                initialized = true;
            }
        } catch (Exception pass) {
            pass.printStackTrace();
        }
    }

    private static boolean initialized = false;

    /**
     * Returns false when the AdColony class cannot be loaded. Throwable is caught because a class
     * missing at runtime raises an Error rather than an Exception.
     */
    public static boolean isSdkPresent() {
        try {
            Class<AdColony> cls = AdColony.class;
            return true;
        } catch (Throwable pass) {
            return false;
        }
    }

}
