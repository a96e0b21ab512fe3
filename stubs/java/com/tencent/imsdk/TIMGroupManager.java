// 替身 (stand-in) for com.tencent.imsdk.TIMGroupManager: groups of the in-memory IM (see TIMManager), acting for one client.
package com.tencent.imsdk;

import java.util.LinkedHashSet;
import java.util.Set;

public class TIMGroupManager {
    private final TIMManager mClient;

    public TIMGroupManager(TIMManager client) {
        mClient = client;
    }

    public void createGroup(String groupId, TIMCallBack cb) {
        String user = mClient.getLoginUser();
        if (user == null) {
            cb.onError(6014, "not logged in");
            return;
        }
        String owner = TIMManager.sGroupOwner.get(groupId);
        if (owner != null) {
            if (owner.equals(user)) {
                cb.onError(10025, "group id has been used by yourself");
            } else {
                cb.onError(10021, "group id has been used");
            }
            return;
        }
        Set<String> members = new LinkedHashSet<>();
        members.add(user);
        TIMManager.sGroupOwner.put(groupId, user);
        TIMManager.sGroupMembers.put(groupId, members);
        cb.onSuccess();
    }

    public void applyJoinGroup(String groupId, TIMCallBack cb) {
        Set<String> members = members(groupId, cb);
        if (members != null) {
            // Joins at once; on the IM service, joining may need approval, depending on the
            // group's join option.
            members.add(mClient.getLoginUser());
            cb.onSuccess();
        }
    }

    public void quitGroup(String groupId, TIMCallBack cb) {
        Set<String> members = members(groupId, cb);
        if (members == null) {
            return;
        }
        if (members.remove(mClient.getLoginUser())) {
            cb.onSuccess();
        } else {
            cb.onError(10007, "not a group member");
        }
    }

    /** 解散群（群主才可以）：群里其他在线成员收到一条群系统消息，群随即删掉 */
    public void deleteGroup(final String groupId, final TIMCallBack cb) {
        Set<String> members = members(groupId, cb);
        if (members == null) {
            return;
        }
        if (!mClient.getLoginUser().equals(TIMManager.sGroupOwner.get(groupId))) {
            cb.onError(10007, "only the group owner can delete the group");
            return;
        }
        TIMElem tip = new TIMElem();
        tip.type = TIMElemType.GroupSystem;
        TIMMessage message = new TIMMessage();
        message.addElement(tip);
        mClient.getConversation(TIMConversationType.Group, groupId).sendMessage(message, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                cb.onError(code, desc);
            }

            @Override
            public void onSuccess() {
                TIMManager.sGroupOwner.remove(groupId);
                TIMManager.sGroupMembers.remove(groupId);
                cb.onSuccess();
            }
        });
    }

    private Set<String> members(String groupId, TIMCallBack cb) {
        if (mClient.getLoginUser() == null) {
            cb.onError(6014, "not logged in");
            return null;
        }
        Set<String> members = TIMManager.sGroupMembers.get(groupId);
        if (members == null) {
            cb.onError(10015, "group not exist");
        }
        return members;
    }
}
