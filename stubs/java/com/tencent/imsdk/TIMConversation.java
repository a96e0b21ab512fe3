// 替身 (stand-in) for com.tencent.imsdk.TIMConversation: sends a message through the in-memory IM (see TIMManager) to the online clients of the peer or of the group's members.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class TIMConversation {
    private final TIMManager mClient;
    private final TIMConversationType mType;
    private final String mPeer;

    TIMConversation(TIMManager client, TIMConversationType type, String peer) {
        mClient = client;
        mType = type;
        mPeer = peer;
    }

    public TIMConversationType getType() {
        return mType;
    }

    public String getPeer() {
        return mPeer;
    }

    public void sendMessage(TIMMessage msg, TIMCallBack cb) {
        String from = mClient.getLoginUser();
        if (from == null) {
            cb.onError(6014, "not logged in");
            return;
        }
        List<String> to;
        if (mType == TIMConversationType.Group) {
            Set<String> members = TIMManager.sGroupMembers.get(mPeer);
            if (members == null) {
                cb.onError(10015, "group not exist");
                return;
            }
            if (!members.contains(from)) {
                cb.onError(10007, "not a group member");
                return;
            }
            to = new ArrayList<>(members);
        } else {
            to = Collections.singletonList(mPeer);
        }
        msg.set(from, this);
        for (String user : to) {
            // Only users online at send time get the message; the IM service keeps messages for
            // offline users and delivers them after they log in.
            TIMManager client = TIMManager.sOnline.get(user);
            if (client != null && !user.equals(from)) {
                String peer = mType == TIMConversationType.Group ? mPeer : from;
                client.deliver(msg.copy().set(from, new TIMConversation(client, mType, peer)));
            }
        }
        cb.onSuccess();
    }
}
