// 替身 (stand-in) for com.tencent.cos.xml.model.CosXmlRequest: the request type in the result callbacks.
package com.tencent.cos.xml.model;

public abstract class CosXmlRequest {
}
