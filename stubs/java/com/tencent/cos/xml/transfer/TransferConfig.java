// 替身 (stand-in) for com.tencent.cos.xml.transfer.TransferConfig: transfer settings (the defaults; nothing to set here).
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
