// 替身 (stand-in) for com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider: keeps the fetched credentials and fetches new ones when they are missing or expired.
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

public abstract class BasicLifecycleCredentialProvider implements QCloudCredentialProvider {
    private QCloudLifecycleCredentials mCredentials;

    protected abstract QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException;

    @Override
    public synchronized QCloudLifecycleCredentials getCredentials() throws QCloudClientException {
        if (mCredentials == null || !mCredentials.isValid()) mCredentials = fetchNewCredentials();
        if (mCredentials == null || !mCredentials.isValid()) throw new QCloudClientException("临时密钥无效或已过期");
        return mCredentials;
    }
}
