// Stand-in for the WeChat OpenSDK (login and pay): there is no WeChat app to hand requests to, so
// sendReq delivers nothing and no login or pay result ever comes back.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {
    /**
     * The context and appId are ignored.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
