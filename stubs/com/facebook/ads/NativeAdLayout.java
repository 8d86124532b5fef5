// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): the layout a native ad is
// rendered in.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {
    public NativeAdLayout(Context context) {
        super(context);
    }
}
