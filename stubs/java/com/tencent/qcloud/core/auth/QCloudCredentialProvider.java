// 替身 (stand-in) for com.tencent.qcloud.core.auth.QCloudCredentialProvider: what the storage service asks for credentials before each upload.
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

public interface QCloudCredentialProvider {
    QCloudLifecycleCredentials getCredentials() throws QCloudClientException;
}
