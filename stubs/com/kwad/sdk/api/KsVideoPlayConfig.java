// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): how a video ad plays.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    private boolean videoSoundEnable = true;

    public boolean isVideoSoundEnable() {
        return videoSoundEnable;
    }

    public static class Builder {
        private final KsVideoPlayConfig config = new KsVideoPlayConfig();

        public Builder videoSoundEnable(boolean enable) {
            config.videoSoundEnable = enable;
            return this;
        }

        public KsVideoPlayConfig build() {
            return config;
        }
    }
}
