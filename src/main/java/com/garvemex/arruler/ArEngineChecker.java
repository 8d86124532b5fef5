package com.garvemex.arruler;

import android.content.Context;

import com.huawei.hiar.AREnginesApk;

/**
 * 检测AR Engine服务是否安装。
 */
public class ArEngineChecker {
    /**
     * 检测AR Engine服务是否安装。
     *
     * @return true表示AR Engine服务可用，false表示不可用。
     */
    public static boolean isArEngineReady(Context activity) {
        // Returns whether the AR Engine service can be used on this device.
        return AREnginesApk.isAREngineApkReady(activity);
    }

    /**
     * Whether the AR Engine screens can run on this device.
     */
    public static boolean isSupported(Context context) {
        return isArEngineReady(context);
    }


}
