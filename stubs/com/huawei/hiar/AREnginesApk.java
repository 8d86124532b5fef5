package com.huawei.hiar;

import android.content.Context;

import com.standin.ar.ArStandIn;

/** Stand-in for the Huawei AR Engine (com.huawei.hiar): runs over the stand-in world of com.standin.ar.ArStandIn. */
public class AREnginesApk {
    public static boolean isAREngineApkReady(Context context) {
        return ArStandIn.isHiArAvailable();
    }
}
