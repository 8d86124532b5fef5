// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): the SDK start settings.
package com.kwad.sdk.api;

public class SdkConfig {
    private String appId;
    private boolean debug;

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        private final SdkConfig config = new SdkConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public SdkConfig build() {
            return config;
        }
    }
}
