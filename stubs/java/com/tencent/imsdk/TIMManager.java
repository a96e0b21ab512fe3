// 替身 (stand-in) for com.tencent.imsdk.TIMManager: an in-memory IM in this process (the served imsdk 5.1.62 works only through libImSDK.so, Android native code the JVM cannot load).
package com.tencent.imsdk;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 一个 TIMManager 是一个 IM 客户端；静态表是"服务端"：在线用户、群主、群成员
 */
public class TIMManager {
    /**
     * These maps exist only in this process, so clients see each other only when they run in the
     * same process; the SDK keeps this state on the IM service.
     */
    static final Map<String, TIMManager> sOnline = new HashMap<>();
    static final Map<String, String> sGroupOwner = new HashMap<>();
    static final Map<String, Set<String>> sGroupMembers = new HashMap<>();
    private static TIMManager sInstance;

    private final List<TIMMessageListener> mListeners = new CopyOnWriteArrayList<>();
    private TIMUserStatusListener mStatusListener;
    private String mUser;

    public static synchronized TIMManager getInstance() {
        if (sInstance == null) {
            sInstance = new TIMManager();
        }
        return sInstance;
    }

    public void login(String identifier, String userSig, TIMCallBack cb) {
        // Any non-empty userSig is accepted here; the IM service verifies the signature and
        // rejects an invalid one.
        if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
            cb.onError(6017, "identifier or userSig is empty");
            return;
        }
        if (mUser != null && sOnline.get(mUser) == this) {
            sOnline.remove(mUser);
        }
        mUser = identifier;
        TIMManager other = sOnline.put(identifier, this);
        if (other != null && other != this) {
            // 同一账号在别处登录：踢下线
            other.mUser = null;
            if (other.mStatusListener != null) {
                other.mStatusListener.onForceOffline();
            }
        }
        cb.onSuccess();
    }

    public void logout(TIMCallBack cb) {
        if (mUser != null && sOnline.get(mUser) == this) {
            sOnline.remove(mUser);
        }
        mUser = null;
        cb.onSuccess();
    }

    public String getLoginUser() {
        return mUser;
    }

    public void setUserStatusListener(TIMUserStatusListener listener) {
        mStatusListener = listener;
    }

    public void addMessageListener(TIMMessageListener listener) {
        mListeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        mListeners.remove(listener);
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(this, type, peer);
    }

    /** 新消息交给本客户端的监听者，返回 true 的监听者之后不再传递 */
    void deliver(TIMMessage msg) {
        for (TIMMessageListener listener : mListeners) {
            if (listener.onNewMessages(Collections.singletonList(msg))) {
                break;
            }
        }
    }
}
