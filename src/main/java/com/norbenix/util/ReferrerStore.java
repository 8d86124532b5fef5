/*
 * Reads and caches install referrer data. getReferrer2 and getStoredReferrer prefer a value from
 * DeviceInfo's config JSON and otherwise fall back to AppsFlyer or to this class's private
 * preferences. fetchInstallReferrer queries the install referrer service when no stored referrer
 * exists; on success, saveInstallReferrer writes the referrer and two timestamps to those
 * preferences. Every reader catches all throwables and returns null or 0 instead.
 */
package com.norbenix.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.appsflyer.AppsFlyerProperties;
import com.norbenix.config.ThriftFieldNames;

public class ReferrerStore {

    static final org.e.c_2 logger = org.e.d_2.a(ReferrerStore.class.getSimpleName());
    /**
     * Minimum version code of the referrer provider package required before the service is
     * contacted.
     */
    private final static int minPlayServicesVersion = 80837300;
    private static final String PREFS_NAME = ThriftFieldNames.REFERRER_PREFS_NAME;
    private static final String KEY_REFERRER = ThriftFieldNames.REFERRER_KEY;
    private static final String KEY_INSTALL_BEGIN = ThriftFieldNames.INSTALL_BEGIN_TIME_KEY;
    private static final String KEY_CLICK_TIME = ThriftFieldNames.CLICK_TIME_KEY;
    /**
     * Version code looked up once and kept for the life of the process; null means it has not been
     * looked up yet.
     */
    private static Integer cachedPlayServicesVersion = null;

    public static String getReferrer2(Context context) {
        try {
            // A non-empty config value wins; otherwise AppsFlyer's referrer is returned. Any
            // throwable from either source yields null.
            String referrer = JsonUtils.getString(DeviceInfo.readConfigJson(), ThriftFieldNames.APPSFLYER_REFERRER_KEY);
            if (!Strings.isEmpty(referrer)) {
                return referrer;
            }
            return AppsFlyerProperties.getInstance().getReferrer(context);
        } catch (Throwable ignored) {
            return null;
        }
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getStoredReferrer(Context context) {
        try {
            // The config JSON takes priority over the preferences written by saveInstallReferrer.
            String referrer = JsonUtils.getString(DeviceInfo.readConfigJson(), ThriftFieldNames.REFERRER_KEY);
            if (!Strings.isEmpty(referrer)) {
                return referrer;
            }
            return getPrefs(context).getString(KEY_REFERRER, null);
        } catch (Throwable ignored) {
            return null;
        }
    }

    public static long getInstallBeginTime(Context context) {
        try {
            // Milliseconds as stored by saveInstallReferrer, or 0 when never saved or on error.
            return getPrefs(context).getLong(KEY_INSTALL_BEGIN, 0L);
        } catch (Throwable ignored) {
            return 0L;
        }
    }

    public static long getClickTime(Context context) {
        try {
            return getPrefs(context).getLong(KEY_CLICK_TIME, 0L);
        } catch (Throwable ignored) {
            return 0L;
        }
    }

    public static void saveInstallReferrer(Context context, ReferrerDetails referrerDetails) {
        if (referrerDetails == null) return;
        // Timestamps arrive in seconds and are stored as milliseconds, so 120 becomes 120000.
        // apply writes to disk asynchronously, but later reads in the same process see the new
        // values.
        getPrefs(context).edit()
                .putString(KEY_REFERRER, referrerDetails.getInstallReferrer())
                .putLong(KEY_INSTALL_BEGIN, referrerDetails.getInstallBeginTimestampSeconds() * 1000L)
                .putLong(KEY_CLICK_TIME, referrerDetails.getReferrerClickTimestampSeconds() * 1000L)
                .apply();
    }

    public static void fetchInstallReferrer(final Context context) {
        // Cached after the first call, so a provider update during the same process is not seen.
        if (cachedPlayServicesVersion == null) {
            cachedPlayServicesVersion = DeviceInfo.getVersionCodeOf(context, ThriftFieldNames.REFERRER_PROVIDER_PACKAGE);
        }
        // Skips the service when the provider is older than the minimum or a referrer is already
        // known, whether from the config JSON or the preferences.
        if (cachedPlayServicesVersion >= minPlayServicesVersion && Strings.isEmpty(getStoredReferrer(context))) {
            try {
                final InstallReferrerClient client = InstallReferrerClient.newBuilder(context.getApplicationContext()).build();
                client.startConnection(new InstallReferrerStateListener() {
                    @Override
                    public void onInstallReferrerSetupFinished(int serviceState) {
                        // Only state 0 reads and saves the details; any other setup result is
                        // ignored.
                        if (serviceState == 0) {
                            try {
                                ReferrerDetails referrerDetails = client.getInstallReferrer();
                                if (referrerDetails != null) saveInstallReferrer(context, referrerDetails);
                                client.endConnection();
                            } catch (Exception ignored) {
                            }
                        }
                    }

                    // Disconnects are ignored and no reconnect is attempted.
                    @Override
                    public void onInstallReferrerServiceDisconnected() {
                    }
                });
            } catch (Exception ignored) {
            }
        }
    }

}
