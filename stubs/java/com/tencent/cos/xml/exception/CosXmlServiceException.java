// 替身 (stand-in) for com.tencent.cos.xml.exception.CosXmlServiceException: a server-side failure (the local store never reports one).
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
}
