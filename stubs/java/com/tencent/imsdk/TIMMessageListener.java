// 替身 (stand-in) for com.tencent.imsdk.TIMMessageListener: receives the new messages of the in-memory IM; returning true stops passing them on.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
