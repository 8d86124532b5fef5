// Stand-in for the Play Install Referrer library (obfuscated InstallReferrerStateListener, Google
// Maven only): hears how the connection to the Play Store's referrer service went.
package com.android.a.a;

public interface c_2 {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
