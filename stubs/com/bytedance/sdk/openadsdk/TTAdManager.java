// Stand-in for the Pangle (ByteDance) ad SDK (com.bytedance.sdk.openadsdk): makes the ad loader.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
