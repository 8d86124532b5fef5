// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): the request of one ad position.
package com.kwad.sdk.api;

public class KsScene {
    private final long posId;
    private int adNum = 1;
    private int width;
    private int height;

    private KsScene(long posId) {
        this.posId = posId;
    }

    public long getPosId() {
        return posId;
    }

    public int getAdNum() {
        return adNum;
    }

    public static class Builder {
        private final KsScene scene;

        public Builder(long posId) {
            scene = new KsScene(posId);
        }

        public Builder adNum(int adNum) {
            scene.adNum = adNum;
            return this;
        }

        public Builder width(int width) {
            scene.width = width;
            return this;
        }

        public Builder height(int height) {
            scene.height = height;
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }
}
