// Stand-in for the Baidu Mobads ad SDK (com.baidu.mobads.sdk.api): the SDK start settings; init()
// keeps them as the current ones.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    private static BDAdConfig current;

    private Context context;
    private String appName;
    private String appsid;
    private BDDialogParams dialogParams;

    /**
     * Only keeps this config as the current one, where the SDK's init starts the SDK with it.
     */
    public void init() {
        current = this;
    }

    public static BDAdConfig getCurrent() {
        return current;
    }

    public String getAppsid() {
        return appsid;
    }

    public String getAppName() {
        return appName;
    }

    public static class Builder {
        private final BDAdConfig config = new BDAdConfig();

        public Builder setAppName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder setAppsid(String appsid) {
            config.appsid = appsid;
            return this;
        }

        public Builder setDialogParams(BDDialogParams params) {
            config.dialogParams = params;
            return this;
        }

        public BDAdConfig build(Context context) {
            config.context = context;
            return config;
        }
    }
}
