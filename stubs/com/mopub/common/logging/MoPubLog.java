// Stand-in for the MoPub ad SDK (com.mopub): the SDK's log, written to android.util.Log.
package com.mopub.common.logging;

import android.util.Log;

public final class MoPubLog {
    private static final String TAG = "MoPub";

    private MoPubLog() {
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
