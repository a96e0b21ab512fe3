// 替身 (stand-in) for com.tencent.imsdk.TIMUserStatusListener: told when the account logs in on another client (forced offline) or its userSig expires.
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
