/*
 * Finds the calling process's name: directly on newer platforms, otherwise by matching its pid
 * among the running app processes.
 */
package com.an.analytics.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

public final class ProcessUtil {
    private ProcessUtil() {
    }

    /**
     * The name of the calling process, or null when it can't be found.
     */
    public static String getProcessName(Context context) {
        // From API 28 the platform reports the name directly, with no lookup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // No manager, no process list or no matching pid all give null rather than an exception.
        if (am == null || am.getRunningAppProcesses() == null) {
            return null;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }
}
