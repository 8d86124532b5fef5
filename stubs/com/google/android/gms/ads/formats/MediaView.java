// Stand-in for Google Mobile Ads (play-services-ads, not on Maven Central): the view a native ad's
// media shows in.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
