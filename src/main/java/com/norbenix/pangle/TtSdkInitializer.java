/*
 * Initialises the Pangle SDK once, using the app id from the client config and the app's label as
 * its name; the banner, feed and interstitial adapters call initSdk at the start of load(). Any
 * Throwable during setup is swallowed.
 */
package com.norbenix.pangle;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.norbenix.config.ClientConfig2;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.DeviceInfo;
import com.norbenix.util.Strings;

public class TtSdkInitializer {
    private static final org.e.c_2 LOG = org.e.d_2.a(ThriftFieldNames.LOG_TAG);

    /**
     * Set only after TTAdSdk.init returns, whatever its callback reports; early returns and
     * exceptions leave it false, so a later call tries again.
     */
    private static boolean initialized;

    public static void initSdk(Context context, ClientConfig2 adInfo) {
        try {
            if (initialized) {
                return;
            }

            if (!isSupported()) {
                return;
            }
            if(adInfo == null){
                return;
            }
            final String appId = adInfo.getAppId();
            if(Strings.isEmpty(appId)){
                return;
            }
            TTAdSdk.init(context, new TTAdConfig.Builder()
                    .appId(appId)
                    .useTextureView(false)
                    .appName(DeviceInfo.getAppLabel(context, context.getPackageName()))
                    .titleBarTheme(1)
                    .allowShowNotify(true)  //是否允许sdk展示通知栏提示
                    .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                    .debug(false)
                    //允许直接下载的网络状态集合
                    .directDownloadNetworkType(4, 3, 5, 6)
                    .supportMultiProcess(false)
                    .build(), new TTAdSdk.InitCallback() {

                @Override
                public void success() {
                }

                @Override
                public void fail(int code, String msg) {
                }
            });

            initialized = true;
        } catch (Throwable e) {
            // error
        }
    }

    /**
     * Returns true unconditionally, so neither the factory's isSdkAvailable() nor the check in
     * initSdk ever blocks.
     */
    public static boolean isSupported() {
        return true;
    }
}
