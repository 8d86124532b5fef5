// Stand-in for FlyVerify's one-tap (carrier) login SDK: there is no carrier to ask, so every
// verify call is refused and the app falls back to its SMS login.
package cn.fly.verify;

import cn.fly.verify.common.exception.VerifyException;
import cn.fly.verify.datatype.VerifyResult;

public class FlyVerify {

    public static void verify(VerifyCallback<VerifyResult> callback) {
        callback.onFailure(new VerifyException("one-tap login is not available"));
    }

    // closes the SDK's authorisation page; the stand-in shows none
    public static void finishOAuthPage() {
    }
}
