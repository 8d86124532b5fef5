// Stand-in for Google Mobile Ads' MediationAdRequest (play-services-ads, not on Maven Central): the
// targeting a mediation adapter gets with a request.
package com.google.android.gms.ads.mediation;

import android.location.Location;

import java.util.Date;
import java.util.Set;

public interface MediationAdRequest {
    int taggedForChildDirectedTreatment();

    boolean isTesting();

    Set<String> getKeywords();

    boolean isDesignedForFamilies();

    Date getBirthday();

    int getGender();

    Location getLocation();
}
