// 替身 (stand-in) for com.tencent.cos.xml.exception.CosXmlClientException: a failed upload (1 bad source/path, 2 no valid credentials, 3 I/O error).
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public final int errorCode;
    public final String errorMessage;

    public CosXmlClientException(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
