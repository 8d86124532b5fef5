/*
 * Reports whether the AppLovin SDK classes can be found at runtime.
 */
package com.norbenix.applovin;

import com.applovin.sdk.AppLovinSdk;

public class AppLovinAvailability {
    public static boolean isSdkAvailable() {
        try {
            // The class literal is resolved at runtime; when the library is absent, the resulting
            // error is caught as Throwable and false is returned.
            Class<AppLovinSdk> clazz = AppLovinSdk.class;
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

}
