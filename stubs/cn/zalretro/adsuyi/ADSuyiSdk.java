// Stand-in for the ADSuyi ad SDK: no network, every ad request is filled on the device with a blank placeholder ad.
package cn.zalretro.adsuyi;

import android.content.Context;

import cn.zalretro.adsuyi.config.ADSuyiInitConfig;

/**
 * SDK 入口:只保存初始化时的 Context 与配置,不连网。
 */
public final class ADSuyiSdk {
    private static final ADSuyiSdk INSTANCE = new ADSuyiSdk();

    private Context context;
    private ADSuyiInitConfig config;

    private ADSuyiSdk() {
    }

    public static ADSuyiSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context, ADSuyiInitConfig config) {
        this.context = context.getApplicationContext();
        this.config = config;
    }

    public Context getContext() {
        return context;
    }

    public ADSuyiInitConfig getConfig() {
        return config;
    }
}
