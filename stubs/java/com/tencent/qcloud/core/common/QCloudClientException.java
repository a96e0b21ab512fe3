// 替身 (stand-in) for com.tencent.qcloud.core.common.QCloudClientException: a client-side failure (e.g. no valid credentials).
package com.tencent.qcloud.core.common;

public class QCloudClientException extends Exception {
    public QCloudClientException(String message) {
        super(message);
    }
}
