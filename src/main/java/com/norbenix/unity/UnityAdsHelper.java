/*
 * Reports whether the Unity Ads classes can be resolved, returning false instead of failing when
 * the library is missing.
 */
package com.norbenix.unity;

import com.unity3d.ads.UnityAds;

public class UnityAdsHelper {
    public static boolean isSdkAvailable(){
        try {
            Class<UnityAds> clazz = UnityAds.class;
            return true;
        } catch (Throwable th) {
            return false;
        }
    }
}
