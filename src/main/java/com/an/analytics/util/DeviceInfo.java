/*
 * Two static device queries that keep no state: whether a connected network exists, and the
 * User-Agent text.
 */
package com.an.analytics.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may return null, which counts as no network rather than an error.
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network the info is null. An active network counts only while it reports
        // itself connected.
        return info != null && info.isConnected();
    }

    /**
     * The system's HTTP agent, else one made from the OS version and model; never null.
     */
    public static String getUserAgent(Context context) {
        String agent = System.getProperty("http.agent");
        if (StringUtil.isNullOrEmpty(agent)) {
            agent = "Android " + Build.VERSION.RELEASE + " (" + Build.MODEL + ")";
        }
        return agent;
    }
}
