// Stand-in for Google Mobile Ads (play-services-ads, not on Maven Central): the lifecycle every
// mediation adapter has.
package com.google.android.gms.ads.mediation;

public interface MediationAdapter {
    void onDestroy();

    void onPause();

    void onResume();
}
