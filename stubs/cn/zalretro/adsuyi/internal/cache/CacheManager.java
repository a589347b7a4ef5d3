// Stand-in for the ADSuyi ad SDK's internals: the SDK's cache of frequency records (shows of each ad source) and of countdowns, kept in its preferences.
package cn.zalretro.adsuyi.internal.cache;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.List;

import cn.zalretro.adsuyi.ad.data.ADSuyiPlatformPosId;
import cn.zalretro.adsuyi.core.common.SharedPrefsHelper;
import cn.zalretro.adsuyi.core.loader.AbstractAdLoader;

/**
 * 控频记录:每个广告源一条 "周期开始时间,已展示次数,达到频次的时间",存在 SDK 的偏好里("frequency");
 * 倒计时:到点时间存在 "countdown" 里,应用重启后接着倒数。
 */
public final class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface CountDownListener {
        void onFinish();
    }

    private CacheManager() {
    }

    public static CacheManager b() {
        return INSTANCE;
    }

    /** 控频校验:广告源的展示记录随取随读,校验即可开始 */
    public void check(AbstractAdLoader loader) {
        loader.checked();
    }

    /** 把缓存里的展示记录填进广告位的各个广告源;周期已过的记录作废 */
    public void a(String posId, List<ADSuyiPlatformPosId> list) {
        long now = System.currentTimeMillis();
        for (ADSuyiPlatformPosId item : list) {
            String record = SharedPrefsHelper.getInstance().getString("frequency", String.valueOf(item.getId()));
            long start = 0;
            int shown = 0;
            long finish = 0;
            if (!TextUtils.isEmpty(record)) {
                String[] parts = record.split(",");
                start = Long.parseLong(parts[0]);
                shown = Integer.parseInt(parts[1]);
                finish = Long.parseLong(parts[2]);
            }
            item.setFrequency(start, shown);
            if (item.isFrequencyExpired(now)) {
                item.setFrequency(now, 0);
                finish = 0;
            }
            item.setFrequencyFinishTime(finish);
        }
    }

    /** 记下广告源的一次展示;本周期展示满了记下达到的时间 */
    public void recordShow(ADSuyiPlatformPosId item) {
        long now = System.currentTimeMillis();
        if (item.isFrequencyExpired(now)) {
            item.setFrequency(now, 0);
            item.setFrequencyFinishTime(0);
        }
        item.setFrequency(item.getFrequencyStartTime(), item.getFrequencyShown() + 1);
        if (item.getFrequencyCount() > 0 && item.getFrequencyShown() >= item.getFrequencyCount()
                && item.getFrequencyFinishTime() == 0) {
            item.setFrequencyFinishTime(now);
        }
        SharedPrefsHelper.getInstance().putString("frequency", String.valueOf(item.getId()),
                item.getFrequencyStartTime() + "," + item.getFrequencyShown() + "," + item.getFrequencyFinishTime());
    }

    /** 倒计时 millis 后回调;同一 key 尚未到点的倒计时接着倒数 */
    public void startCountDown(final String key, long millis, final CountDownListener listener) {
        long now = System.currentTimeMillis();
        long end = SharedPrefsHelper.getInstance().getLong("countdown", key);
        if (end <= now) {
            end = now + millis;
            SharedPrefsHelper.getInstance().putLong("countdown", key, end);
        }
        handler.postDelayed(() -> {
            SharedPrefsHelper.getInstance().putLong("countdown", key, 0);
            listener.onFinish();
        }, end - now);
    }

    /** 取消所有倒计时(SDK 重新初始化时) */
    public void cancelCountDowns() {
        handler.removeCallbacksAndMessages(null);
    }
}
