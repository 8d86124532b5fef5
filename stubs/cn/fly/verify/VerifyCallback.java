// Stand-in for FlyVerify's result callback (see FlyVerify).
package cn.fly.verify;

import cn.fly.verify.common.exception.VerifyException;

public abstract class VerifyCallback<T> {
    public abstract void onComplete(T data);

    public abstract void onOtherLogin();

    public abstract void onUserCanceled();

    public abstract void onFailure(VerifyException e);
}
