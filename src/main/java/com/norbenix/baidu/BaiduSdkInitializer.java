/*
 * Performs the Baidu SDK setup that every adapter shares. A static initialized flag turns later
 * calls into no-ops once one setup has succeeded. Setup uses the ClientConfig2 alias as the app id
 * and the app label as the app name, then enables the SDK permission flags.
 */
package com.norbenix.baidu;

import android.content.Context;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.norbenix.config.ClientConfig2;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.DeviceInfo;
import com.norbenix.util.Strings;

public class BaiduSdkInitializer {
    private static final org.e.c_2 log = org.e.d_2.a(ThriftFieldNames.LOG_TAG);
    private static boolean initialized = false;

    public static void init2(Context appContext, ClientConfig2 adInfo) {
        try {
            if (initialized) return;
            if (!isAvailable()) return;
            // With no config or an empty alias there is no app id, so the method returns and
            // leaves initialized false; a later call that has an alias can still initialize.
            if (adInfo == null || Strings.isEmpty(adInfo.getAlias())) return;
            final BDAdConfig config = new BDAdConfig.Builder()
                    .setAppName(DeviceInfo.getAppLabel(appContext, appContext.getPackageName()))
                    .setAppsid(adInfo.getAlias())
                    .setDialogParams(new BDDialogParams.Builder().setDlDialogType(0)
                            .setDlDialogAnimStyle(0)
                            .build())
                    .build(appContext);
            config.init();
            // The permission flags are set after config.init, and they enable device ID, location,
            // storage and app list access for the SDK.
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
            MobadsPermissionSettings.setPermissionLocation(true);
            MobadsPermissionSettings.setPermissionStorage(true);
            MobadsPermissionSettings.setPermissionAppList(true);
            // The flag is set only after every step succeeds. Any Throwable, such as a missing SDK
            // class, is swallowed with the flag still false, so the next call tries again.
            initialized = true;
        } catch (Throwable t) {
        }
    }

    /**
     * This always returns true, so the availability checks in init2 and in the factory never
     * block.
     */
    public static boolean isAvailable() {
        return true;
    }
}
