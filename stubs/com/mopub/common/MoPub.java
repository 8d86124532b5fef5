// Stand-in for the MoPub ad SDK (com.mopub): start-up; reports it done on the main thread.
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MoPub {
    private static SdkConfiguration configuration;

    private MoPub() {
    }

    public static void initializeSdk(Context context, SdkConfiguration sdkConfiguration, SdkInitializationListener listener) {
        // isSdkInitialized turns true here at once, before the listener runs; MoPub turns it true
        // only after start-up finishes.
        configuration = sdkConfiguration;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::a);
        }
    }

    public static boolean isSdkInitialized() {
        return configuration != null;
    }
}
