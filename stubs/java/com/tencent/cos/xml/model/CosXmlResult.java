// 替身 (stand-in) for com.tencent.cos.xml.model.CosXmlResult: the base type of upload results.
package com.tencent.cos.xml.model;

public abstract class CosXmlResult {
}
