/*
 * Initialises the ad SDK with the app id from the client config and, when it is positive, a
 * channel. The static flag turns later calls into no-ops only after init succeeds; a null config
 * or empty app id returns without setting it, so a later call can try again. Any Throwable from
 * the SDK is swallowed.
 */
package com.norbenix.ads;

import android.content.Context;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.norbenix.config.ClientConfig2;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.Strings;

public class GdtInitializer {
    private static final org.e.c_2 LOG = org.e.d_2.a(ThriftFieldNames.LOGGER_NAME);

    private static boolean initialized = false;

    public static void initSdk(Context appContext, ClientConfig2 adInfo) {
        try {
            if (initialized) return;
            if (!isEnabled()) {
                return;
            }
            if (adInfo == null || Strings.isEmpty(adInfo.getGdtAppId())) return;
            GDTADManager.getInstance().initWith(appContext, adInfo.getGdtAppId());
            if (adInfo.getGdtChannel() > 0) {
                GlobalSetting.setChannel(adInfo.getGdtChannel());
            }
            initialized = true;
        } catch (Throwable e) {
            //Ignore
        }
    }

    public static boolean isEnabled() {
        return true;
    }

}
