// Stand-in for the Tencent GDT ad SDK (com.qq.e): keeps the app id it is started with.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();
    private String appId;

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public boolean initWith(Context context, String appId) {
        // The context is ignored; GDT starts its SDK with it.
        this.appId = appId;
        return appId != null;
    }

    public boolean isInitialized() {
        return appId != null;
    }
}
