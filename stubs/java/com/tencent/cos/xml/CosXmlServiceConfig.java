// 替身 (stand-in) for com.tencent.cos.xml.CosXmlServiceConfig: the service settings, made with its Builder (the local store reads none of them).
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    public static class Builder {
        public Builder setRegion(String region) {
            return this;
        }

        public Builder isHttps(boolean https) {
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig();
        }
    }
}
