// 替身 (stand-in) for com.tencent.qcloud.core.auth.QCloudLifecycleCredentials: credentials that are valid for a limited time.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {
    boolean isValid();
}
