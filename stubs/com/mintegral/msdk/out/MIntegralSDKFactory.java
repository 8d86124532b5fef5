// Stand-in for the Mintegral ad SDK (com.mintegral.msdk): hands out the one SDK instance.
package com.mintegral.msdk.out;

import com.mintegral.msdk.MIntegralSDK;

public class MIntegralSDKFactory {
    private static final MIntegralSDK SDK = new MIntegralSDK();

    public static MIntegralSDK getMIntegralSDK() {
        return SDK;
    }
}
