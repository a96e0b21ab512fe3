/*
 * Holds the process-wide application object in a static field and creates one TICManager around
 * the TIMManager singleton during onCreate, so other code reaches both through getInstance().
 * getInstance() returns null until onCreate has run. The COS service config is built on first
 * request and then reused.
 */
package com.albevia.learningteaching.teacher;

import android.app.Application;

import com.albevia.learningteaching.teacher.tic.TICManager;
import com.albevia.learningteaching.teacher.util.ToastUtil;
import com.tencent.bugly.Bugly;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.imsdk.TIMManager;

public class MainApplication extends Application {

    private static MainApplication instance;
    private static CosXmlServiceConfig serviceConfig;

    private TIMManager timManager;
    private TICManager ticManager;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the other setup calls, so getInstance() is already non-null while they
        // run.
        instance = this;
        ToastUtil.initToast(this);
        Bugly.init(this, getString(R.string.bugly_app_id), false); //崩溃上报与升级检测
        timManager = TIMManager.getInstance();
        ticManager = new TICManager(this, timManager);
    }

    public TICManager getTICManager() {
        return ticManager;
    }

    public TIMManager getTimManager() {
        return timManager;
    }

    /**
     * 腾讯云存储(COS)的配置
     */
    public static CosXmlServiceConfig getServiceConfig() {
        // Built only on the first call; every later call returns the same object, so region and
        // HTTPS stay fixed for the process.
        if (serviceConfig == null) {
            serviceConfig = new CosXmlServiceConfig.Builder()
                    .setRegion("ap-guangzhou")
                    .isHttps(true)
                    .builder();
        }
        return serviceConfig;
    }
}
