// Stand-in for the WeChat OpenSDK's API handle (see WXAPIFactory).
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    // false: the request was not handed to WeChat
    boolean sendReq(BaseReq req);
}
