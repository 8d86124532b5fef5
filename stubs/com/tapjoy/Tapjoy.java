// Stand-in for the Tapjoy ad SDK (com.tapjoy): connecting with the SDK key reports success on the
// main thread; placements are made by name.
package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

public final class Tapjoy {
    private static String sdkKey;
    private static boolean connected;

    private Tapjoy() {
    }

    public static boolean connect(Context context, String key, Hashtable<String, ?> flags, TJConnectListener listener) {
        // This ignores context and flags and always reports success, unlike the real SDK, which
        // can report a failure.
        sdkKey = key;
        new Handler(Looper.getMainLooper()).post(() -> {
            connected = true;
            if (listener != null) listener.a();
        });
        return true;
    }

    public static boolean isConnected() {
        return connected;
    }

    public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement(placementName, listener);
    }
}
