/*
 * Reports whether ARCore can run on this device by attempting to construct a Session.
 */
package com.gp.arruler;

import android.content.Context;

import com.google.ar.core.Session;

public class ArSupportUtil {
    public static boolean isSupported(Context context) {
        try {
            new Session(context);
            return true;
        } catch (Throwable thr) {
            // A SecurityException still reports support; every other throwable is logged and
            // reports none.
            if (thr instanceof SecurityException)
                return true;

            System.out.println("qglog GpArSupportUtil support error "+thr.getMessage());
            return false;
        }
    }
}
