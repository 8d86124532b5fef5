// Stand-in for Google's AdMob mediation adapter (com.google.ads.mediation.admob, not on Maven
// Central): the AdMob network itself; its class names the network extras of a request.
package com.google.ads.mediation.admob;

import android.os.Bundle;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdMobAdapter extends AbstractAdViewAdapter {
    @Override
    protected Bundle zza(Bundle extras, Bundle serverParameters) {
        return extras;
    }
}
