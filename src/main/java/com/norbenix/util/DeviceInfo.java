/*
 * Gathers package, device, display, network and identity facts for the rest of the program; most
 * getters catch failures and return a fallback such as "", null, -1 or 0 instead of throwing. Two
 * values are cached in static fields: the user agent and the advertising id. The user agent is
 * guarded by userAgentLock and always built on the main thread. The advertising id falls back to a
 * value stored in shared preferences. The device bucket, config JSON and emulator check read files
 * whose names come from ThriftFieldNames, and the bucket hashes the build serial with the Android
 * id through Md5Utils.
 */
package com.norbenix.util;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.norbenix.config.ThriftFieldNames;

import java.io.File;

import org.json.JSONObject;

public class DeviceInfo {

    public static final String CONFIG_FILE_NAME = ThriftFieldNames.BUCKET_FILE_NAME;

    /**
     * Runs user-agent loading on the main looper when getUserAgent is called from a background
     * thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Monitor both for building userAgent and for waking background callers that wait in
     * getUserAgent.
     */
    private static final Object userAgentLock = new Object();
    /**
     * volatile so the unsynchronized fast-path read in getUserAgent sees a value set inside the
     * lock.
     */
    private static volatile String userAgent;
    /**
     * Null until isEmulator first runs checkEmulator; after that the stored result is returned.
     */
    private static Boolean emulatorCache;

    public static String getPackageName(Context context) {
        try {
            return context.getPackageName();
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    public static String getVersionName(Context context) {
        try {
            // Any exception yields an empty string, while a null versionName is returned as it is.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * -1 signals that the app's own package info could not be found.
     */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Returns -1 when pkg is not installed; other runtime exceptions are not caught here.
     */
    public static int getVersionCodeOf(Context context, final String pkg) {
        try {
            return context.getPackageManager().getPackageInfo(pkg, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Returns null when the package is missing or has no label; any Throwable is caught.
     */
    public static String getAppLabel(Context context, final String pkg) {
        String label = null;
        try {
            PackageManager pm = context.getPackageManager();
            final CharSequence cs = pm.getPackageInfo(pkg, 0).applicationInfo.loadLabel(pm);
            if (cs != null) {
                label = cs.toString();
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
        return label;
    }

    /**
     * 0 means the package info could not be read.
     */
    public static long getFirstInstallTime(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public static long getLastUpdateTime(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.lastUpdateTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    /**
     * Fills point in place with pixel sizes, taking resource display metrics below Ice Cream
     * Sandwich and the default display's size from then on; point must not be null, and no
     * exception is caught.
     */
    public static void getScreenSize(Context context, Point point) {
        final int sdk = Build.VERSION.SDK_INT;
        if (sdk < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            point.set(metrics.widthPixels, metrics.heightPixels);
        } else {
            final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getSize(point);
        }
    }

    /**
     * Only a non-null result matters; any exception, including NameNotFoundException, means not
     * installed.
     */
    public static boolean isPackageInstalled(Context context, final String pkg) {
        boolean installed = false;
        try {
            installed = context.getPackageManager().getPackageInfo(pkg, PackageManager.GET_META_DATA) != null;
        } catch (Exception ignored) {
        }
        return installed;
    }

    /**
     * Null when no installer is recorded or the lookup fails.
     */
    public static String getInstallerPackageName(Context context) {
        String name = null;
        try {
            PackageManager pm = context.getPackageManager();
            final String installerPkg = pm.getInstallerPackageName(context.getPackageName());
            if (installerPkg != null) {
                name = installerPkg;
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
        return name;
    }

    /**
     * Maps the device to a bucket. A readable integer file on external storage wins; otherwise the
     * bucket comes from the MD5 of serial_androidId. -1 means both ways failed.
     */
    public static int getDeviceBucket(Context context) {
        try {
            // A bucket stored on external storage takes precedence over the computed one
            final File deviceConfigFile = new File(Environment.getExternalStorageDirectory(), CONFIG_FILE_NAME);
            if (deviceConfigFile.exists()) {
                // The trimmed contents are returned unchecked, so any integer, even outside 0..99,
                // can come back; a non-numeric file falls through to the computed bucket.
                return Integer.parseInt(Strings.readFile(deviceConfigFile, "utf-8").trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            final String serial = Build.SERIAL + "_" + getAndroidId(context);
            final byte[] data = serial.getBytes("utf-8");
            final String sidHex = Md5Utils.hexMd5(data);
            // The first four hex digits give 0..65535, scaled into 0..99: "8000" is 32768, so
            // 32768*100/65536 = 50; "ffff" gives 6553500/65536 = 99. The product stays far below
            // int overflow.
            final int head = Integer.parseInt(sidHex.substring(0, 4), 16);
            return head * 100 / 65536;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * A null array throws inside the try and yields false.
     */
    public static boolean isAnyFilePresent(final String[] filenames) {
        try {
            for (final String filename : filenames) {
                final File file = new File(filename);
                if (file.exists()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns true when the check itself fails, so callers proceed as if online; false only when
     * there is no active network or it is neither connected nor connecting.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            final NetworkInfo activeNetwork = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * "" only on exception; a missing setting comes back as whatever Settings.Secure returns.
     */
    public static String getAndroidId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Cached advertising id; a null or empty value makes the next call query Play services again.
     */
    private static volatile String advertisingId;

    /**
     * AdvertisingIdClient blocks and rejects calls on the main thread; any failure there
     * overwrites the cache with the stored preference value, which may be null.
     */
    public static String getAdvertisingId(Context context) {
        try {
            if (advertisingId != null && !advertisingId.isEmpty()) {
                return advertisingId;
            } else {
                return (advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(context).getId());
            }
        } catch (Throwable e) {
            return (advertisingId = getStoredAdvertisingId(context));
        }
    }

    /**
     * Null when nothing has been stored under the key.
     */
    public static String getStoredAdvertisingId(Context context) {
        return context.getSharedPreferences(ThriftFieldNames.AD_ID_PREFS_NAME, 0).getString(ThriftFieldNames.AD_ID_PREFS_KEY, null);
    }

    public static String getDensityName(Context context) {
        try {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            float density = metrics.density;
            // Exact float comparison matches only the five listed densities; any other, e.g.
            // 2.625, yields "density:2.625".
            if (density == 0.75f) {
                return "ldpi";
            } else if (density == 1f) {
                return "mdpi";
            } else if (density == 1.5f) {
                return "hdpi";
            } else if (density == 2f) {
                return "xhdpi";
            } else if (density == 3f) {
                return "xxhdpi";
            }
            return "density:" + Float.toString(density);
        } catch (Exception e) {
            return "unknown";
        }
    }

    /**
     * Empty string when the operator is null or the service lookup fails.
     */
    public static String getSimOperator(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(ThriftFieldNames.TELEPHONY_SERVICE_NAME);
            final String simOperator = telephonyManager.getSimOperator();
            if (simOperator != null) {
                return simOperator;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getNetworkOperatorName(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(ThriftFieldNames.TELEPHONY_SERVICE_NAME);
            // The telephony manager's value is returned unchanged; "" only on exception.
            return telephonyManager.getNetworkOperatorName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * -1 means no active network or a failure; otherwise a ConnectivityManager type constant such
     * as TYPE_WIFI.
     */
    public static int getNetworkType(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                return -1;
            }
            return activeNetworkInfo.getType();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static boolean isEmulator() {
        return emulatorCache == null ? (emulatorCache = checkEmulator()) : emulatorCache;
    }

    /**
     * Checks run in order and return true at the first hit: a build-tag marker, a marker file in
     * any PATH directory, a single marker path, then a ':'-separated list of marker paths.
     */
    public static boolean checkEmulator() {
        if (Build.TAGS != null && Build.TAGS.contains(ThriftFieldNames.BUILD_TAG_MARKER)) {
            return true;
        }
        final String envPath = System.getenv(ThriftFieldNames.PATH_ENV_NAME);
        if (envPath != null) {
            // Each PATH entry is tried as a directory holding the marker file, which must be a
            // regular file rather than a directory.
            final String[] envPathArray = envPath.split(":");
            for (String s : envPathArray) {
                File pathFile = new File(s + File.separator + ThriftFieldNames.PATH_MARKER_FILE_NAME);
                if (pathFile.exists() && pathFile.isFile()) {
                    return true;
                }
            }
        }
        // 文件是否存在
        if (new File(ThriftFieldNames.MARKER_FILE_PATH).exists()) {
            return true;
        }
        // 文件是否存在
        if (isAnyFilePresent(ThriftFieldNames.MARKER_FILE_PATHS.split(":"))) {
            return true;
        }
        return false;
    }

    /**
     * Null when the file is absent, unreadable or not valid JSON.
     */
    public static JSONObject readConfigJson() {
        try {
            final File file = new File(Environment.getExternalStorageDirectory(), ThriftFieldNames.CONFIG_JSON_FILE_NAME);
            if (!file.exists()) {
                return null;
            }
            return new JSONObject(Strings.readFile(file, ThriftFieldNames.CONFIG_JSON_CHARSET));
        } catch (Exception ignored) {
        }
        return null;
    }

    public static IntentFilter addActions(IntentFilter filter, String... actions) {
        // Creates a filter when given null, so the result is never null; actions are added in the
        // order given.
        if (filter == null) {
            filter = new IntentFilter();
        }
        for (String action : actions) {
            filter.addAction(action);
        }
        return filter;
    }

    /**
     * Must run on the main thread because it may construct a WebView. It fills userAgent once,
     * using a WebView before Jelly Bean MR1 and WebSettings.getDefaultUserAgent after, with a
     * formatted fallback if that fails.
     */
    private static String loadUserAgent(Context context) {
        // 注意：要在 UI Thread 里调用;
        synchronized (userAgentLock) {
            if (userAgent == null) {
                try {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        userAgent = new WebView(context).getSettings().getUserAgentString();
                    } else {
                        userAgent = WebSettings.getDefaultUserAgent(context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    userAgent = String.format(ThriftFieldNames.USER_AGENT_FORMAT,
                            Build.VERSION.RELEASE,
                            Build.MODEL,
                            Build.ID);
                }
            }
            // Notifies even when userAgent was already set, so a waiter is released whichever call
            // filled it.
            userAgentLock.notifyAll();
            return userAgent;
        }
    }

    /**
     * The fast path needs no lock. On the main thread the value is loaded directly; elsewhere the
     * load is posted to the main looper and the caller waits. The main looper must be free to run
     * the posted task, or the caller stays blocked. Interruption is rethrown as RuntimeException.
     */
    public static String getUserAgent(final Context context) throws RuntimeException {
        if (userAgent != null) {
            return userAgent;
        }
        if (isMainThread()) {
            return loadUserAgent(context);
        } else {
            synchronized (userAgentLock) {
                // Rechecked under the lock: a load that finished after the fast check has already
                // sent its notifyAll, so waiting then would never wake.
                if (userAgent != null) {
                    return userAgent;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadUserAgent(context);
                    }
                });
                try {
                    // wait releases the lock so loadUserAgent on the main thread can enter it and
                    // notify.
                    userAgentLock.wait();
                    return userAgent;
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    public static String getDefaultPreference(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(ThriftFieldNames.DEFAULT_PREF_KEY, ThriftFieldNames.DEFAULT_PREF_VALUE);
    }
}
