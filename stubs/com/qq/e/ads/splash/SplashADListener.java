// Stand-in for the Tencent GDT ad SDK (com.qq.e): splash events.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onNoAD(AdError error);

    void onADPresent();

    void onADTick(long millisUntilFinished);

    void onADExposure();

    void onADClicked();

    void onADDismissed();

    void onADLoaded(long expireTimestamp);
}
