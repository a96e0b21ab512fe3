// 替身 (stand-in) for com.tencent.qcloud.core.auth.SessionQCloudCredentials: temporary key pair + token, valid until expiredTime (seconds).
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials implements QCloudLifecycleCredentials {
    private final String secretId, secretKey;
    private final long expiredTime;

    /**
     * token and beginTime are dropped; the SDK class keeps the token for signing requests.
     */
    public SessionQCloudCredentials(String secretId, String secretKey, String token, long beginTime, long expiredTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.expiredTime = expiredTime;
    }

    /** 密钥非空且未过期 */
    @Override
    public boolean isValid() {
        return secretId != null && !secretId.isEmpty() && secretKey != null && !secretKey.isEmpty()
                && System.currentTimeMillis() / 1000 < expiredTime;
    }
}
