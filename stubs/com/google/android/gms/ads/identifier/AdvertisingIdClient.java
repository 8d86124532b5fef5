// Stand-in for Google Play services' AdvertisingIdClient (play-services-ads-identifier, not on
// Maven Central): there are no Google Play services here, so asking for the id fails as it does
// on a device without them.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public class AdvertisingIdClient {
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("Google Play services not available");
    }

    /**
     * Holds only the id; the real Info also reports whether ad tracking is limited.
     */
    public static final class Info {
        private final String id;

        public Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
