// Stand-in for the ADSuyi ad SDK: no network, every ad request is filled on the device with a blank placeholder ad.
package cn.zalretro.adsuyi;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import cn.zalretro.adsuyi.config.ADSuyiInitConfig;
import cn.zalretro.adsuyi.listener.ADSuyiImageLoader;

/**
 * SDK 入口:只保存初始化时的 Context 与配置,不连网。
 */
public final class ADSuyiSdk {
    private static final ADSuyiSdk INSTANCE = new ADSuyiSdk();

    /** 不连网:广告图片一律画成灰色占位,并回调成功 */
    private final ADSuyiImageLoader imageLoader = (context, url, imageView, callback) -> {
        imageView.setImageDrawable(new ColorDrawable(Color.LTGRAY));
        if (callback != null) {
            callback.onSuccess();
        }
    };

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

    public ADSuyiImageLoader getImageLoader() {
        return imageLoader;
    }

    /** 系统是否处于深色模式 */
    public boolean isDarkMode() {
        return context != null && (context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
