// Stand-in for the ADSuyi ad SDK: the host of the platform adapters. At start-up it fetches the app's ad config (positions and
// the ad sources of each) from ADSuyi's server, which here is the comic-server replacement reached through the system property
// adsuyi.baseUrl; a request then goes to the platform adapter the config names (see ParallelAdLoaderBase). It fills nothing itself.
package cn.zalretro.adsuyi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.zalretro.adsuyi.ad.adapter.ADSuyiAdapterLoader;
import cn.zalretro.adsuyi.ad.data.ADSuyiPosId;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.config.ADSuyiInitConfig;
import cn.zalretro.adsuyi.core.common.DeviceInfo;
import cn.zalretro.adsuyi.core.common.InnerNoticeAdHost;
import cn.zalretro.adsuyi.core.loader.AbstractInitLoader;
import cn.zalretro.adsuyi.internal.cache.CacheManager;
import cn.zalretro.adsuyi.listener.ADSuyiImageLoader;
import cn.zalretro.adsuyi.util.ADSuyiLogUtil;

/**
 * SDK 入口:init 时向 ADSuyi 服务器取配置(adsuyi/config),配置到了(或取不到)之前的请求先等着。
 */
public final class ADSuyiSdk {
    private static final ADSuyiSdk INSTANCE = new ADSuyiSdk();
    private static final String DEFAULT_BASE_URL = "https://api.adsuyi.example/";
    private static final int HTTP_TIMEOUT_MILLIS = 5000;

    /** 不连网:广告图片一律画成灰色,并回调成功 */
    private final ADSuyiImageLoader imageLoader = (context, url, imageView, callback) -> {
        // The context and url are ignored here and nothing is fetched: every ad image becomes a
        // plain light-gray drawable, and the callback is told it succeeded. A real image loader
        // would download the picture at url and draw that instead.
        imageView.setImageDrawable(new ColorDrawable(Color.LTGRAY));
        if (callback != null) {
            callback.onSuccess();
        }
    };

    private Context context;
    private ADSuyiInitConfig config;
    private Handler handler;
    private int initCount;
    private boolean initFinished;
    private ADSuyiError initError;
    private final Map<String, ADSuyiPosId> positions = new HashMap<>();
    private final List<AbstractInitLoader> waiting = new ArrayList<>();
    private InnerNoticeAdHost innerNoticeAdHost;
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    /** adsuyi/config 的回答 */
    private static final class ConfigAnswer {
        int code;
        String msg;
        ConfigData data;
    }

    private static final class ConfigData {
        List<ADSuyiPosId> positions;
        InnerNoticeConfig innerNotice;
    }

    /** 应用内通知广告:广告位与两次之间的间隔范围(秒) */
    private static final class InnerNoticeConfig {
        String posId;
        long rangeStart;
        long rangeEnd;
    }

    private ADSuyiSdk() {
    }

    public static ADSuyiSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context, ADSuyiInitConfig config) {
        this.context = context.getApplicationContext();
        this.config = config;
        handler = new Handler(Looper.getMainLooper());
        initFinished = false;
        initError = null;
        positions.clear();
        if (innerNoticeAdHost != null) {
            innerNoticeAdHost.release();
            innerNoticeAdHost = null;
        }
        CacheManager.b().cancelCountDowns();
        if (this.context instanceof Application) {
            ((Application) this.context).registerActivityLifecycleCallbacks(new ActivityTracker());
        }
        final int count = ++initCount;
        final String baseUrl = System.getProperty("adsuyi.baseUrl", DEFAULT_BASE_URL);
        new Thread(() -> {
            ConfigAnswer answer = fetchConfig(baseUrl);
            handler.post(() -> {
                if (count == initCount) {
                    onConfig(answer);
                }
            });
        }, "ADSuyi-init").start();
    }

    private ConfigAnswer fetchConfig(String baseUrl) {
        DeviceInfo device = DeviceInfo.getInstance();
        Map<String, String> form = new HashMap<>();
        form.put("app_id", config.getAppId());
        form.put("device_id", device.getDeviceId());
        form.put("brand", device.getBrand());
        form.put("model", device.getModel());
        form.put("os_version", device.getOsVersion());
        form.put("device_type", device.getDeviceType(context));
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> field : form.entrySet()) {
            body.append(body.length() == 0 ? "" : "&").append(field.getKey()).append('=')
                    .append(URLEncoder.encode(String.valueOf(field.getValue()), StandardCharsets.UTF_8));
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + "adsuyi/config").openConnection();
            connection.setConnectTimeout(HTTP_TIMEOUT_MILLIS);
            connection.setReadTimeout(HTTP_TIMEOUT_MILLIS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), ConfigAnswer.class);
            }
        } catch (Exception e) {
            ConfigAnswer failed = new ConfigAnswer();
            failed.code = -1;
            failed.msg = String.valueOf(e);
            return failed;
        }
    }

    private void onConfig(ConfigAnswer answer) {
        if (answer == null || answer.code != 200 || answer.data == null) {
            initError = new ADSuyiError(-20001, "SDK 初始化失败: " + (answer == null ? "" : answer.msg));
        } else {
            if (answer.data.positions != null) {
                for (ADSuyiPosId position : answer.data.positions) {
                    positions.put(position.getPosId(), position);
                }
            }
            InnerNoticeConfig notice = answer.data.innerNotice;
            if (notice != null && positions.containsKey(notice.posId)) {
                innerNoticeAdHost = new InnerNoticeAdHost(positions.get(notice.posId), notice.rangeStart, notice.rangeEnd);
                innerNoticeAdHost.schedule();
            }
        }
        ADSuyiLogUtil.d("init finished: " + positions.keySet() + (initError == null ? "" : " " + initError));
        initFinished = true;
        List<AbstractInitLoader> loaders = new ArrayList<>(waiting);
        waiting.clear();
        for (AbstractInitLoader loader : loaders) {
            loader.complete();
        }
    }

    /** 初始化结束后(成功或失败)让请求继续;未调用 init 的请求立即以未初始化失败 */
    public void whenInitialized(AbstractInitLoader loader) {
        if (context == null) {
            initError = new ADSuyiError(-20000, "SDK 未初始化");
            loader.complete();
        } else if (initFinished) {
            loader.complete();
        } else {
            waiting.add(loader);
        }
    }

    public ADSuyiError getInitError() {
        return initError;
    }

    /** 配置里的广告位,没有为 null */
    public ADSuyiPosId getPosId(String posId) {
        return positions.get(posId);
    }

    /** 载入配置所指平台的适配器:cn.zalretro.adsuyi.adapter.平台.loader.类型AdLoader,应用里没有这个适配器为 null */
    public ADSuyiAdapterLoader createAdapterLoader(String platform, String adType) {
        try {
            return (ADSuyiAdapterLoader) Class.forName("cn.zalretro.adsuyi.adapter." + platform + ".loader." + adType + "AdLoader")
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            ADSuyiLogUtil.d("no adapter " + platform + " for " + adType + ": " + e);
            return null;
        }
    }

    /** 前台的 Activity(应用内通知广告显示在它上面) */
    public Activity getCurrentActivity() {
        return currentActivity.get();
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

    private final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (currentActivity.get() == activity) {
                currentActivity = new WeakReference<>(null);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
