// Stand-in for the Tencent GDT ad SDK (com.qq.e): video playing options.
package com.qq.e.ads.cfg;

public class VideoOption {
    public enum VideoPlayPolicy { AUTO, JUST_WIFI, MANUAL }

    public enum VideoADContainerRender { SDK, DEV }

    private final boolean autoPlayMuted;
    private final boolean detailPageMuted;

    private VideoOption(Builder builder) {
        autoPlayMuted = builder.autoPlayMuted;
        detailPageMuted = builder.detailPageMuted;
    }

    public boolean getAutoPlayMuted() {
        return autoPlayMuted;
    }

    public boolean isDetailPageMuted() {
        return detailPageMuted;
    }

    public static class Builder {
        private boolean autoPlayMuted = true;
        private boolean detailPageMuted;

        public Builder setAutoPlayMuted(boolean value) {
            autoPlayMuted = value;
            return this;
        }

        public Builder setDetailPageMuted(boolean value) {
            detailPageMuted = value;
            return this;
        }

        public VideoOption build() {
            return new VideoOption(this);
        }
    }
}
