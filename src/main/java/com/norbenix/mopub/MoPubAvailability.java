/*
 * Reports whether the MoPub SDK class resolves at runtime; any Throwable raised while loading it
 * yields false.
 */
package com.norbenix.mopub;

import com.mopub.common.MoPub;

public class MoPubAvailability {

    /**
     * Indiquer si MoPub est disponible.
     */
    public static boolean isMoPubAvailable() {
        try {
            @SuppressWarnings("unused")
            Class<MoPub> klass = MoPub.class;
            return true;
        } catch (Throwable error) {
            return false;
        }
    }
}
