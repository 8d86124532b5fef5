// Stand-in for Google Mobile Ads (play-services-ads, not on Maven Central): a network's native ad
// adapter.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public interface MediationNativeAdapter extends MediationAdapter {
    void requestNativeAd(Context context, MediationNativeListener listener, Bundle serverParameters,
                         NativeMediationAdRequest request, Bundle extras);
}
