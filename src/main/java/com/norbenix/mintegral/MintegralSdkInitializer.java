/*
 * Initializes the Mintegral SDK at most once, using the root and config paths from ClientConfig2,
 * and checks whether the SDK classes are present at all. A failed or skipped attempt leaves the
 * static flag false, so the next adapter load tries again.
 */
package com.norbenix.mintegral;

import android.content.Context;

import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.norbenix.config.ClientConfig2;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.Strings;

import org.e.c_2;
import org.e.d_2;

import java.util.Map;

public class MintegralSdkInitializer {
    private static final c_2 LOG = d_2.a(ThriftFieldNames.LOG_TAG);
    private static boolean initialized = false;

    public static void initSdk(Context context, ClientConfig2 config) {
        // Any Throwable, including one from missing SDK classes, is swallowed, so initSdk never
        // throws.
        try {
            if (initialized) {
                return;
            }

            if (!isSdkPresent()) {
                return;
            }
            // Without a config or a root path the SDK stays uninitialized and the flag stays
            // false.
            if (config == null || Strings.isEmpty(config.getRootPath())) {
                return;
            }

            MIntegralSDK sdkInstance = MIntegralSDKFactory.getMIntegralSDK();
            Map<String, String> informationMap = sdkInstance.getMTGConfigurationMap(config.getRootPath(), config.getConfigPath());
            sdkInstance.init(informationMap, context.getApplicationContext());

            initialized = true;
        } catch (Throwable t) {
            // Do nothing
        }
    }

    /**
     * 检测SDK是否存在
     *
     * @return 返回true代表SDK存在
     */
    public static boolean isSdkPresent() {
        try {
            // Referencing the class literal forces the class to be resolved; if the SDK is absent
            // the resulting error is caught and false is returned.
            Class orClass = MIntegralSDK.class;
        } catch (Throwable t) {
            return false;
        }
        return true;
    }
}
