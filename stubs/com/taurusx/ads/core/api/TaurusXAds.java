// Stand-in for the TaurusX ad SDK (com.taurusx.ads.core.api): start-up settings.
package com.taurusx.ads.core.api;

import android.content.Context;

import com.taurusx.ads.core.api.segment.Segment;

public class TaurusXAds {
    private static final TaurusXAds DEFAULT = new TaurusXAds();

    private boolean logEnable;
    private Segment segment;
    private String appId;

    public static TaurusXAds getDefault() {
        return DEFAULT;
    }

    public void setLogEnable(boolean enable) {
        // This is only stored; nothing in this stub logs.
        logEnable = enable;
    }

    public void setSegment(Segment value) {
        segment = value;
    }

    public void init(Context context, String id) {
        appId = id;
    }

    public boolean isInited() {
        return appId != null;
    }
}
