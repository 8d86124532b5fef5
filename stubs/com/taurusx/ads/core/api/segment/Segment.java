// Stand-in for the TaurusX ad SDK (com.taurusx.ads.core.api): the user segment (channel) sent with
// requests.
package com.taurusx.ads.core.api.segment;

public class Segment {
    private final String channel;

    private Segment(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }

    public static Builder Builder() {
        return new Builder();
    }

    public static class Builder {
        private String channel;

        public Builder setChannel(String value) {
            channel = value;
            return this;
        }

        public Segment build() {
            return new Segment(channel);
        }
    }
}
