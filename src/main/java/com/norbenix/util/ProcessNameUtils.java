/*
 * Finds the current process name, first from a per-pid file read by readProcessNameFromProc and
 * then from ActivityManager's running-process list. The first result is cached in a static field.
 * Both lookups return an empty string on failure instead of throwing.
 */
package com.norbenix.util;

import android.app.ActivityManager;
import android.content.Context;

import com.norbenix.config.ThriftFieldNames;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.List;

public class ProcessNameUtils {

    public static String getProcessName(Context context) {
        // The cache test checks only for null, so an empty result is cached too and no lookup is
        // retried later in the process.
        if (cachedProcessName != null) return cachedProcessName;
        String processName = readProcessNameFromProc();
        if (Strings.isEmpty(processName)) processName = getProcessNameFromActivityManager(context);
        cachedProcessName = processName;
        return processName;
    }

    public static String readProcessNameFromProc() {
        BufferedReader reader = null;
        try {
            // The path is built from two constants placed around this process's pid.
            reader = new BufferedReader(new FileReader(new File(ThriftFieldNames.PROCESS_FILE_PREFIX + android.os.Process.myPid() + ThriftFieldNames.PROCESS_FILE_SUFFIX)));
            // Only the first line is used. An empty file makes readLine return null, the trim then
            // throws, and the catch returns an empty string.
            String processName = reader.readLine().trim();
            return processName;
        } catch (Exception e) {
            return "";
        } finally {
            IoUtils.closeQuietly(reader);
        }
    }

    public static String getProcessNameFromActivityManager(Context context) {
        try {
            int pid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // A null list or a failed service lookup throws inside the try and ends in an empty
            // string.
            List<ActivityManager.RunningAppProcessInfo> listTaskInfo = activityManager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo process : listTaskInfo) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

    private static String cachedProcessName;
}
