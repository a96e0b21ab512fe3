// 替身 (stand-in) for com.tencent.cos.xml.CosXmlService: "cloud" storage kept in a local folder, <filesDir>/cos/<bucket>/<cosPath>; objects get the MD5 hex of their bytes as eTag.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CosXmlService {
    private final File mRoot;
    private final QCloudCredentialProvider mCredentials;

    /**
     * The config is ignored and objects go to a folder under the app's files directory, whereas
     * the SDK uploads them over the network to the bucket in the configured region.
     */
    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        mRoot = new File(context.getFilesDir(), "cos");
        mCredentials = credentialProvider;
    }

    /** 上传：先取密钥，再把源文件复制到存储目录，返回 eTag（MD5 十六进制） */
    public String putObject(String bucket, String cosPath, String srcPath) throws CosXmlClientException {
        try {
            mCredentials.getCredentials();
        } catch (QCloudClientException e) {
            throw new CosXmlClientException(2, e.getMessage());
        }
        File src = srcPath == null ? null : new File(srcPath);
        if (src == null || !src.isFile()) throw new CosXmlClientException(1, "源文件不存在: " + srcPath);
        try {
            File dest = new File(mRoot, bucket + "/" + cosPath).getCanonicalFile();
            if (!dest.getPath().startsWith(mRoot.getCanonicalPath() + File.separator + bucket + File.separator)) {
                throw new CosXmlClientException(1, "无效的对象路径: " + cosPath);
            }
            dest.getParentFile().mkdirs();
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            try (InputStream in = new DigestInputStream(new FileInputStream(src), md5);
                 OutputStream out = new FileOutputStream(dest)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : md5.digest()) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            throw new CosXmlClientException(3, "上传失败: " + e.getMessage());
        }
    }
}
