// 替身 (stand-in) for com.tencent.imsdk.TIMConversationType: one-to-one or group conversation of the in-memory IM.
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C, Group
}
