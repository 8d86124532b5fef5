// Stand-in for Google Mobile Ads (play-services-ads, not on Maven Central): app events sent by an
// ad.
package com.google.android.gms.ads.doubleclick;

public interface AppEventListener {
    void onAppEvent(String name, String info);
}
