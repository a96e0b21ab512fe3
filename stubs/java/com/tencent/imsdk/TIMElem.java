// 替身 (stand-in) for com.tencent.imsdk.TIMElem: one element of a message of the in-memory IM, with its type.
package com.tencent.imsdk;

public class TIMElem {
    protected TIMElemType type;

    public TIMElemType getType() {
        return type;
    }
}
