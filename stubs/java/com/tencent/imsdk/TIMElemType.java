// 替身 (stand-in) for com.tencent.imsdk.TIMElemType: kinds of message elements of the in-memory IM (GroupSystem: the group was deleted).
package com.tencent.imsdk;

public enum TIMElemType {
    Text, Custom, GroupSystem
}
