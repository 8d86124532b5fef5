// Stand-in for the HyAdX open ad SDK (com.hytt.hyadxopensdk): start-up with the app key.
package com.hytt.hyadxopensdk;

import android.content.Context;

public class HyAdXOpenSdk {
    private static final HyAdXOpenSdk INSTANCE = new HyAdXOpenSdk();
    private String appKey;

    public static HyAdXOpenSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String key) {
        appKey = key;
    }

    public boolean isInit() {
        return appKey != null;
    }
}
