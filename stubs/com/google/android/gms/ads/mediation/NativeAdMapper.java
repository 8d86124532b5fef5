// Stand-in for Google Mobile Ads (play-services-ads, not on Maven Central): a mediated network's
// native ad mapped to Google's assets (the core helper's original, with the members the renderers
// call; zzvy: the ad's media view). The network's mapper overrides trackView to see the rendered
// view.
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import java.util.Map;

public abstract class NativeAdMapper {
    private final Bundle extras = new Bundle();
    private View mediaView;
    private View adChoicesContent;

    public Bundle getExtras() {
        return extras;
    }

    public void setMediaView(View view) {
        mediaView = view;
    }

    public View zzvy() {
        return mediaView;
    }

    public void setAdChoicesContent(View view) {
        adChoicesContent = view;
    }

    public View getAdChoicesContent() {
        return adChoicesContent;
    }

    public void trackView(View view) {
    }

    public void trackViews(View view, Map<String, View> clickableAssets, Map<String, View> nonClickableAssets) {
        trackView(view);
    }
}
