// Stand-in for Google Mobile Ads (play-services-ads, not on Maven Central): the container a native
// ad's asset views are registered in.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeContentAdView extends FrameLayout {
    private View logoView;
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View advertiserView;
    private View imageView;
    private MediaView mediaView;

    public NativeContentAdView(Context context) {
        super(context);
    }

    /**
     * Each setter only stores its view; the real view registers it for click and impression
     * tracking.
     */
    public void setLogoView(View view) {
        logoView = view;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setAdvertiserView(View view) {
        advertiserView = view;
    }

    public void setImageView(View view) {
        imageView = view;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }
}
