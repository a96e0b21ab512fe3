// 替身 (stand-in) for com.tencent.imsdk.TIMCallBack: result of an operation of the in-memory IM.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
