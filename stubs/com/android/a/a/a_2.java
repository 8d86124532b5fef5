// Stand-in for the Play Install Referrer library (obfuscated InstallReferrerClient, Google Maven
// only): there is no Play Store referrer service here, so a connection ends with
// SERVICE_UNAVAILABLE (1), as on a device without the Play Store.
package com.android.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a_2 {
    public static final int SERVICE_UNAVAILABLE = 1;

    public static Builder a(Context context) {
        return new Builder();
    }

    public static final class Builder {
        public a_2 a() {
            return new a_2();
        }
    }

    /**
     * startConnection: the listener hears the result on the main thread.
     */
    public void a(final c_2 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInstallReferrerSetupFinished(SERVICE_UNAVAILABLE);
            }
        });
    }

    /**
     * endConnection: there is no connection to end.
     */
    public void b() {
    }

    /**
     * getInstallReferrer: the client never connects, so it has no details.
     */
    public d_2 c() {
        throw new IllegalStateException("Service not connected");
    }
}
